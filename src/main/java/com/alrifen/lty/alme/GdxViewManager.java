/*
 * Shows a character view as a floating system window, with a play button and a close button placed
 * beside it as separate windows. The constructor computes every size in pixels into viewLayout;
 * setNormalViewsPosition then derives both button positions from the main view's position and the
 * leanOn side. Dragging the main view moves its window and the buttons with it, a short tap shows
 * or hides the buttons, and releasing runs spring animations that pull the view back inside the
 * screen. The flags almeViewShowed and normalViewsShowed keep each view from being added or
 * removed twice. initGLView and initNormalViews must run before showAlme and before the first
 * touch, because those paths use the views they create.
 */
package com.alrifen.lty.alme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.alrifen.lty.R;
import com.alrifen.lty.alme.animation.DynamicAnimation2;
import com.alrifen.lty.alme.animation.SpringAnimation2;
import com.alrifen.lty.alme.animation.SpringForce2;
import com.alrifen.lty.homepage.CheckPermission;
import com.alrifen.lty.homepage.ScreenStaff;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.ReplaceScene;

public class GdxViewManager implements IViewManager {

    /**
     * Where the buttons sit relative to the main view: TOP puts them above it, LEFT and RIGHT put
     * the play button beside its top edge on that side.
     */
    private enum LeanOn {TOP,BOTTOM,LEFT,RIGHT};
    /**
     * Used for resources, the window service, default preferences and starting activities.
     */
    private Context context;

    private View almeView;
    private NormalFloatingView playBtnView;
    private NormalFloatingView closeBtnView;
    private View cocosView;
    private IActivityManager activityManager;

    /**
     * Target geometry in pixels for all three windows, as x/y offsets from the top-left corner
     * (every window uses TOP|LEFT gravity).
     */
    private FloatingViewLayout viewLayout;
    /**
     * Stays 0 when the platform dimension is not found, so layouts then ignore the status bar.
     */
    private int statusBarHeight;
    private AlmeRenderer almeRenderer;
    /**
     * True while the main view is attached to the WindowManager; hideAlme and the spring listeners
     * check it.
     */
    private boolean almeViewShowed;
    /**
     * True while both buttons are attached; the position updates and the tap toggle depend on it.
     */
    private boolean normalViewsShowed;
    private LeanOn leanOn=LeanOn.TOP;
    /**
     * The running spring for each axis, or null once it ends; a new touch-down cancels any running
     * one so the spring does not fight the drag.
     */
    private SpringAnimation2 springAnimationX;
    private SpringAnimation2 springAnimationY;
    /**
     * setRenderer clears this list before adding, so it holds at most the current renderer;
     * showAlme calls clearTimer on each entry.
     */
    private List<IAnimationSwitchListener> animationSwitchListenerList=new ArrayList();
    /**
     * Fifteen fixed entries numbering the animations 1 to 15, each paired with a name string,
     * filled by the instance initializer of an anonymous ArrayList subclass.
     */
    private List<AnimationAttribute> animationAttributeList=new ArrayList(){
        private static final long serialVersionUID = 1L;;

        {
            add(new AnimationAttribute(1,"sy_kongxian"));
            add(new AnimationAttribute(2,"sy_tishi"));
            add(new AnimationAttribute(3,"sy_tuimojing"));
            add(new AnimationAttribute(4,"sy_wolaile"));
            add(new AnimationAttribute(5,"symm_banguilian"));
            add(new AnimationAttribute(6,"symm_dazhaohu"));
            add(new AnimationAttribute(7,"symm_zaijian"));
            add(new AnimationAttribute(8,"sysj_yejian"));
            add(new AnimationAttribute(9,"sysj_zaoshang"));
            add(new AnimationAttribute(10,"sysj_zhongwu"));
            add(new AnimationAttribute(11,"sytq_qingtian"));
            add(new AnimationAttribute(12,"sytq_wumai"));
            add(new AnimationAttribute(13,"sytq_wuyun"));
            add(new AnimationAttribute(14,"sytq_xiaxuetian"));
            add(new AnimationAttribute(15,"sytq_xiayutian"));
        }
    };
    int aniIndex = 0;

