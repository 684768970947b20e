// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView: a plain SurfaceView (no GL, no engine thread).
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
