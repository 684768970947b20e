// Stand-in for cocos2d-x's Cocos2dxRenderer: no engine runs here, so the scene switch and the
// screen size are only kept, and the engine's shutdown calls do nothing.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {

    /** The scene the engine shows on its next frame. */
    public static ReplaceScene replaceScene;
    public static int screenWidth;
    public static int screenHeight;

    public static void appFinish() {
    }

    public static void nativeDestroy() {
    }
}