    public GdxViewManager(Context context)
    {
        this.context=context;
        activityManager=new GdxActivityManager();
        viewLayout=new FloatingViewLayout();
        viewLayout.inited=false;

        //布局参数初始化
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the positive check leaves
        // statusBarHeight at 0.
        if(resourceId > 0){
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // Must run after statusBarHeight is known, because the main view's centred y subtracts it.
        initViewLayout();
    }

    private void initViewLayout()
    {
        viewLayout.inited=true;
        //Alme界面(中间)大小(宽度,高度)
        viewLayout.almeView.width=dp2Px(132);
        viewLayout.almeView.height=dp2Px(180);
        Log.d("viewLayout","almeView.width:"+viewLayout.almeView.width+", height:"+viewLayout.almeView.height);
        //Alme界面(中间)位置(x,y)
        viewLayout.almeView.x =(ScreenStaff.width - viewLayout.almeView.width) / 2;
        // Centres the view on the screen below the status bar; for example density 2 gives 264x360
        // px, and on a 1080x1920 screen with a 48 px bar x=(1080-264)/2=408 and
        // y=(1920-360-48)/2=756.
        viewLayout.almeView.y =(ScreenStaff.height - viewLayout.almeView.height-statusBarHeight) / 2 ;

        //元素到入口模块(playBtnView)+关闭按钮(closeBtnView)大小（宽高1:1）
        int btnWidth=(int) (viewLayout.almeView.width*0.37f);
        // The play button is square at 37% of the main view's width, truncated: 264*0.37=97.68
        // gives 97.
        viewLayout.playBtnView.width=btnWidth;
        viewLayout.playBtnView.height=btnWidth;

        // The close button is two thirds of the play button, truncated: 97*2/3 gives 64.
        btnWidth=(int) (btnWidth*2.0f/3.0f);
        viewLayout.closeBtnView.width=btnWidth;
        viewLayout.closeBtnView.height=btnWidth;

        //设置元素到入口模块(playBtnView)+关闭按钮(closeBtnView)位置(x,y)
        setNormalViewsPosition();
    }

    /**
     * Picks a side from the current main view position: if there is less room above the view than
     * one play button height, the buttons go beside it instead of above.
     */
    private void setLeanOn()
    {
        Log.d("SetLeanOn", "almeView.y:" + viewLayout.almeView.y);

        if(viewLayout.almeView.y<viewLayout.playBtnView.height)
        {
            // With room on the left (x wider than the play button) they go LEFT, otherwise RIGHT;
            // for example y=50 with a 97 px button and x=408 gives LEFT, while x=30 gives RIGHT.
            if(viewLayout.almeView.x>playBtnView.width)
                leanOn=LeanOn.LEFT;
            else
                leanOn=LeanOn.RIGHT;
        }
        else
        {
            leanOn=LeanOn.TOP;
        }
    }

    private void setNormalViewsPosition()
    {
        // Half the size difference between the two buttons, so the close button is centred on the
        // play button's row or column; 97 and 64 give (97-64)/2=16.
        int offsetCloseBtn=(viewLayout.playBtnView.height-viewLayout.closeBtnView.height)/2;

        // TOP: play at the view's left edge and close at its right edge, both just above the view,
        // with close centred on the play button's height (y-80..y-16 against y-97..y for the sizes
        // above).
        if(leanOn==LeanOn.TOP)
        {
            viewLayout.playBtnView.x = viewLayout.almeView.x;
            viewLayout.closeBtnView.x =  viewLayout.almeView.x+ (viewLayout.almeView.width - viewLayout.closeBtnView.width);

            viewLayout.playBtnView.y =  viewLayout.almeView.y - viewLayout.playBtnView.height ;
            viewLayout.closeBtnView.y = viewLayout.almeView.y - viewLayout.closeBtnView.height - offsetCloseBtn;
        }
        else if(leanOn==LeanOn.LEFT)
        {
            // LEFT: play touches the view's left side at its top, and close sits centred under
            // that column at half the view's height.
            viewLayout.playBtnView.x =  viewLayout.almeView.x - viewLayout.playBtnView.width;
            viewLayout.playBtnView.y = viewLayout.almeView.y;
            viewLayout.closeBtnView.x = viewLayout.almeView.x -viewLayout.closeBtnView.width - offsetCloseBtn;
            viewLayout.closeBtnView.y =  viewLayout.almeView.y+viewLayout.almeView.height/2;
        }else
        {
            // RIGHT mirrors LEFT on the view's right side.
            viewLayout.playBtnView.x = viewLayout.almeView.x + viewLayout.almeView.width;
            viewLayout.playBtnView.y =  viewLayout.almeView.y;
            viewLayout.closeBtnView.x = viewLayout.almeView.x + viewLayout.almeView.width + offsetCloseBtn;
            viewLayout.closeBtnView.y =  viewLayout.almeView.y + viewLayout.almeView.height/2;
        }

    }

    /**
     * Stores explicit coordinates for the main view, then moves the buttons to match if they are
     * shown; leanOn is kept, so the buttons stay on the same side.
     */
    private void updateNormalViewsLayout(int almeViewX, int almeViewY)
    {
        viewLayout.almeView.x = almeViewX  ;
        viewLayout.almeView.y = almeViewY;
        if (normalViewsShowed) {
            setNormalViewsPosition();

            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            // update drag button
            WindowManager.LayoutParams wmParam = (WindowManager.LayoutParams) playBtnView.getLayoutParams();
            wmParam.x = viewLayout.playBtnView.x;
            wmParam.y = viewLayout.playBtnView.y;

            windowManager.updateViewLayout(playBtnView, wmParam);

            wmParam = (WindowManager.LayoutParams) closeBtnView.getLayoutParams();
            wmParam.x = viewLayout.closeBtnView.x;
            wmParam.y = viewLayout.closeBtnView.y;

            windowManager.updateViewLayout(closeBtnView, wmParam);
        }
    }

    /**
     * Reads the main view's current window position into viewLayout and moves the buttons to
     * follow it; almeView must be attached so that its layout params are WindowManager params.
     */
    private void updateNormalViewsLayout()
    {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) almeView.getLayoutParams();
        viewLayout.almeView.x = wmParams.x;
        viewLayout.almeView.y = wmParams.y;
        if (normalViewsShowed) {
            setNormalViewsPosition();

            // update drag button
            wmParams = (WindowManager.LayoutParams) playBtnView.getLayoutParams();
            wmParams.x = viewLayout.playBtnView.x;
            wmParams.y = viewLayout.playBtnView.y;

            windowManager.updateViewLayout(playBtnView, wmParams);

            wmParams = (WindowManager.LayoutParams) closeBtnView.getLayoutParams();
            wmParams.x = viewLayout.closeBtnView.x;
            wmParams.y = viewLayout.closeBtnView.y;

            windowManager.updateViewLayout(closeBtnView, wmParams);
        }
    }

