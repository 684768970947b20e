/*
 * Shows a draggable character window as a system overlay through WindowManager, with two small
 * button overlays (open and close) that sit on one side of it. Positions are kept in a
 * FloatingViewLayout: the constructor sizes and centres the window and derives the button sizes
 * from it. showAlme adds the window and a touch listener that drags it, toggles the buttons on a
 * tap and, on release, springs the window back inside the screen. Each drag or spring frame writes
 * the window's LayoutParams and then moves the buttons to match. initNormalViews must run before
 * the first release, because doSpringAnimation and showNormalViews use the button views.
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
import com.alrifen.lty.alme.animation.SpringAnimation2;
import com.alrifen.lty.alme.animation.SpringForce2;
import com.alrifen.lty.homepage.CheckPermission;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.ScreenStaff;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.ReplaceScene;

/**
 * 窗口管理类
 *
 */
public class CocosViewManager implements IViewManager{
	/**
	 * Side of the character window that the button overlays attach to. setLeanOn chooses it, and
	 * setNormalViewsPosition and doSpringAnimation read it.
	 */
	private enum LeanOn {
		TOP,
		BOTTOM,
		LEFT,
		RIGHT
	}
	// 视图数据
	private FloatingViewLayout	viewLayout;
	// 动画ID与动画名称的对应表
	private List<AnimationAttribute> animationAttributeList = new ArrayList<AnimationAttribute>() {
		// The anonymous ArrayList subclass is Serializable, so it declares its own serial version.
		private static final long serialVersionUID = 1L;

		{
			// Fifteen entries pairing IDs 1 to 15 with animation names, filled by the anonymous
			// subclass's instance initializer.
			add(new AnimationAttribute(1, "sy_kongxian"));
			add(new AnimationAttribute(2, "sy_tishi"));
			add(new AnimationAttribute(3, "sy_tuimojing"));
			add(new AnimationAttribute(4, "sy_wolaile"));
			add(new AnimationAttribute(5, "symm_banguilian"));
			add(new AnimationAttribute(6, "symm_dazhaohu"));
			add(new AnimationAttribute(7, "symm_zaijian"));
			add(new AnimationAttribute(8, "sysj_yejian"));
			add(new AnimationAttribute(9, "sysj_zaoshang"));
			add(new AnimationAttribute(10, "sysj_zhongwu"));
			add(new AnimationAttribute(11, "sytq_qingtian"));
			add(new AnimationAttribute(12, "sytq_wumai"));
			add(new AnimationAttribute(13, "sytq_wuyun"));
			add(new AnimationAttribute(14, "sytq_xiaxuetian"));
			add(new AnimationAttribute(15, "sytq_xiayutian"));
		}
	};
	int aniIndex = 0;


	// 按钮贴在哪边
	private LeanOn leanOn = LeanOn.TOP;

	/**
	 * The spring currently pulling the window back on each axis. It is cancelled on touch-down and
	 * reset to null when it ends, so a running non-null value means a bounce is in progress.
	 */
	private SpringAnimation2 springAnimationX;
	private SpringAnimation2 springAnimationY;

	// Context 对新初始化视图有用
	private Context	context;

	// 封装了所有关于activity的管理
	private IActivityManager activityManager;

	// 两个界面的视图
	private View almeView;
	private View cocosView;

	// 正常图标
	private NormalFloatingView playBtnView;
	private NormalFloatingView closeBtnView;

	// 是否显示画面
	private boolean	almeViewShowed;
	/**
	 * Each flag is true only between addView and removeView of its views, so views are never added
	 * twice or removed when absent. Spring callbacks also check almeViewShowed before writing.
	 */
	private boolean normalViewsShowed;

	// 渲染器
	private AlmeRenderer almeRenderer;

	// 主要用于精灵动画更新的观察者列表
	private List<IAnimationSwitchListener> animationSwitchListenerList = new ArrayList<IAnimationSwitchListener>();

	// 状态栏高度（将影响到视图的实际高度）
	private int statusBarHeight;

