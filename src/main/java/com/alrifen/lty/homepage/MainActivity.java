/*
 * Main screen activity that hosts a five-item bottom tab bar and links the app to native Cocos2d-x
 * code. onCreate measures the screen minus the status bar and shares that size through ScreenStaff
 * and Cocos2dxRenderer. It then binds views, builds the tabs, checks the floating-window
 * permission before checking the version, passes the user and last known location to native code,
 * and creates the view manager. onResume and onPause show and hide the Alme view through that
 * manager. onDestroy tears down the native renderer and ends the process. Selecting a tab maps its
 * index to Pages and swaps in the fragment from getPage; the center item instead opens
 * CreativityActivity.
 */
package com.alrifen.lty.homepage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrifen.lty.R;
import com.alrifen.lty.activities.ActivitiesFragment;
import com.alrifen.lty.alme.AlmeFactory;
import com.alrifen.lty.alme.IViewManager;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.BottomTabItem;
import com.alrifen.lty.app.BottomTabRoundItem;
import com.alrifen.lty.app.CheckAppVersion;
import com.alrifen.lty.app.FakeFragment;
import com.alrifen.lty.app.HomePageInvateCodeDialog;
import com.alrifen.lty.app.IDialogActionListener;
import com.alrifen.lty.app.LTYConfirmDialog;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PageProvider;
import com.alrifen.lty.app.Pages;
import com.alrifen.lty.creativity.CreativityActivity;
import com.alrifen.lty.creativity.CreativityFragment;
import com.alrifen.lty.dynamic.DynamicFragment;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.profile.MyProfileFragment;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import dagger.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.cocos2dx.cpp.AlmeActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.ReplaceScene;

public class MainActivity extends BaseActivity implements PageProvider {
    /**
     * Key in default SharedPreferences read by showInvateCodeDialog; a missing key counts as true,
     * so the dialog shows by default.
     */
    public static final String SHOW_CHECK_INVATE_CODE = "showCheckInvateCode";

    //地理位置
    public float latitude = 0;
    /**
     * Both coordinates stay 0 until putGeoInfo finds a provider with a last known location.
     */
    public float longitude = 0;

    static {
        // Runs when the class loads, before any native method below can be called; if the library
        // is missing, loading throws UnsatisfiedLinkError.
        System.loadLibrary("MyGame");
    }
    public native int getWeather(float lat, float lon);
    public native void setGeoInfo(float lat, float lon);
    public native int setAlmeViewSize(int screenWidth, int screenHeight);
    public native void setupUserID(String strID, String Name);

    /**
     * Called from native code. If an AlmeActivity is recorded, it finishes it, sets the renderer's
     * pending scene and clears the static reference, so a repeat call does nothing.
     */
    public static void callback2(String fromNative) {
        System.out.println(" I was invoked by native method  ############# "+ fromNative  );

        //test for native to java
        if (AlmeActivity.thisActivity != null) {
            AlmeActivity.thisActivity.finish();
            Cocos2dxRenderer.replaceScene = ReplaceScene.ReplaceToFloatingView;
            AlmeActivity.thisActivity = null;
        }
    }
    /**
     * The instance callback only logs the string it receives from native code.
     */
    public void callback(String fromNative) {

        System.out.println(" I was invoked by native method  ############# (callback) "+ fromNative  );
    }

    private void putGeoInfo() {
        LocationManager locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);       //高精度
        criteria.setAltitudeRequired(false);                //无海拔要求
        criteria.setBearingRequired(false);                 //无方位要求
        criteria.setCostAllowed(true);                      //允许产生资费
        criteria.setPowerRequirement(Criteria.POWER_LOW);   //低功耗

        locationManager.getBestProvider(criteria, true);
        List<String> providerList = locationManager.getAllProviders();

