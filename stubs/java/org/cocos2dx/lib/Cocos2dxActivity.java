// Stand-in for cocos2d-x's Cocos2dxActivity: an Activity whose content is the engine's GL view
// in a FrameLayout; the engine itself does not run here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    private Cocos2dxGLSurfaceView glSurfaceView;
    private boolean enableVirtualButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        // Unlike cocos2d-x, which at this point also gives the view a Cocos2dxRenderer, the stub
        // only adds the bare view to the layout.
        glSurfaceView = onCreateView();
        frameLayout.addView(glSurfaceView);
        setContentView(frameLayout);
        hideVirtualButton();
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public void setEnableVirtualButton(boolean value) {
        enableVirtualButton = value;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideVirtualButton();
        }
    }

    private void hideVirtualButton() {
        if (!enableVirtualButton) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