	/**
	 * The context must be a MainActivity, because initViewLayout casts it to pass the window size.
	 */
	public CocosViewManager(Context context) {
		// 保存上下文
		this.context = context;
		// 初始化Activity管理类
		activityManager = new CocosActivityManager();
		// 初始化视图布局
		viewLayout = new FloatingViewLayout();
		viewLayout.inited = false;
		// 获得状态栏高度
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the dimension does not exist. In that case statusBarHeight
		// stays 0 and no status bar is subtracted from layouts.
		if (resourceId > 0){
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}
		// Runs after statusBarHeight is known, because vertical centring subtracts it.
		initViewLayout();
	}

	/**
	 * 初始化布局信息，主视图大小为 132dp*180dp
	 */
	private void initViewLayout() {
		viewLayout.inited = true;

		// 得到主播窗口布局
		viewLayout.almeView.width = dp2Px(132);
		viewLayout.almeView.height = dp2Px(180);
		((MainActivity)context).setAlmeViewSize(viewLayout.almeView.width,viewLayout.almeView.height);
		Log.d("viewLayout","almeView.width:"+viewLayout.almeView.width+", height:"+viewLayout.almeView.height);

		// 初始化主播视图位置，默认居中
		viewLayout.almeView.x = (ScreenStaff.width - viewLayout.almeView.width) / 2;
		// Example: width 1080, height 1920, window 396x540, status bar 72 gives x = (1080-396)/2 =
		// 342 and y = (1920-540-72)/2 = 654.
		viewLayout.almeView.y = (ScreenStaff.height - viewLayout.almeView.height - statusBarHeight) / 2;

		// 得到两个正常状态下图标的布局， 按参照主视图实际大小，设置为0.37、2/3.
		int btnWidth = (int)(viewLayout.almeView.width * 0.37f);
		// Example: a 396 px window gives a play button of (int)(396*0.37) = 146 px square.
		viewLayout.playBtnView.width  = btnWidth;
		viewLayout.playBtnView.height = btnWidth;

		// Example: 146*2/3 = 97.33, truncated to a 97 px close button.
		int closeBtnWidth = (int)(btnWidth * 2.0f / 3.0f);
		viewLayout.closeBtnView.width  = closeBtnWidth;
		viewLayout.closeBtnView.height = closeBtnWidth;

		// 计算小图标位置
		setNormalViewsPosition();
	}

	/**
	 * 设置正常显示时在那一侧边上
	 */
	private void setLeanOn() {
		Log.d("SetLeanOn", "almeView.y:" + viewLayout.almeView.y);
		// When the window is nearer the top than one button height, there is no room above, so the
		// buttons go beside it. LEFT is chosen if x exceeds the play button's width, otherwise
		// RIGHT.
		if (viewLayout.almeView.y < viewLayout.playBtnView.height){
			if (viewLayout.almeView.x > playBtnView.width) {
				leanOn = LeanOn.LEFT;
			} else {
				leanOn = LeanOn.RIGHT;
			}
		} else {
			leanOn = LeanOn.TOP;
		}
	}

	/**
	 * 根据主视图位置、大小，以及吸附面，设置小图标位置
	 */
	private void setNormalViewsPosition() {
		// Centres the smaller close button across the play button's thickness. Example: (146-97)/2
		// = 24.
		int offsetCloseBtn = (viewLayout.playBtnView.height - viewLayout.closeBtnView.height) / 2;

		// Above the window: play at the left edge, close at the right edge. Example: close spans
		// y-121 to y-24, sharing the play button's centre line at about y-73.
		if (leanOn == LeanOn.TOP) {
			viewLayout.playBtnView.x = viewLayout.almeView.x;
			viewLayout.closeBtnView.x = viewLayout.almeView.x + (viewLayout.almeView.width - viewLayout.closeBtnView.width);
			viewLayout.playBtnView.y = viewLayout.almeView.y - viewLayout.playBtnView.height;
			viewLayout.closeBtnView.y = viewLayout.almeView.y - viewLayout.closeBtnView.height - offsetCloseBtn;
		} else if (leanOn == LeanOn.LEFT) {
			// Left of the window: play level with its top, close offset so it is centred under
			// play's column, starting at the window's mid-height.
			viewLayout.playBtnView.x = viewLayout.almeView.x - viewLayout.playBtnView.width;
			viewLayout.playBtnView.y = viewLayout.almeView.y;
			viewLayout.closeBtnView.x = viewLayout.almeView.x - viewLayout.closeBtnView.width - offsetCloseBtn;
			viewLayout.closeBtnView.y = viewLayout.almeView.y + viewLayout.almeView.height / 2;
		} else {
			// Every side other than TOP and LEFT places the buttons to the right, mirroring the
			// LEFT layout.
			viewLayout.playBtnView.x = viewLayout.almeView.x + viewLayout.almeView.width;
			viewLayout.playBtnView.y = viewLayout.almeView.y;
			viewLayout.closeBtnView.x = viewLayout.almeView.x + viewLayout.almeView.width + offsetCloseBtn;
			viewLayout.closeBtnView.y = viewLayout.almeView.y + viewLayout.almeView.height / 2;
		}
	}