    /**
     * The translucent format and setZOrderOnTop let transparent GL pixels show what lies behind
     * the floating window.
     */
    @Override
    public void initGLView(View glView) {
        almeView = glView;
        almeView.setClickable(true);

        if(almeView instanceof SurfaceView) {
            SurfaceView surface = (SurfaceView) almeView;

            surface.getHolder().setFormat(PixelFormat.TRANSLUCENT);

            surface.setZOrderOnTop(true);
        }
    }

    @Override
    public View getGLView() {
        return almeView;
    }

    /**
     * Creates each button only once, sized from the values the constructor computed; after dispose
     * they are null and are created again.
     */
    @Override
    public void initNormalViews() {
        if(null==playBtnView)
            playBtnView=new NormalFloatingView(context, R.drawable.girlhome,this.viewLayout.playBtnView.width,this.viewLayout.playBtnView.height);
        if(null==closeBtnView)
            closeBtnView=new NormalFloatingView(context, R.drawable.close,this.viewLayout.closeBtnView.width,this.viewLayout.closeBtnView.height);
    }

    /**
     * Gets the same translucent, on-top surface setup as the GL view; GdxActivityManager checks
     * this view for null to decide whether to start the Cocos activity.
     */
    @Override
    public void initCocosView(View view) {
        cocosView = view;
        cocosView.setClickable(true);

        if(cocosView instanceof SurfaceView) {
            SurfaceView surface = (SurfaceView) cocosView;

            surface.getHolder().setFormat(PixelFormat.TRANSLUCENT);

            surface.setZOrderOnTop(true);
        }
    }

