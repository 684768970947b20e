// Stand-in for libGDX's Android backend AndroidApplication: an Activity. The backend needs
// Android's native libraries and GL, so initializeForView gives a plain View and the
// ApplicationListener is not driven (no GL context, no render thread).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

public class AndroidApplication extends Activity {

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        return new View(this);
    }
}