        // Providers are tried in getAllProviders order, and the first one with a non-null last
        // known location is sent to native code, stored in the fields and ends the method. If none
        // has a location, or permission is denied (SecurityException), the exception is swallowed
        // and the fields keep their old values.
        try {
            for (int i = 0; i < providerList.size(); ++i) {
                Log.d("setGeoInfo", i + ":" + providerList.get(i));
                Location location = locationManager.getLastKnownLocation(providerList.get(i));
                if (location != null) {
                    Log.d("setGeoInfo", i + ":" + providerList.get(i) + ", " + (float)location.getLatitude() + ", " + (float)location.getLongitude());
                    setGeoInfo((float)location.getLatitude(), (float)location.getLongitude());

                    latitude = (float)location.getLatitude();
                    longitude = (float)location.getLongitude();

                    return;
                }
            }
        } catch (SecurityException ex1) {
        } catch (Exception ex2) {
        }
    }

    // 获取指定Path中的所有图片文件
    public List<String> getPictures(String strPath) {
        // Returns null rather than an empty list when listFiles returns null, for example when the
        // path is missing or is not a directory; callers must check for null. Only direct children
        // are scanned, with no recursion.
        List<String> list = new ArrayList<>();
        File file = new File(strPath);
        File[] allfiles = file.listFiles();

        if (allfiles == null){
            Log.d("justForTest", "allfiles is null");
            list = null;
        } else {
            for (int k = 0; k < allfiles.length; k++) {
                final File fi = allfiles[k];
                if(fi.isFile()) {
                    // The last dot is searched in the whole path. For "/p/a.PNG" the suffix ".PNG"
                    // lowercases to ".png" and is kept. A file with no dot in its name takes its
                    // suffix from a dotted folder name, which matches none of the five extensions.
                    int idx = fi.getPath().lastIndexOf(".");
                    if (idx <= 0) {
                        continue;
                    }
                    String suffix = fi.getPath().substring(idx);

                    if (suffix.toLowerCase().equals(".jpg") ||
                            suffix.toLowerCase().equals(".jpeg") ||
                            suffix.toLowerCase().equals(".bmp") ||
                            suffix.toLowerCase().equals(".png") ||
                            suffix.toLowerCase().equals(".gif") ){
                        list.add(fi.getPath());
                    }
                }
            }
        }

        return list;
    }

    /**
     * Only logs what getPictures finds in the public pictures folder and in the storage root, with
     * null results logged separately; nothing is returned or kept.
     */
    public void justForTest() {
        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String publicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Log.d("justForTest", "externalStoragePath: " + externalStoragePath + ", publicPath: " + publicPath);


        List<String> pictures = getPictures(publicPath);
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); ++i ) {
                Log.d("justForTest", "Picture " + (i + 1) + ": " + pictures.get(i));
            }
        } else {
            Log.d("justForTest", "pictures is null");
        }

        List<String> files = getPictures(externalStoragePath);
        if (files != null) {
            for (int i = 0; i < files.size(); ++i ) {
                Log.d("justForTest", "File " + (i + 1) + ": " + files.get(i));
            }
        } else {
            Log.d("justForTest", "files is null");
        }

        // The storage root is listed only while storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File[] newfiles = Environment.getExternalStorageDirectory().listFiles();

            if (newfiles == null) {
                Log.d("justForTest", "newfiles is null");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar height is found by its framework resource name; if that lookup fails it
        // stays 0 and the full height is used. Example: heightPixels 1920 with a 72 px bar gives
        // ScreenStaff.height 1848.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        ScreenStaff.width = dm.widthPixels;
        ScreenStaff.height = dm.heightPixels - statusBarHeight;

        // The native renderer receives the same size, with the status bar already taken out.
        Cocos2dxRenderer.screenWidth = ScreenStaff.width;
        Cocos2dxRenderer.screenHeight = ScreenStaff.height;

        Log.d("SpineTestMain", "屏幕尺寸2：宽度 = " + ScreenStaff.width + "高度 = " + ScreenStaff.height + "密度 = " + dm.densityDpi);

        Log.d("SpineTestMain", "----MainActivity.onCreate()----");
        setContentView(R.layout.activity_main);
        // Binding must come before setupBottomBar, which uses the bound bottomTab.
        ButterKnife.bind(this);

        setupBottomBar();

        CheckPermission.checkPermission(this);

        boolean permission = CheckPermission.getAppFloatingWindowPermission(this);

        // Without the floating-window permission, showAlmeValue is stored as false and the version
        // check waits until the dialog's OK button is pressed; with permission, it runs at once.
        if (!permission) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            // commit() writes synchronously, so the read on the next line returns the false just
            // stored.
            editor.putBoolean("showAlmeValue",false).commit();

            boolean value = sp.getBoolean("showAlmeValue",true);

            //  test permission
            Log.d("SpineTestMain","---- check error ----" + "value:" + value);

            final LTYConfirmDialog dialog = new LTYConfirmDialog();
            dialog.setActionListener(new IDialogActionListener() {
                @Override
                public void onOkClicked() {

                    checkVersion();
                }
            });
            dialog.show(getSupportFragmentManager(), "FloatingWindowPermissionHintDialog");
        } else {
            checkVersion();
        }

        Log.d("dataStoreTest", "dataStoreTest userId: " + dataStore.getUserId() + ", name:" + dataStore.getUserName() );
        setupUserID(dataStore.getUserId(), dataStore.getUserName());

        putGeoInfo();

        // Set main Alme view
        AlmeFactory.createViewManager(this);
        IViewManager theViewManager = AlmeFactory.instanceOfVM();
        theViewManager.getActivityManager().startActivityForAlme(this);

        justForTest();

    }