    @Override
    public View getCocosView() {
        return cocosView;
    }

    @Override
    public void showAlme() {
        Log.d("SpineTestMain", "---- GdxViewManager.showAlme() ----");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Without floating-window permission the preference is forced to false, so this call and
        // every later one return early until something stores true again.
        if (!CheckPermission.getAppFloatingWindowPermission(context)) {
            sharedPreferences.edit().putBoolean("showAlmeValue", false).commit();
            Log.d("SpineTestMain", "---- GdxViewManager.showAlme() 22----");
        }
        // 获取设定值
        boolean value = sharedPreferences.getBoolean("showAlmeValue", true);
        Log.d("SpineTestMain", "---- GdxViewManager.showAlme() ---- value:" + value);
        if (!value)
        {
            return;
        }
        Log.d("SpineTestMain", "---- GdxViewManager.showAlme() 1-1----");

        // Skipped when already shown, and when initGLView has not yet supplied a view.
        if(!almeViewShowed && almeView !=null)
        {
            Log.d("SpineTestMain", "---- GdxViewManager.showAlme() 2 ----");
            final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // This final params object is captured by the touch listener below, which changes x/y
            // on it and passes it back on each move.
            final WindowManager.LayoutParams wmParams = createLayoutParams();
            wmParams.gravity = Gravity.TOP | Gravity.LEFT;
            wmParams.x = viewLayout.almeView.x;
            wmParams.y = viewLayout.almeView.y;
            wmParams.width = viewLayout.almeView.width;
            wmParams.height = viewLayout.almeView.height;

            windowManager.addView(almeView, wmParams);
            almeViewShowed = true;

            // The flags seen at attach time are saved, and any later system UI change puts them
            // back on the view.
            final int viewFlag = almeView.getSystemUiVisibility();
            almeView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int i) {
                    Log.d("SpineTestMain", "---- onSystemUiVisibilityChange, i: ----" + i + ", viewFlag:" + viewFlag);
                    almeView.setSystemUiVisibility(viewFlag);
                }
            });

            // drag moves the floating window, a short tap toggles the buttons
            almeView.setOnTouchListener(new View.OnTouchListener() {
                // lastX/lastY hold the previous raw position for per-move deltas; downX/downY hold
                // the touch-down point for the tap test.
                private float lastX;
                private float lastY;
                private boolean isClicked;
                private float downX;
                private float downY;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int eventAction = event.getAction();
                    // Events for a non-primary pointer are ignored, so a second finger neither
                    // drags nor toggles.
                    if(event.getActionIndex()>0){
                        return false;
                    }

                    switch (eventAction) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            downX = lastX;
                            downY = lastY;
                            isClicked = true;
                            if (springAnimationX != null && springAnimationX.isRunning()) {
                                springAnimationX.cancel();
                            }
                            if (springAnimationY != null && springAnimationY.isRunning()) {
                                springAnimationY.cancel();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Raw screen coordinates are used because the window moves under the
                            // finger and view-relative values would shift with it; for example a
                            // lastX of 400 and a rawX of 407 move the window 7 px right.
                            int dx = (int) (event.getRawX() - lastX);
                            int dy = (int) (event.getRawY() - lastY);
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            // Moving more than 10 px from the down position on either axis turns
                            // the gesture into a drag. Staying within 10 px keeps it a tap.
                            if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {
                                isClicked = false;
                            }
                            // Sub-pixel moves truncate to 0 and skip the window update.
                            if (dx != 0 || dy != 0) {
                                wmParams.x += dx;
                                wmParams.y += dy;
                                windowManager.updateViewLayout(view, wmParams);
                                // Keeps the buttons attached to the view while it is dragged.
                                updateNormalViewsLayout();
                            }
                            break;
                        case MotionEvent.ACTION_UP:    // 触屏结束操作
                        // A cancelled gesture is handled like a release, so it can still toggle
                        // the buttons if it stayed within 10 px.
                        case MotionEvent.ACTION_CANCEL:
                            if (isClicked) {
                                if (normalViewsShowed) {
                                    hideNormalViews();
                                } else {
                                    showNormalViews();
                                }
                            }
                            // Runs after every release, whether tap or drag, to pull the view back
                            // on screen if needed.
                            doSpringAnimation();

                            break;
                    }
                    return false;
                }
            });

            almeView.bringToFront();
            // Each listener's timer is cleared once the view has been attached and brought to the
            // front.
            for (int i=0;i<animationSwitchListenerList.size();i++)
            {
                animationSwitchListenerList.get(i).clearTimer();
            }
        }
    }

    /**
     * Computes how far the main view (and the buttons on the side they lean on) lies outside the
     * screen on each axis, then starts a spring for each axis that needs a shift.
     */
    private void doSpringAnimation() {
        int changeX = 0;
        int changeY = 0;
        WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams) almeView.getLayoutParams();
        WindowManager.LayoutParams playBtnViewParam = (WindowManager.LayoutParams) playBtnView.getLayoutParams();
        int testLeft = almeViewParam.x;
        // With the buttons shown on the left, the play button's x is the leftmost edge that must
        // stay visible.
        if (normalViewsShowed && leanOn == LeanOn.LEFT && playBtnViewParam != null) {
            testLeft = playBtnViewParam.x;
        }
        if (testLeft < 0) {
            // A negative left edge is shifted right by exactly its overflow, for example x=-30
            // gives changeX=30.
            changeX = 0 - testLeft;
        } else {
            // Space from the view's left edge to the right side of the screen; for a 1080 px
            // screen and x=900 that is 180 px.
            int width = ScreenStaff.width - almeViewParam.x;
            if (normalViewsShowed && leanOn == LeanOn.RIGHT && playBtnViewParam != null) {
                // With buttons on the right, the view and play button together must fit: 180 <
                // 264+97 gives changeX=-181, and without them 180 < 264 gives -84.
                if (width < almeViewParam.width + playBtnViewParam.width) {
                    changeX = 0 - (almeViewParam.width + playBtnViewParam.width - width);
                }
            } else if (width < almeViewParam.width) {
                changeX = 0 - (almeViewParam.width - width);
            }
        }
        testLeft = almeViewParam.y;
        // With the buttons on top, the play button's y is the topmost edge that must stay visible.
        if (normalViewsShowed && leanOn == LeanOn.TOP && playBtnViewParam != null) {
            testLeft = playBtnViewParam.y;
        }
        if (testLeft < 0) {
            changeY = 0 - testLeft;
        } else {
            // The bottom check subtracts the status bar height and only fits the view's own
            // height.
            int height = ScreenStaff.height - almeViewParam.y - statusBarHeight;
            if (height < almeViewParam.height) {
                changeY = 0 - (almeViewParam.height - height);
            }
        }
        if (changeX != 0) {
            // The start value has the same sign as the shift, so the spring begins 100 px past the
            // target in the direction of travel.
            int startValue = (changeX > 0 ? 100 : -100);
            doXSpringAnimation(changeX, startValue);
        }
        if (changeY != 0) {
            int startValue = ((changeY > 0) ? 100 : -100);
            doYSpringAnimation(changeY, startValue);
        }
    }

    /**
     * Moves the window straight to its corrected x, then lets the spring add its value on top of
     * that target on every frame.
     */
    private void doXSpringAnimation(final int changeX, final int startValue)
    {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams) almeView.getLayoutParams();
        almeViewParam.x += changeX;
        windowManager.updateViewLayout(almeView, almeViewParam);


        // The corrected position the spring values are added to.
        final int finalX = almeViewParam.x;

        // Only one X spring runs at a time; a new correction replaces the old one.
        if(springAnimationX != null && springAnimationX.isRunning()) {
            springAnimationX.cancel();
        }

        SpringForce2 springForce = new SpringForce2(0)
                .setDampingRatio(0.2f)
                .setStiffness(200.0f);
        springAnimationX = new SpringAnimation2(almeView, SpringAnimation2.TRANSLATION_X)
                .setSpring(springForce);
        springAnimationX.setStartValue(startValue);
        springAnimationX.addUpdateListener(new DynamicAnimation2.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation2 dynamicAnimation, float value, float velocity) {
                // Skips updates after hideAlme has removed the view, since updateViewLayout needs
                // an attached view.
                if (!almeViewShowed) {
                    return;
                }
                almeViewParam.x = (int)(finalX + value);
                windowManager.updateViewLayout(almeView, almeViewParam);

                // The buttons follow each frame so they stay beside the moving view.
                updateNormalViewsLayout();
            }
        });
        springAnimationX.addEndListener(new DynamicAnimation2.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation2 dynamicAnimation, boolean canceled, float value, float velocity) {
                if (!almeViewShowed) {
                    return;
                }
                almeViewParam.x = (int)(finalX + value);
                windowManager.updateViewLayout(almeView, almeViewParam);

                updateNormalViewsLayout();

                // Clearing the field makes the touch-down null check skip this finished animation.
                springAnimationX = null;
            }
        });

        springAnimationX.start();
    }

    /**
     * Same as the X version on the vertical axis: jump to the corrected y, then spring an offset
     * on top of it.
     */
    private void doYSpringAnimation(final int changeY, final int startValue) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams) almeView.getLayoutParams();
        final WindowManager.LayoutParams playBtnLayoutParams = (WindowManager.LayoutParams) playBtnView.getLayoutParams();
        final WindowManager.LayoutParams closeBtnLayoutParams = (WindowManager.LayoutParams) closeBtnView.getLayoutParams();
        almeViewParam.y += changeY;
        windowManager.updateViewLayout(almeView, almeViewParam);

        // The corrected y the spring values are added to.
        final int finalY = almeViewParam.y;

        if(springAnimationY != null && springAnimationY.isRunning()) {
            springAnimationY.cancel();
        }

        SpringForce2 springForce = new SpringForce2(0)
                .setDampingRatio(0.2f)
                .setStiffness(200.0f);
        springAnimationY = new SpringAnimation2(almeView, SpringAnimation2.TRANSLATION_Y)
                .setSpring(springForce);
        springAnimationY.setStartValue(startValue);
        springAnimationY.addUpdateListener(new DynamicAnimation2.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation2 dynamicAnimation, float value, float velocity) {
                // Skips updates once the view has been removed by hideAlme.
                if (!almeViewShowed) {
                    return;
                }
                almeViewParam.y = (int)(finalY + value);
                windowManager.updateViewLayout(almeView, almeViewParam);
                updateNormalViewsLayout();
            }
        });
        springAnimationY.addEndListener(new DynamicAnimation2.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation2 dynamicAnimation, boolean canceled, float value, float velocity) {
                if (!almeViewShowed) {
                    return;
                }
                almeViewParam.y = (int)(finalY + value);
                windowManager.updateViewLayout(almeView, almeViewParam);
                updateNormalViewsLayout();

                // Cleared so the next touch-down does not try to cancel a finished animation.
                springAnimationY = null;
            }
        });

        springAnimationY.start();
    }

    /**
     * Converts density-independent units to pixels, rounding to nearest; for example 132 at
     * density 2.75 gives 363.5, which truncates to 363.
     */
    public int dp2Px(float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void hideAlme() {
        Log.d("SpineTestMain", "---- ******************** hiding Alme ************** ----");
        // Removes the main view first, then the buttons; repeated calls do nothing because the
        // flag is reset.
        if(almeViewShowed)
        {
            WindowManager wm=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(almeView);
            hideNormalViews();
            almeViewShowed=false;
        }
    }

    @Override
    public IActivityManager getActivityManager() {
        return activityManager;
    }

    private void hideNormalViews()
    {
        // Both buttons are added and removed together, so one flag covers both.
        if(normalViewsShowed)
        {
            WindowManager wm=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(playBtnView);
            wm.removeView(closeBtnView);
            normalViewsShowed=false;
        }
    }

    private void showNormalViews()
    {
        // leanOn is worked out again from the current view position each time the buttons appear,
        // then both positions are derived from it.
        if(!normalViewsShowed) {
            setLeanOn();
            setNormalViewsPosition();
            WindowManager.LayoutParams wmParams;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // Setting the gravity of the play button
            wmParams = createLayoutParams();
            wmParams.gravity = Gravity.TOP | Gravity.LEFT;
            wmParams.x = viewLayout.playBtnView.x;
            wmParams.y = viewLayout.playBtnView.y;
            wmParams.width = viewLayout.playBtnView.width;
            wmParams.height = viewLayout.playBtnView.height;
            // Add the Floating Button to the screen
            windowManager.addView(playBtnView, wmParams);
            // Play hides the whole overlay, sets the static scene switch in Cocos2dxRenderer, then
            // starts AlmeActivity.
            playBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideAlme();
                    hideNormalViews();
                    Cocos2dxRenderer.replaceScene=ReplaceScene.ReplaceToGirl;
                    Intent myIntent = new Intent(context, org.cocos2dx.cpp.AlmeActivity.class);
                    context.startActivity(myIntent);
                }
            });

            // Setting the gravity of the close button
            wmParams = createLayoutParams();
            wmParams.gravity = Gravity.TOP | Gravity.LEFT;
            wmParams.x = viewLayout.closeBtnView.x;
            wmParams.y = viewLayout.closeBtnView.y;
            wmParams.width = viewLayout.closeBtnView.width;
            wmParams.height = viewLayout.closeBtnView.height;
            // Add the Floating Button to the screen
            windowManager.addView(closeBtnView, wmParams);
            // Set once both buttons are attached, so a later hide removes both.
            normalViewsShowed = true;
            closeBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close hides the overlay and stores false, so later showAlme calls return
                    // early until the preference is set true again.
                    hideAlme();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    sharedPreferences.edit().putBoolean("showAlmeValue",false).commit();
                }
            });
        }
    }

    /**
     * Releases the renderer and both buttons, drops every view reference and resets the flags;
     * initGLView and initNormalViews must run again before showAlme can show anything.
     */
    @Override
    public void dispose() {
        if(null!=almeRenderer)
            almeRenderer.dispose();
        if(null!=playBtnView)
            playBtnView.dispose();
        if(null!=closeBtnView)
            closeBtnView.dispose();
        almeView=null;
        cocosView=null;
        playBtnView=null;
        closeBtnView=null;
        almeViewShowed=false;
        normalViewsShowed=false;
        almeRenderer=null;
    }

    /**
     * Gives the renderer the context and the main view's pixel size, and makes it the only
     * listener that showAlme clears timers on.
     */
    public void setRenderer(AlmeRenderer alme) {
        almeRenderer=alme;
        almeRenderer.setContext(context);
        almeRenderer.setSize(viewLayout.almeView.width,viewLayout.almeView.height);

        animationSwitchListenerList.clear();
        animationSwitchListenerList.add(alme);
    }

    private WindowManager.LayoutParams createLayoutParams()
    {
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Not focusable, so keys stay with the app below; not touch-modal, so touches outside pass
        // through; no layout limits, so windows can go past the screen edges, which the springs
        // correct; secure, so the window content is kept out of screenshots.
        wmParams.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                |WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                |WindowManager.LayoutParams.FLAG_SECURE ;
        // Android 8.0 and later only lets apps use TYPE_APPLICATION_OVERLAY; API 23 (M) down to
        // KitKat gets TYPE_TOAST, API 24-25 gets TYPE_PHONE, and below KitKat also TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0 新特性
            Log.d("FloatingBallTest", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Log.d("FloatingBallTest", "Build.VERSION.SDK_INT > Build.VERSION_CODES.M");
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.d("FloatingBallTest", "Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT");
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            Log.d("FloatingBallTest", "ELSE");
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.TRANSLUCENT;
        return wmParams;
    }
}
