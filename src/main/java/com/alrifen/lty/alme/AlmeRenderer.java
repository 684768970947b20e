/*
 * Draws a Spine character with libGDX and cycles its animations on a timer. create loads the atlas
 * and skeleton data and starts the looping default animation; each render call advances the timer,
 * may switch to a random weather, time-of-day or expression animation for about three seconds,
 * then poses the skeleton and draws it scaled and shifted by one of three layouts chosen from the
 * current animation name. setSize must be called with the view size to fill those layouts, and
 * setContext, if used, must pass a MainActivity so weather can be read. switchAnimation and
 * clearTimer can also be called from outside through the listener interface.
 */
package com.alrifen.lty.alme;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.alrifen.lty.homepage.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Alme的渲染器
 * @filename AlmeRenderer
 */
public class AlmeRenderer extends ApplicationAdapter implements IAnimationSwitchListener {

    /**
     * Optional; while it is null the weather choice falls back to an expression. It must be a
     * MainActivity, since it is cast to one when weather is read.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * setSize divides the view height by each layout height here plus 10 to get that layout's
     * scale.
     */
    private static int smallWidth  = 280;
    private static int smallHeight = 510;

    private static int mediumWidth  = 280;
    private static int mediumHeight = 610;

    private static int bigWidth  = 520;
    private static int bigHeight = 720;

    /**
     * x，y缩放比例
     */
    private float smallScale;
    /**
     * Like smallScale, these stay 0 until setSize computes them.
     */
    private float mediumScale;
    private float bigScale;
    
    /**
     * x，y位移距离
     */
    private Vector2 smallTranslation  = new Vector2();
    /**
     * Where the skeleton origin lands for each layout, in pixels from the bottom-left, since the
     * camera is set up with y pointing up.
     */
    private Vector2 mediumTranslation = new Vector2();
    private Vector2 bigTranslation    = new Vector2();


    /**
     * Set to the view size in resize, so one world unit equals one pixel.
     */
    private OrthographicCamera camera;
    private SkeletonRendererDebug debugRenderer;
    private SkeletonRenderer renderer;
    private AnimationStateData stateData;
    /**
     * One batch is reused for every frame and freed in dispose.
     */
    private PolygonSpriteBatch batch;

    /**
     * Seconds since the last switch, summed from frame deltas in checkAndSwitchAnimation.
     */
    private float elapsedAnimationTime;
    /**
     * True while a random animation is showing; decides whether the 3.1 s or the 10 s threshold
     * applies.
     */
    private boolean isShowingRandom;

    /**
     * The last values passed to setSize.
     */
    private int width, height;

    /**
     * 用于缩放、平移
     */
    private Matrix4 mvp       = new Matrix4();
    /**
     * Rebuilt from identity each frame as a translate followed by a scale, then multiplied onto
     * the camera matrix.
     */
    private Matrix4 transform = new Matrix4();

    private TextureAtlas atlas;
    private Skeleton skeleton;
    private SkeletonData skeletonData;
    private AnimationState state;

    /**
     * render compares this name to pick a layout, so it must be set before the first frame; create
     * does that.
     */
    private String currentAnimationName;

    private String weather = null;


    /**
     * The index from MainActivity.getWeather picks an entry here; values outside 0 to 3 use the
     * first entry.
     */
    private List<String> weatherAnimations = new ArrayList<>();

    /**
     * Indexed by getTimeIndex, so the three entries must stay in slot order 0, 1, 2.
     */
    private List<String> timeAnimations = new ArrayList<>();

    /**
     * Each entry has an equal chance of being picked by getExpressionIndex.
     */
    private List<String> expressionAnimations = new ArrayList<>();

    /**
     * 默认待机动画名称
     * 每隔10秒切换到其他动画3秒，然后切回
     */
    private String defaultAnimationName = "sy_kongxian";