	/**
	 * Stores a new window origin and, only while the buttons are on screen, recomputes and applies
	 * their positions. The side stays as chosen when they were shown.
	 */
	private void updateNormalViewsLayout(int x, int y) {
		viewLayout.almeView.x = x;
		viewLayout.almeView.y = y;
		if (normalViewsShowed) {
			setNormalViewsPosition();
			WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams wmParam;
			wmParam = (WindowManager.LayoutParams)playBtnView.getLayoutParams();
			wmParam.x = viewLayout.playBtnView.x;
			wmParam.y = viewLayout.playBtnView.y;
			windowManager.updateViewLayout(playBtnView, wmParam);

			wmParam = (WindowManager.LayoutParams)closeBtnView.getLayoutParams();
			wmParam.x = viewLayout.closeBtnView.x;
			wmParam.y = viewLayout.closeBtnView.y;
			windowManager.updateViewLayout(closeBtnView, wmParam);
		}
	}

	/**
	 * Reads the origin from the window's live LayoutParams, so it is called after every
	 * updateViewLayout of almeView. This keeps viewLayout in sync even while the buttons are
	 * hidden.
	 */
	private void updateNormalViewsLayout() {
		WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wmParams =  (WindowManager.LayoutParams)almeView.getLayoutParams();
		viewLayout.almeView.x = wmParams.x;
		viewLayout.almeView.y = wmParams.y;
		if (normalViewsShowed) {
			setNormalViewsPosition();

			WindowManager.LayoutParams wmParam;
			wmParam = (WindowManager.LayoutParams)playBtnView.getLayoutParams();
			wmParam.x = viewLayout.playBtnView.x;
			wmParam.y = viewLayout.playBtnView.y;
			windowManager.updateViewLayout(playBtnView, wmParam);

			wmParam = (WindowManager.LayoutParams)closeBtnView.getLayoutParams();
			wmParam.x = viewLayout.closeBtnView.x;
			wmParam.y = viewLayout.closeBtnView.y;
			windowManager.updateViewLayout(closeBtnView, wmParam);
		}
	}

	//=============================== IViewManager ==================================//
	/**
	 * 初始化GLView，主要在初始化界面存在的视图管理器中实现
	 * @param view 幕布（窗口）视图
	 */
	@Override
	public void initGLView(View view) {
		almeView = view;

		// The touch listener returns false. Without a clickable view, the view would not consume
		// ACTION_DOWN and the listener would never receive MOVE or UP for the gesture.
		almeView.setClickable(true);
		// A translucent surface format and top Z order apply only to SurfaceView. Other views are
		// stored unchanged.
		if (almeView instanceof SurfaceView){
			SurfaceView gv =  (SurfaceView) almeView;
			gv.getHolder().setFormat(PixelFormat.TRANSLUCENT);  // 半透明的颜色缓冲区
			gv.setZOrderOnTop(true);  // 表面视图放在窗口上面，让画面背景透明起作用
		}
	}

	/**
	 * 获取幕布
	 */
	@Override
	public View getGLView() {
		return almeView;
	}

	@Override
	public void initNormalViews() {
		// Each button is created once, sized from viewLayout. Repeated calls keep the existing
		// views.
		if (playBtnView == null) {
			playBtnView = new NormalFloatingView(context, R.drawable.girlhome, viewLayout.playBtnView.width, viewLayout.playBtnView.height);
		}

		if (closeBtnView == null) {
			closeBtnView = new NormalFloatingView(context, R.drawable.close, viewLayout.closeBtnView.width, viewLayout.closeBtnView.height);
		}
	}

