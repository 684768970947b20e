/*
 * Shows a Cocos2dx GL surface view, taken from the AlmeFactory view manager, as its whole content,
 * and exposes a static share call that posts platform sharing onto the UI thread. The same view
 * object outlives each Activity, so onCreate detaches it from any old parent before setContentView
 * and onDestroy detaches it again. The static thisActivity links the share call to the latest
 * instance, so callJavaToShare works only after onCreate has run. Create, stop and destroy each
 * set HomeFragment.cocosNeedRefresh.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alrifen.lty.R;
import com.alrifen.lty.alme.AlmeFactory;
import com.alrifen.lty.homepage.HomeFragment;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import javax.inject.Inject;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AlmeActivity extends Activity {

    /**
     * Set in onCreate and never cleared, so it keeps pointing at the last created instance.
     */
    public static AlmeActivity thisActivity = null;
    /**
     * Kept so onDestroy can detach the shared view.
     */
    private View view;

    /**
     * Filled by AlmeActivity_MembersInjector; nothing in this class reads it.
     */
    @Inject
    DataStore dataStore;
    /**
     * A null thisActivity makes this throw before anything is posted.
     */
    public static void callJavaToShare(String shareType,String imagePath,String shareContext) {
        Log.d("callJavaToShare", "shareType:" + shareType + ", imagePath:" + imagePath);
        // Final copies let the anonymous Runnable capture the arguments.
        final String shareType2 = shareType;
        final String imagePath2 = imagePath;
        final String shareContext2 = shareContext;
        thisActivity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                Log.d("callJavaToShare", "share test");
                // Title and content stay empty for every platform.
                String shareContent = "";
                String shareTitle = "";
                // Matching ignores case, so "WeiXin" picks WechatMoments; a type outside weixin,
                // weibo and qq does nothing.
                if (shareType2.equalsIgnoreCase("weixin")) {
                    // A missing client app gets a toast instead of the permission and share flow.
                    if(!Utils.isWeChatInstalled(thisActivity.getApplicationContext())){
                        Utils.showToastWithString(thisActivity.getApplicationContext(), R.string.wechat_not_installed);
                    } else {
                        Utils.askPermissionBeforeShareCocos(thisActivity,WechatMoments.NAME,shareContent,"p1",shareTitle,imagePath2,shareContext2,"p5");
                    }
                } else if (shareType2.equalsIgnoreCase("weibo")) {
                    if(!Utils.isSinaInstalled(thisActivity.getApplicationContext())){
                        Utils.showToastWithString(thisActivity.getApplicationContext(), R.string.sina_not_installed);
                    } else {
                        Utils.askPermissionBeforeShareCocos(thisActivity,SinaWeibo.NAME,shareContent,"p1",shareTitle,imagePath2,shareContext2,"p5");
                    }
                } else if (shareType2.equalsIgnoreCase("qq")) {
                    if(!Utils.isQQInstalled(thisActivity.getApplicationContext())){
                        Utils.showToastWithString(thisActivity.getApplicationContext(), R.string.qq_not_installed);
                    } else {
                        Utils.askPermissionBeforeShareCocos(thisActivity,QZone.NAME,shareContent,"p1",shareTitle,imagePath2, shareContext2,"p5");
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;

        // requestWindowFeature 必须在 setContentView 前调用，否则将抛异常：
        // requestFeature() must be called before adding content
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the status bar visible even though the title bar is removed.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The cast throws if the manager holds a view of another type.
        Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) AlmeFactory.instanceOfVM().getCocosView();
        // A View may have only one parent, so it is detached here; otherwise setContentView would
        // fail. Errors while detaching are ignored.
        try {
            ViewGroup parentViewGroup = (ViewGroup)(view.getParent());
            if (null != parentViewGroup) {
                parentViewGroup.removeView(view);
            }
        } catch (Exception e) {
        }

        // Returning false leaves the event to the view's own touch handling.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("HelloWorldInit", "-- HelloWorldInit::onTouch() --");
                return false;
            }
        });
        setContentView(view);
        this.view = view;

        HomeFragment.cocosNeedRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("SpineViewRemove", "-- onResume() --");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("SpineViewRemove", "-- onPause() --");

        Log.d("SpineViewRemove", "-- onPause2() --");
    }

    @Override
    protected void onStop() {
        super.onStop();
        HomeFragment.cocosNeedRefresh = true;
        Log.d("SpineViewRemove", "-- onStop() --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HomeFragment.cocosNeedRefresh = true;
        // Detaching lets the next instance attach the same view again.
        ViewGroup parentViewGroup = (ViewGroup) (view.getParent());
        if (null != parentViewGroup) {
            parentViewGroup.removeView(view);
        }

        Log.d("SpineViewRemove", "-- onDestroy() --");
    }

}
