package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alrifen.lty.alme.AlmeFactory;
import com.alrifen.lty.alme.IViewManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SpineViewActivity extends Cocos2dxActivity{

    private View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(true);
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
        }

        // DO OTHER INITIALIZATION BELOW
        view = getGLSurfaceView();
        // finish() only requests closing, so the rest of onCreate still runs and hands the GL view
        // to the manager.
        finish();
        Log.d("AppActivity", "----AppActivity()----");

        // Hands the view to whichever view manager the factory made. The Cocos one also shows it
        // as Alme; the Gdx one already has its own GL view from the libGDX AlmeActivity.
        IViewManager cocosViewManager = AlmeFactory.instanceOfVM();
        if (cocosViewManager.getGLView() == null) {
            cocosViewManager.initGLView(view);
            cocosViewManager.initNormalViews();
            cocosViewManager.showAlme();
        }
        cocosViewManager.initCocosView(view);

    }

    // 部分布局要记得设置layoutParam的Gravity
    protected FrameLayout.LayoutParams createLayoutParams() {
        // Fills the parent in both directions, with the content centred.
        FrameLayout.LayoutParams framelayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        framelayoutParams.gravity = Gravity.CENTER;
        return framelayoutParams;
    }
}
