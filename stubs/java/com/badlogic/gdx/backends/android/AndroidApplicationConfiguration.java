// Stand-in for libGDX's AndroidApplicationConfiguration (Android backend): the colour bits asked for.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public int r = 8;
    public int g = 8;
    public int b = 8;
    public int a = 0;
}