    /**
     * 由外部传入，可以获取天气
     */
    private Context context = null;
    /**
     * Fills the three pools in the fixed order the index helpers rely on; no GL work happens here,
     * that waits for create.
     */
    public AlmeRenderer() {
        // 天气序列
        weatherAnimations.add("sytq_qingtian");
        weatherAnimations.add("sytq_xiaxuetian");
        weatherAnimations.add("sytq_xiayutian");
        weatherAnimations.add("sytq_wumai");
        // 时间片序列
        timeAnimations.add("sysj_zaoshang");
        timeAnimations.add("sysj_zhongwu");
        timeAnimations.add("sysj_yejian");
        // 表情包序列
        expressionAnimations.add("sy_tishi");
        expressionAnimations.add("sy_tuimojing");
        expressionAnimations.add("sy_wolaile");
        expressionAnimations.add("symm_banguilian");
        expressionAnimations.add("symm_dazhaohu");
        expressionAnimations.add("symm_zaijian");
        elapsedAnimationTime = 0;
        isShowingRandom = false;
    }

    @Override
    public void switchAnimation(String animationName) {
        currentAnimationName = animationName;
        if (state != null) {
            // 先重置骨骼，然后再切换动画
            skeleton.setToSetupPose();
            skeleton.setBonesToSetupPose();
            skeleton.setSlotsToSetupPose();
            // Resetting to the setup pose first clears poses keyed by the old animation that the
            // new one does not key; track 0 with looping then replaces the old animation at once
            // and repeats it until the next switch.
            state.setAnimation(0, animationName, true);
        }
    }

    /**
     * Called by checkAndSwitchAnimation once a random animation has run 3.1 s, and callable from
     * outside to restart the 10 s wait.
     */
    @Override
    public void clearTimer() {
        // 清空计时器，重新切换动画
        elapsedAnimationTime = 0;
        isShowingRandom = false;
        switchAnimation(defaultAnimationName);
    }

    @Override
    public void setWeather(String weather) {
    }

    @Override
    public void create () {
        // create runs once the view's GL surface exists, so GL objects are built here rather than
        // in the constructor.
        camera = new OrthographicCamera();
        camera.update();

        Log.d("spinegirl2View", "init camera position:"+camera.position.toString());
        // 一、为当前渲染的屏幕(skeletonData)创建一张画布(batch)
        batch = new PolygonSpriteBatch();

        renderer = new SkeletonRenderer();
        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setMeshTriangles(false);
        debugRenderer.setRegionAttachments(false);
        debugRenderer.setMeshHull(false);

        // 二、加载骨骼数据(animation+atlas)
        atlas = new TextureAtlas(Gdx.files.internal("common/out0427_2/renwu_B.atlas"));
        // The atlas has to be loaded first because SkeletonJson resolves each attachment's image
        // from it.
        SkeletonJson json = new SkeletonJson(atlas);

        skeletonData = json.readSkeletonData(Gdx.files.internal("common/out0427_2/renwu_B.json"));

        Array<Animation> ani = skeletonData.getAnimations();
        // Logs every animation name in the data; a name passed to switchAnimation must be one of
        // these, since the state looks it up by name.
        for (int i = 0; i < ani.size; ++i) {
            Log.d("out20180411", "animation" + i + ":" + ani.get(i).getName());
        }

        // 三、创建骨骼体
        skeleton = new Skeleton(skeletonData);
        // 四、创建动画状态控制器
        stateData = new AnimationStateData(skeletonData);
        // 五、创建动画状态
        state     = new AnimationState(stateData);

        // Start from the setup pose before the first animation is applied.
        skeleton.setToSetupPose();
        skeleton.setBonesToSetupPose();
        skeleton.setSlotsToSetupPose();

        currentAnimationName = defaultAnimationName;
        state.setAnimation(0, currentAnimationName, true);
    }

