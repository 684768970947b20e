/*
 * Tests the floating character that the app shows over other windows while the main screen is in
 * front. Her overlay views are found through WindowManagerGlobal by window type, and taps and
 * drags are sent to them directly. A tap adds girl-home and close buttons as more overlays, and
 * girl-home opens a full-screen cocos scene. The engine's Java entry points are called by hand, as
 * the scene would call them. Other tests cover the settings switch, the overlay permission and the
 * last known location read at start.
 */
package com.alrifen.lty.alme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Switch;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Device;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.ScreenStaff;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.ReplaceScene;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** The floating Alme character: her engine, her overlay window and its buttons, her cocos scene. */
public class AlmeTest extends AppTest {

    /** The overlay windows shown, in the order added: Alme, then her girl-home and close buttons. */
    private static List<View> overlays() {
        // Only TYPE_APPLICATION_OVERLAY windows are kept, so activity windows and dialogs are left
        // out. The order of getWindowViews gives the indexes the tests use: 0 for her, 1 for
        // girl-home and 2 for close.
        List<View> found = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (params(view).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(view);
            }
        }
        return found;
    }

    private static WindowManager.LayoutParams params(View view) {
        return (WindowManager.LayoutParams) view.getLayoutParams();
    }

    /** A finger on Alme, moved by (dx, dy), then lifted; (0, 0) is a tap. */
    private void drag(View alme, int dx, int dy) {
        // The finger goes down at (60, 60), inside her view. With (0, 0), down and up land on the
        // same point and count as a tap.
        device.drag(alme, 60, 60, 60 + dx, 60 + dy);
    }

    private void logIn() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
    }

    /** Taps Alme, then her girl-home button: the full-screen cocos scene. */
    private void openScene() {
        // Once she is tapped, index 1 is the girl-home button. settle lets the scene's activity
        // start.
        drag(overlays().get(0), 0, 0);
        overlays().get(1).performClick();
        device.settle();
    }

    @Test
    public void mainStartsTheEngineAndShowsAlme() {
        // The fix is set before logging in because the main screen reads it when it starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(104.0);
        shadowOf((LocationManager) device.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        logIn();
        // the libGDX AlmeActivity and the cocos SpineViewActivity handed their views over and finished
        MainActivity main = device.front(MainActivity.class);
        assertEquals(1, overlays().size());
        assertSame(overlays().get(0), AlmeFactory.instanceOfVM().getGLView());
        assertTrue(AlmeFactory.instanceOfVM().getCocosView() instanceof Cocos2dxGLSurfaceView);
        assertEquals(30.5f, main.latitude, 0.001f);
        assertEquals(104.0f, main.longitude, 0.001f);
    }

    @Test
    public void almeShowsOnlyWhileMainIsInFront() {
        logIn();
        assertEquals(1, overlays().size());
        device.tap("活动").waitFor("春日填词大赛", 5).tap("activities_poster", 0).waitFor("春日序曲", 5);
        // Opening another screen removes her; going back to the main screen adds her again.
        assertTrue(overlays().isEmpty());
        device.back();
        device.front(MainActivity.class);
        assertEquals(1, overlays().size());
    }

    @Test
    public void dragAndTapAlme() {
        logIn();
        View alme = overlays().get(0);
        drag(alme, 0, 0);
        // A tap adds the two buttons, giving three overlays in all.
        assertEquals(3, overlays().size());
        View girlHome = overlays().get(1);
        // dragged up-left past the screen's edges, with the girl-home button above her
        drag(alme, -200, -200);
        device.waitSeconds(3);
        // After the drag settles, x is clamped to the left edge and the button sits at the top.
        // Her y equals the button's height: with a button of height h, she is at y = h, just below
        // it.
        assertEquals(0, params(alme).x);
        assertEquals(0, params(girlHome).y);
        assertEquals(params(alme).y, params(girlHome).height);
        // dragged down-right past the edges
        drag(alme, 600, 800);
        device.waitSeconds(3);
        // On the right, her x is the screen width minus her width, so her right side meets the
        // edge. At the bottom she only has to end within the screen height.
        assertEquals(ScreenStaff.width - params(alme).width, params(alme).x);
        assertTrue(params(alme).y + params(alme).height <= ScreenStaff.height);
        drag(alme, 0, 0);
        assertEquals(1, overlays().size());
    }

    @Test
    public void girlHomeOpensTheCocosScene() {
        logIn();
        openScene();
        org.cocos2dx.cpp.AlmeActivity scene = device.front(org.cocos2dx.cpp.AlmeActivity.class);
        ViewGroup content = scene.findViewById(android.R.id.content);
        // The cocos view is moved into the scene activity's content as its first child, and the
        // renderer is told to switch to the girl scene.
        assertSame(AlmeFactory.instanceOfVM().getCocosView(), content.getChildAt(0));
        assertEquals(ReplaceScene.ReplaceToGirl, Cocos2dxRenderer.replaceScene);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void closeButtonAndPocketGirlSwitch() {
        logIn();
        drag(overlays().get(0), 0, 0);
        // Close removes her and leaves the switch off. Going back alone does not return her.
        // Switching on shows her once main is in front again, while switching off removes her at
        // once.
        overlays().get(2).performClick();
        device.settle();
        assertTrue(overlays().isEmpty());
        device.tap("我的").tap("设置");
        assertFalse(((Switch) device.find("pocket_girl", 0)).isChecked());
        device.back();
        assertTrue(overlays().isEmpty());
        device.tap("设置").tap("pocket_girl").back();
        assertEquals(1, overlays().size());
        device.tap("设置").tap("pocket_girl");
        assertTrue(overlays().isEmpty());
        device.back();
        assertTrue(overlays().isEmpty());
    }

    @Test
    @Config(shadows = {OverlayPermission.AppOps.class, OverlayPermission.Packages.class})
    public void withoutOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        // A newer server version raises the update dialog as well, so the test can check that it
        // waits behind the permission dialog.
        Server.set("version", "1.1.0");
        device.logIn(PHONE, PASSWORD).waitFor("需要悬浮窗权限", 10);
        assertTrue(overlays().isEmpty());
        // the version check waits for the dialog's button
        assertFalse(device.screen().contains("发现新版本"));
        device.tap("知道了").waitFor("发现新版本", 5).tap("以后再说");
        device.tap("我的").tap("设置").tap("pocket_girl");
        assertTrue(device.screen().contains("需要悬浮窗权限"));
        // Without the permission, the switch only brings the dialog back and stays off.
        assertFalse(((Switch) device.find("pocket_girl", 0)).isChecked());
        device.tap("知道了");
        // given the permission, the switch turns her on
        ShadowSettings.setCanDrawOverlays(true);
        device.tap("pocket_girl").back();
        assertEquals(1, overlays().size());
    }

    @Test
    public void shareFromTheScene() {
        device.install(Device.CLIENTS);
        // Sharing from the scene needs an installed client and storage permission, and both are
        // given here.
        shadowOf(device.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn();
        openScene();
        // what the engine calls when the user shares the scene's picture
        org.cocos2dx.cpp.AlmeActivity.callJavaToShare("weibo", "/sdcard/alme.png", "和看板娘的合影");
        device.settle();
        assertEquals("toast: 分享成功\n", device.newToasts());
    }

    @Test
    public void shareFromTheSceneNeedsClientAndStorage() {
        logIn();
        openScene();
        org.cocos2dx.cpp.AlmeActivity.callJavaToShare("weixin", "/sdcard/alme.png", "和看板娘的合影");
        device.settle();
        // With no client installed, the toast names the missing client. Once the clients are
        // installed, the missing storage permission is reported instead.
        assertEquals("toast: 未安装微信\n", device.newToasts());
        device.install(Device.CLIENTS);
        org.cocos2dx.cpp.AlmeActivity.callJavaToShare("qq", "/sdcard/alme.png", "和看板娘的合影");
        device.settle();
        assertEquals("toast: 需要存储权限才能分享\n", device.newToasts());
    }

    @Test
    public void leavingTheSceneBringsAlmeBack() {
        logIn();
        openScene();
        // what the engine calls when the user leaves the scene
        MainActivity.callback2("exit");
        device.settle();
        device.front(MainActivity.class);
        // Leaving brings main to the front, switches the renderer back to the floating view and
        // shows her overlay again.
        assertEquals(ReplaceScene.ReplaceToFloatingView, Cocos2dxRenderer.replaceScene);
        assertEquals(1, overlays().size());
    }
}