	/**
	 * 主要用于在初始化activity中存在的视图管理器中实现
	 * @param view cocos视图
	 */
	@Override
	public void initCocosView(View view) {
		cocosView = view;

		// Prepared the same way as the GL view so that transparency works on a SurfaceView.
		cocosView.setClickable(true);
		if (cocosView instanceof SurfaceView){
			SurfaceView gv =  (SurfaceView)cocosView;
			gv.getHolder().setFormat(PixelFormat.TRANSLUCENT);
			gv.setZOrderOnTop(true);  // 表面视图放在窗口上面，让画面背景透明起作用

		}
	}

	@Override
	public View getCocosView() {
		return cocosView;
	}

	@Override
	public void showAlme() {
		Log.d("SpineTestMain","---- GdxViewManager.showAlme() ----");
		SharedPreferences sharedPrf = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		// Without overlay permission the preference is forced to false, so this and later calls
		// return early. It defaults to true when never written.
		if(!CheckPermission.getAppFloatingWindowPermission(context)){
			sharedPrf.edit().putBoolean("showAlmeValue", false).commit();
			Log.d("SpineTestMain","---- GdxViewManager.showAlme() 22----");
		}
		boolean value = sharedPrf.getBoolean("showAlmeValue", true);
		Log.d("SpineTestMain","---- GdxViewManager.showAlme() ---- value:"+value);
		if(!value){
			return;
		}

		Log.d("SpineTestMain","---- GdxViewManager.showAlme() 1-1----");
		// Adds the window only once and only after initGLView has supplied a view.
		if (almeViewShowed || almeView == null) {
			return;
		}
		Log.d("SpineTestMain","---- GdxViewManager.showAlme() 2 ----");
		// 因为要在顶层显示，要使用WindowManager来显示视图
		WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

		// 给视图设置显示参数
		final WindowManager.LayoutParams wmParams = createLayoutParams();
		// TOP|LEFT gravity makes x and y offsets from the screen's top-left corner, matching
		// viewLayout coordinates.
		wmParams.gravity = Gravity.TOP | Gravity.LEFT;
		// 设置显示位置，和视图位置定义为相同
		wmParams.x = viewLayout.almeView.x;
		wmParams.y = viewLayout.almeView.y;
		// 设置显示视图的大小
		wmParams.width = viewLayout.almeView.width;
		wmParams.height = viewLayout.almeView.height;
		windowManager.addView(almeView, wmParams);
		// Set right after addView; hideAlme and the spring callbacks rely on it.
		almeViewShowed = true;

		// 系统UI可见性变化时，恢复视图原来的标志
		final int viewFlag = almeView.getSystemUiVisibility();
		// Flags are captured once when the window is added, and are restored whenever the system
		// changes UI visibility.
		almeView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int i) {
				Log.d("SpineTestMain", "---- onSystemUiVisibilityChange, i: ----" + i + ", viewFlag:" + viewFlag);
				almeView.setSystemUiVisibility(viewFlag);
			}
		});

		almeView.setOnTouchListener(new View.OnTouchListener() {
			// These fields persist across events, so a DOWN, its MOVEs and its UP share one record
			// of the gesture.
			float lastX, lastY;
			float downX, downY;
			boolean isClicked;

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				final int action = event.getAction();
				int pointerIndex = event.getActionIndex();
				// 只处理第一个触点
				if (pointerIndex > 0) {
					return false;
				}
				if(action == MotionEvent.ACTION_DOWN)
				{
					// Raw screen coordinates are used because the window moves under the finger,
					// which would shift view-relative coordinates.
					lastX = event.getRawX();
					lastY = event.getRawY();
					downX = lastX;
					downY = lastY;
					isClicked = true;
					// 停掉所有的动画
					if (springAnimationX != null && springAnimationX.isRunning()) {
						springAnimationX.cancel();
					}
					if (springAnimationY != null && springAnimationY.isRunning()) {
						springAnimationY.cancel();
					}
				}
				else if(action == MotionEvent.ACTION_MOVE)
				{
					// The delta since the previous event moves the window by the same amount,
					// truncated to whole pixels.
					int dx = (int) (event.getRawX() - lastX);
					int dy = (int) (event.getRawY() - lastY);
					lastX = event.getRawX();
					lastY = event.getRawY();
					//如果坐标变化不大，则视为点击事件。
					if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {
						isClicked = false;
					}
					//移动悬浮窗到新的x，y坐标
					if(dx != 0 || dy != 0) {
						wmParams.x += dx;
						wmParams.y += dy;
						windowManager.updateViewLayout(view, wmParams); // 刷新状态
						// Buttons follow the window on every drag step.
						updateNormalViewsLayout();
					}

				}
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					// A tap toggles the buttons before the spring runs, so the bounds check sees
					// their new visibility.
					if (isClicked) {
						if (normalViewsShowed) {
							hideNormalViews();
						} else {
							showNormalViews();
						}
					}
					doSpringAnimation();
				}
				return false;
			}
		});
		almeView.bringToFront();


		// Called each time the window is shown; setRenderer puts the renderer in this list.
		for(int i = 0; i < animationSwitchListenerList.size(); i++) {
			animationSwitchListenerList.get(i).clearTimer();
		}
	}

	private void doSpringAnimation() {
		// 得到当前的大小
		WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams)almeView.getLayoutParams();
		WindowManager.LayoutParams playBtnViewParam = (WindowManager.LayoutParams)playBtnView.getLayoutParams();
		// 按照上下左右4个方向，看是否越界，取得X,Y调整的差
		int xOffset = 0;
		int xb = 0;
		int yOffset = 0;
		int leftX = 0;
		// When buttons stick out on the left, their x is the true left edge; otherwise the
		// window's x is.
		if (normalViewsShowed && leanOn == LeanOn.LEFT && playBtnViewParam != null) {
			leftX = playBtnViewParam.x;
		} else {
			leftX = almeViewParam.x;
		}

		// Example: leftX = -50 gives xOffset 50. xb starts the spring 100 px further inward, so
		// the window overshoots and settles back.
		if (leftX < 0) {
			xOffset = -leftX;
			xb = 100;
		} else {
			int rightX = 0;
			rightX = ScreenStaff.width - almeViewParam.x;
			// When buttons hang on the right, their width is added to the space needed. Example:
			// width 1080 and x = 800 leave rightX 280 < 396, so xOffset = -116.
			if (normalViewsShowed && leanOn == LeanOn.RIGHT && playBtnViewParam != null) {
				if (rightX < almeViewParam.width + playBtnViewParam.width) {
					xOffset = -(almeViewParam.width + playBtnViewParam.width - rightX);
					xb = -100;
				}
			} else {
				if (rightX < almeViewParam.width) {
					xOffset = -(almeViewParam.width - rightX);
					xb = -100;
				}
			}
		}

		int topY;
		if (normalViewsShowed && leanOn == LeanOn.TOP && playBtnViewParam != null) {
			topY = playBtnViewParam.y;
		} else {
			topY = almeViewParam.y;
		}
		// A negative top (including buttons above) is pushed down by exactly that amount.
		if (topY < 0) {
			yOffset = -topY;
		} else {
			int bottomY = 0;
			// Example: height 1920, status bar 72, window 540 at y = 1400 gives bottomY 448 and
			// yOffset -92, so the bottom lands at 1308+540+72 = 1920.
			bottomY = ScreenStaff.height - almeViewParam.y - statusBarHeight;
			if (bottomY < almeViewParam.height) {
				yOffset = -(almeViewParam.height - bottomY);
			}
		}

		// Only axes that are out of bounds are animated; a window fully inside does not move.
		if (xOffset != 0) {
			doXSpringAnimation(xOffset, xb);
		}

		if (yOffset != 0) {
			doYSpringAnimation(yOffset, yOffset > 0 ? 100 : -100);
		}
	}

	private void doXSpringAnimation(int xOffset, int startValue) {
		// 因为要在窗口操作
		final WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		final WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams)almeView.getLayoutParams();
		// The window jumps to its corrected position first. The spring then adds an offset that
		// decays toward 0 around finalX.
		almeViewParam.x += xOffset;

		windowManager.updateViewLayout(almeView, almeViewParam);

		final int finalX = almeViewParam.x;

		// Cancels any earlier spring before replacing it. This runs before the new one is
		// assigned, so its end listener cannot clear the new field.
		if (springAnimationX != null && springAnimationX.isRunning()) {
			springAnimationX.cancel();
		}
		// Final position 0 with damping 0.2 gives a visible bounce; startValue is the first offset
		// in pixels.
		SpringForce2 springForce = new SpringForce2(0f).setDampingRatio(0.2f).setStiffness(200);
		springAnimationX = new SpringAnimation2(almeView, SpringAnimation2.TRANSLATION_X).setSpring(springForce);
		springAnimationX.setStartValue(startValue);

		springAnimationX.addUpdateListener((animation, value, velocity) -> {
			// updateViewLayout requires the view to be attached, so frames are skipped once
			// hideAlme has removed the window.
			if (!almeViewShowed) {
				return;
			}
			almeViewParam.x = (int)(finalX + value);
			windowManager.updateViewLayout(almeView, almeViewParam);
			updateNormalViewsLayout();
		});

		springAnimationX.addEndListener((animation, canceled, value, velocity) -> {
			if (!almeViewShowed) {
				return;
			}
			almeViewParam.x = (int)(finalX + value);
			windowManager.updateViewLayout(almeView, almeViewParam);
			updateNormalViewsLayout();
			// Clearing the field means later checks treat the X axis as idle.
			springAnimationX = null;
		});
		springAnimationX.start();
	}

	private void doYSpringAnimation(int yOffset, int startValue) {
		// 因为要在窗口操作
		final WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		final WindowManager.LayoutParams almeViewParam = (WindowManager.LayoutParams) almeView.getLayoutParams();
		WindowManager.LayoutParams playBtnLayoutParams = (WindowManager.LayoutParams) playBtnView.getLayoutParams();
		WindowManager.LayoutParams closeBtnLayoutParams = (WindowManager.LayoutParams) closeBtnView.getLayoutParams();
		// Same scheme as the X spring, applied to y.
		almeViewParam.y += yOffset;

		windowManager.updateViewLayout(almeView, almeViewParam);

		final int finalY = almeViewParam.y;

		if (springAnimationY != null && springAnimationY.isRunning()) {
			springAnimationY.cancel();
		}
		SpringForce2 springForce = new SpringForce2(0f).setDampingRatio(0.2f).setStiffness(200);
		springAnimationY = new SpringAnimation2(almeView, SpringAnimation2.TRANSLATION_Y).setSpring(springForce);
		// The sign of startValue matches yOffset, so the window first overshoots inward.
		springAnimationY.setStartValue(startValue);

		springAnimationY.addUpdateListener((animation, value, velocity) -> {
			if (!almeViewShowed) {
				return;
			}
			almeViewParam.y = (int) (finalY + value);
			windowManager.updateViewLayout(almeView, almeViewParam);
			updateNormalViewsLayout();
		});

		springAnimationY.addEndListener((animation, canceled, value, velocity) -> {
			if (!almeViewShowed) {
				return;
			}
			almeViewParam.y = (int) (finalY + value);
			windowManager.updateViewLayout(almeView, almeViewParam);
			updateNormalViewsLayout();
			// Clearing the field means later checks treat the Y axis as idle.
			springAnimationY = null;
		});
		springAnimationY.start();

	}


	// dp转px
	public int dp2Px(float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. Example: 132 dp at density 2.625 gives 346.5 + 0.5 = 347
		// px.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void hideAlme() {
		Log.d("SpineTestMain", "---- ******************** hiding Alme ************** ----");
		// Returns early when the window is not shown, so removeView is never called on a detached
		// view.
		if (!almeViewShowed) {
			return;
		}

		// 从画面上移除，就要用WindowManager来操作了
		WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.removeView(almeView);
		// Buttons are removed too; their own flag keeps this from failing when they are already
		// hidden.
		hideNormalViews();
		almeViewShowed = false;
	}

	@Override
	public IActivityManager getActivityManager() {
		return activityManager;
	}

	private void hideNormalViews() {
		// Removing views that were never added would fail, so the flag guards both removals.
		if (!normalViewsShowed) {
			return;
		}
		WindowManager windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.removeView(playBtnView);
		windowManager.removeView(closeBtnView);
		normalViewsShowed = false;
	}

	private void showNormalViews() {
		if (normalViewsShowed) {
			return;
		}

		// 先确认吸附面
		setLeanOn();
		// 再定位
		setNormalViewsPosition();

		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wmParams = createLayoutParams();

		wmParams.gravity = Gravity.TOP | Gravity.LEFT;
		wmParams.x = viewLayout.playBtnView.x;
		wmParams.y = viewLayout.playBtnView.y;
		wmParams.width = viewLayout.playBtnView.width;
		wmParams.height = viewLayout.playBtnView.height;
		// Each button gets its own LayoutParams so it can be moved independently later.
		windowManager.addView(playBtnView, wmParams);

		playBtnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideAlme();
				hideNormalViews();
				// 切换到女孩场景并打开cocos2dx的Activity
				Cocos2dxRenderer.replaceScene = ReplaceScene.ReplaceToGirl;
				Intent myIntent = new Intent(context, org.cocos2dx.cpp.AlmeActivity.class);
				context.startActivity(myIntent);
			}
		});

		wmParams = createLayoutParams();
		wmParams.gravity = Gravity.TOP | Gravity.LEFT;
		wmParams.x = viewLayout.closeBtnView.x;
		wmParams.y = viewLayout.closeBtnView.y;
		wmParams.width = viewLayout.closeBtnView.width;
		wmParams.height = viewLayout.closeBtnView.height;
		windowManager.addView(closeBtnView, wmParams);

		// Set only after both buttons are added.
		normalViewsShowed = true;

		closeBtnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideAlme();
				// 记录为不再显示
				SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
				// Persisting false makes showAlme return early on later calls.
				sp2.edit().putBoolean("showAlmeValue", false).commit();
			}
		});
	}

	/**
	* 释放资源
	*/
	@Override
	public void dispose() {
		// The window is removed first while its references still exist, since removal needs them.
		hideAlme();
		if (almeRenderer != null) {
			almeRenderer.dispose();
		}
		if (playBtnView != null) {
			playBtnView.dispose();
		}

		if (closeBtnView != null) {
			closeBtnView.dispose();
		}

		almeView = null;
		cocosView = null;
		playBtnView = null;
		closeBtnView = null;

		almeViewShowed = false;
		normalViewsShowed = false;

		almeRenderer = null;
	}

	/**
	* 设置渲染器
	* @param renderer 渲染器
	*/
	public void setRenderer(AlmeRenderer renderer) {
		// The renderer is sized from the window layout and becomes the only animation listener,
		// because the list is cleared before it is added.
		almeRenderer = renderer;
		almeRenderer.setContext(context);
		almeRenderer.setSize(viewLayout.almeView.width, viewLayout.almeView.height);

		animationSwitchListenerList.clear();  // 先清理动作Listener列表
		animationSwitchListenerList.add(renderer);  // 渲染器作为动作Listener
	}

	//================== private方法区===================//
	private WindowManager.LayoutParams createLayoutParams() {
		// 为视图设置相关的显示参数
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		// 窗口标志位
		wmParams.flags = 8744;

		// 按系统版本选择悬浮窗类型
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
			// Example of the branches: API 26 and above use the overlay type; API 24 to 25 use
			// TYPE_PHONE; API 23 is not above M, so it falls to TYPE_TOAST along with 19 to 22.
			Log.d("FloatingBallTest", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.O");
			wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M){// 6.0
			Log.d("FloatingBallTest", "Build.VERSION.SDK_INT > Build.VERSION_CODES.M");
			wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4
			Log.d("FloatingBallTest", "Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT");
			wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		} else {
			Log.d("FloatingBallTest", "ELSE");
			wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		}

		// Matches the translucent surface format so the window background shows through.
		wmParams.format = PixelFormat.TRANSLUCENT; //    半透明.
		return wmParams;
	}
}