    // 获取当前时间所在的时间片序号
    private int getTimeIndex() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int result;
        // Hours 6 to 10 give 0, 11 to 21 give 1, and 22 through 5 wrap into 2; for example 14:00
        // gives 1 and 03:00 gives 2.
        if (5 < hour && hour <= 10) {
            result = 0;
        } else if (10 < hour && hour <= 21) {
            result = 1;
        } else {
            result = 2;
        }
        return result;
    }

    // 随机获得一个表情的序号
    private int getExpressionIndex() {
        int result;
        // Math.random stays below 1, so with six entries the product is at most about 5.99 and
        // truncates to 5; the check below keeps the index inside the list in any case.
        result = (int)(Math.random() * expressionAnimations.size());
        if (result >= expressionAnimations.size()) {
            result = expressionAnimations.size() - 1;
        }
        return result;
    }

    /**
     * Called once per frame from render; the delta is added before any check, so the frame that
     * crosses a threshold is counted.
     */
    private void checkAndSwitchAnimation() {
        // 随机：天气、表情、时间片
        elapsedAnimationTime += Gdx.graphics.getDeltaTime();
        if (isShowingRandom) {

            // 当前播放随机动画，那么3秒结束后重新切换至默认动画
            if (elapsedAnimationTime >= 3.1f) {
                // clearTimer resets both the timer and the flag and returns to the default loop.
                clearTimer();
            }

        } else {
            // After 10 s of the default loop the timer restarts at 0, so the random animation's
            // 3.1 s is measured from the switch.
            if (elapsedAnimationTime >= 10) {
                isShowingRandom = true;
                elapsedAnimationTime = 0;
                // 需要随机一个动画播放3秒
                int animationType = (int)(Math.random() * (3));
                switch (animationType) {
                    case 0:
                        if (context != null) {
                            // Weather and location are read from MainActivity on the render thread
                            // each time this case is drawn.
                            int weatherIndex = ((MainActivity) context).getWeather(((MainActivity) context).latitude, ((MainActivity) context).longitude);
                            if (weatherIndex < 0 || weatherIndex > 3) {
                                switchAnimation(weatherAnimations.get(0));
                            } else {
                                //正常播放
                                switchAnimation(weatherAnimations.get(weatherIndex));
                            }
                        } else {
                            // Without a context the weather case plays an expression instead, so
                            // expressions then take two thirds of the draws.
                            switchAnimation(expressionAnimations.get(getExpressionIndex()));
                        }
                        break;
                    case 1:
                        switchAnimation(timeAnimations.get(getTimeIndex()));
                        break;
                    default:
                        switchAnimation(expressionAnimations.get(getExpressionIndex()));
                        break;
                }
            }
        }
    }

    @Override
    public void render () {
        // Returns until create has built these objects, so a frame arriving before create draws
        // nothing.
        if (state == null || skeleton == null || stateData == null) return;

        // The switch happens before the state update, so a new animation is posed on this same
        // frame.
        checkAndSwitchAnimation();

        // Clearing to alpha 0 leaves nothing behind the skeleton in this view's colour buffer.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
        // 动画状态更新，骨骼更新
        state.update(Gdx.graphics.getDeltaTime());
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        // camera update，投影矩阵等
        camera.update();

        mvp.idt();
        mvp.set(camera.combined);
        transform.idt();
        // The layout follows the current name: one name uses the big layout, three use the medium
        // one, and every other name the small one.
        if (currentAnimationName.equals("sytq_xiayutian")) {
            transform.translate(bigTranslation.x, bigTranslation.y, 0);
            transform.scl(bigScale);
        } else if (currentAnimationName.equals("sy_tuimojing") || currentAnimationName.equals("sytq_wumai") || currentAnimationName.equals("sytq_wuyun")) {
            transform.translate(mediumTranslation.x, mediumTranslation.y, 0);
            transform.scl(mediumScale);
        } else {
            transform.translate(smallTranslation.x, smallTranslation.y, 0);
            transform.scl(smallScale);
        }
        // Translate then scale means the skeleton is scaled about its own origin and then placed
        // at the layout's point; with smallScale about 1.02 and translation (540, 5), a bone at
        // (0, 100) is drawn near (540, 107).
        mvp.mul(transform);
        // The batch's projection carries the model transform too, so renderer.draw needs no extra
        // matrix.
        batch.getProjectionMatrix().set(mvp);

        // -- 绘制骨骼 --
        // - 1.开启画布 -
        batch.begin();
        // - 2.调用渲染器绘制骨骼 -
        renderer.draw(batch, skeleton);
        batch.flush();
        // -- 3.画布结束 --
        batch.end();
        // glFinish blocks until the GPU has completed this frame.
        Gdx.gl20.glFlush();
        Gdx.gl20.glFinish();
    }

    @Override
    public void resize (int width, int height) {
        Log.d("spinegirl2View", "resize camera position:"+camera.position.toString());
        // The camera spans the new size in pixels with its origin at the bottom-left and y up; the
        // layout values still come only from setSize.
        camera.setToOrtho(false, width, height);
    }

    @Override
    public void dispose () {
        // Each resource is checked for null since dispose may come before create has set it.
        if (atlas != null) {
            atlas.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
        if (debugRenderer != null) {
            debugRenderer.dispose();
        }
        Log.d("spinegirl2view", "-- dispose --");
    }

    @Override
    public void pause () {
        Log.d("spinegirl2view", "-- pause --");
    }

    @Override
    public void resume () {
        Log.d("spinegirl2view", "-- resume --");
    }

    /**
     * Plays a list of animations one after another without looping: each completion advances the
     * index, wrapping to 0 after the last, and starts the next.
     */
    private class AlmeAnimationListener implements AnimationState.AnimationStateListener {
        
        private AnimationState state;
        int currentAnimationIndex = 0;
        List<String> animationNames;
        
        public AlmeAnimationListener (List<String> animationNames, AnimationState state) {
            this.animationNames = animationNames;
            this.state = state;
        }
        
        @Override
        public void event (int trackIndex, Event event) {
            
        }
        
        @Override
        public void complete (int trackIndex, int loopCount) {
            currentAnimationIndex++;
            if (currentAnimationIndex >= animationNames.size()) {
                currentAnimationIndex = 0;
            }
            AnimationState.TrackEntry track = state.setAnimation(0, animationNames.get(currentAnimationIndex), false);
            // Re-attaching to the new track entry keeps the chain going, because this listener is
            // set per entry.
            track.setListener(this);
        }
        
        @Override
        public void start (int trackIndex) {
            
        }
        
        @Override
        public void end (int trackIndex) {
            
        }
    };
    
    /**
     * Logs the data's name and size, every animation and bone name, and the setup length, position
     * and rotation of the bone named "root".
     */
    private void printSkeletonData(SkeletonData data) {
        Log.d("skeletondata", "name:"+data.getName());
        Log.d("skeletondata", "width:"+data.getWidth()+", height:"+data.getHeight());
        
        Array<Animation> aniArray = data.getAnimations();
        for (int i = 0; i < aniArray.size; i++) {
            Animation animation = aniArray.get(i);
            Log.d("skeletondata - ani", "animation " + i + ":" + animation.getName());
        }
        
        Array<BoneData> bonePool = data.getBones();
        for (int i = 0; i < bonePool.size; i++) {
            BoneData boneData = bonePool.get(i);
            Log.d("skeletondata - bone", "bone " + i + ":" + boneData.getName());
        }
        
        BoneData rootBone = data.findBone("root");
        Log.d("skeletondata - root", "length:"+rootBone.getLength());
        Log.d("skeletondata - root", "x:" + rootBone.getX() + ", y:" + rootBone.getY() + ", rotaion:" + rootBone.getRotation());
    }
    
    /**
     * Logs each bone's current local position and rotation, then the root bone's values once more.
     */
    private void printSkeleton(Skeleton skeleton) {
        
        Array<Bone> bonePool = skeleton.getBones();
        for (int i = 0; i < bonePool.size; i++) {
            Bone boneData = bonePool.get(i);
            Log.d("skeletondata - bone", "bone " + i + ":(x:"+boneData.getX()+", y:"+boneData.getY()+", rotation:"+boneData.getRotation()+")");
        }
        
        Bone rootBone = skeleton.findBone("root");
        Log.d("skeletondata - root", "x:" + rootBone.getX() + ", y:" + rootBone.getY() + ", rotaion:" + rootBone.getRotation());
    }
    
    /**
     * Computes a scale and origin for each of the three layouts from the view size; for 1080 by
     * 530 the small layout gets scale 530/520 ≈ 1.02 at (540, 5), the medium one 530/620 ≈ 0.85 at
     * (540, about 103), and the big one 530/730 ≈ 0.73 at (702, 5).
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        float heightRatio = (float) this.height / (smallHeight + 10);
        smallScale = heightRatio;
        smallTranslation.x = this.width / 2.0f;
        smallTranslation.y = 5;

        heightRatio = (float) this.height / (mediumHeight + 10);
        mediumScale = heightRatio;
        mediumTranslation.x = this.width / 2.0f;
        // The medium layout's vertical offset is multiplied by its scale, so it stays in
        // proportion as the view height changes.
        mediumTranslation.y = 120 * heightRatio;

        heightRatio = (float) this.height / (bigHeight + 10);
        bigScale = heightRatio;
        bigTranslation.x = this.width / 3.0f * 1.95f;
        bigTranslation.y = 5;

    }
}