/**
 * Shows the invite-code dialog only while SHOW_CHECK_INVATE_CODE is true or missing; nothing in
 * this class writes that key.
 */
private void showInvateCodeDialog(String userid){

    SharedPreferences sp =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    boolean showAlme = sp.getBoolean(SHOW_CHECK_INVATE_CODE,true);
    if(showAlme){

        Log.d("robin invate dialog", "invate");
        HomePageInvateCodeDialog inviteCodeDialog = new HomePageInvateCodeDialog(this,userid);

        inviteCodeDialog.show();

    }

}
private void checkVersion(){

    // for check version

    Log.d("ckeck version autologin", "robin");

    // The version check is given this activity and the injected serverAPI.
    CheckAppVersion checkversion = new CheckAppVersion(this,serverAPI);

    checkversion.CheckVersion(this);
}

    @Override
    protected void onDestroy() {
        // Teardown runs in order: the media player is cleared, the native renderer is finished and
        // destroyed, and the view manager is disposed. Then the activity finishes and the process
        // is killed, which ends every other activity and service in it as well.
        super.onDestroy();

        if (ltyMediaPlayer != null) {
            ltyMediaPlayer.clear();
        }

        Log.d("SpineTestMain", "----MainActivity.onDestroy()----");

        // Native call
        Cocos2dxRenderer.appFinish();
        Cocos2dxRenderer.nativeDestroy();

        // Remove main Alme view
        AlmeFactory.disposeVM();

        finish();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d("SpineTestMain", "----MainActivity.onStart()----");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d("SpineTestMain", "----MainActivity.onStop()----");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("robin test Mainactivity", "test");
        // Two flags set elsewhere pick a tab on return. The my-product flag wins over the index
        // flag, and each is cleared after use so it acts only once.
        if(Utils.getGotoMYproductStatus()){

            Log.d("robin test Mainactivity", "show myproduct");
            getNavigationController().setSelect(Pages.PROFILE.ordinal(),-2);
            Utils.setGotoMYproductStatus(false);
        }else if(Utils.getGotoIndexStatus()){

            Log.d("robin test Mainactivity", "show index");
            getNavigationController().setSelect(Pages.HOME.ordinal());
            Utils.setGotoIndexStatus(false);
        }else{

            Log.d("robin test Mainactivity", "not show myproduct");
        }
        Log.d("SpineTestMain", "----MainActivity.onResume()----");

        // Show main Alme view
        IViewManager theViewManager = AlmeFactory.instanceOfVM();
        theViewManager.showAlme();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hide main Alme view
        IViewManager theViewManager = AlmeFactory.instanceOfVM();
        theViewManager.hideAlme();

        Log.d("SpineTestMain", "-- MainActivity.onPause() --");
    }

    @BindView(R.id.tab)
    PageNavigationView bottomTab;

    private NavigationController navigationController;

    /**
     * Dagger Lazy makes each fragment on its first get() and returns that same instance
     * afterwards, so switching tabs reuses fragments.
     */
    @Inject
    Lazy<HomeFragment> homeFragmentProvider;

    @Inject
    Lazy<ActivitiesFragment> activitiesFragmentProvider;

    @Inject
    Lazy<CreativityFragment> creativityFragment;

    @Inject
    Lazy<MyProfileFragment> myProfileFragment;

    @Inject
    Lazy<DynamicFragment> dynamicFragment;

    @Inject
    DataStore dataStore;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    LtyMediaPlayer ltyMediaPlayer;

    public NavigationController getNavigationController() {
        return navigationController;
    }

    private void setupBottomBar() {
        // set center item
        BaseTabItem centerItem = newRoundItem(
                R.drawable.ic_creativity,
                R.drawable.ic_creativity,
                getString(R.string.tab_creativity)
        );


        navigationController = bottomTab.custom()
                .addItem(newItem(R.drawable.ic_home, R.drawable.ic_home_pressed, getString(R.string.tab_home)))
                .addItem(newItem(R.drawable.ic_activity, R.drawable.ic_activity_pressed, getString(R.string.tab_activity)))
                .addItem(centerItem)
                .addItem(newItem(R.drawable.ic_dynamic, R.drawable.ic_dynamic_pressed, getString(R.string.tab_dynamic)))
                .addItem(newItem(R.drawable.ic_me, R.drawable.ic_me_pressed, getString(R.string.tab_me)))
                .build();

        // Center view listener
        centerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reveal starts from a zero-size rectangle at the item's center; for a 200x100
                // item that is the point (100, 50).
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeClipRevealAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                ActivityCompat.startActivity(v.getContext(), new Intent(v.getContext(), CreativityActivity.class), compat.toBundle());
            }
        });


        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                startFragment(getPage(Pages.getPagesFromIndex(index)));
            }

            @Override
            public void onRepeat(int index) {

            }
        });

        // The home fragment is added only when the container is empty, so a fragment the manager
        // has already restored is not stacked with a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContextViewId());
        if (fragment == null) {
            startFragment(homeFragmentProvider.get());
        }
    }

    /**
     * Plain tab item: gray text normally and a fixed custom color when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        BottomTabItem mainTab = new BottomTabItem(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff4161ff);
        return mainTab;
    }


    /**
     * Round center item, with the same text colors as newItem.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        BottomTabRoundItem mainTab = new BottomTabRoundItem(this);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff4161ff);
        return mainTab;
    }

    @Override
    protected int getContextViewId() {
        return R.id.main_content;
    }

    /**
     * HOME, ACTIVITY, DYNAMIC and PROFILE return their lazily cached fragments. Any other page
     * gets a new FakeFragment with a fixed label on each call.
     */
    @Override
    public Fragment getPage(Pages page) {
        Fragment fragment;
        switch (page) {
            case HOME:
                fragment = homeFragmentProvider.get();
                break;
            case ACTIVITY:
                fragment = activitiesFragmentProvider.get();
                break;
            case DYNAMIC:   // 动态界面
                fragment = dynamicFragment.get();
                break;
            case PROFILE:   // 我界面
                fragment = myProfileFragment.get();
                break;
            default:
                fragment = com.alrifen.lty.app.FakeFragment.newInstance("-------- 创作界面 ----------");
        }
        return fragment;
    }

    @Keep
    private void updateTimer() {
        Log.d("SpineTestMain", "Spine--updateTimer()");
    }


}
