/*
 * Checks the points page and the top-up flow, reading each result on screen and from the server.
 * openTopUp() goes from the Me tab to the top-up page and waits for its option list. Each payment
 * test then starts one payment and checks that the balance stays at 30, both on screen and in
 * userPoints, since no payment finishes.
 */
package com.alrifen.lty.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alrifen.lty.Device;
import com.alrifen.lty.R;
import com.alrifen.lty.Server;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.profile.MyPointsActivity;
import com.alrifen.lty.profile.PointsRuleActivity;

import org.junit.Test;

/** Points balance, history and rules; top up by WeChat Pay or Alipay, which never completes. */
public class PointsTest extends MeBase {

    private void openTopUp() {
        openMe();
        device.tap("my_profile_points").tap("top_up_container").waitFor("top_up_points: 300积分", 5);
    }

    @Test
    public void pointsBalanceHistoryAndRules() {
        // The seeded balance of 30, less these 20 points, plus the 5 from check-in, gives the 15
        // shown.
        Server.post("OrigSong/downloadOrigSongFiles", "userId", "1", "origSongId", "3", "points", "20");
        openMe();
        device.tap("签到").waitFor("积分 15", 5);
        device.tap("my_profile_points").waitFor("points_change_value: -20", 5);
        device.front(MyPointsActivity.class);
        assertShows(device.screen(), "my_points_num: 15", "获取原曲《夏夜星河》", "每日签到", "points_change_value: +5");

        device.tap("points_rules");
        // The rules page is a WebView; its last loaded URL is read through the Robolectric shadow,
        // then fetched from the server to check its text.
        WebView page = device.front(PointsRuleActivity.class).findViewById(R.id.points_rules_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(LtyAPI.BASE_URL + "public/doc/pointRuleInfo.html", url);
        assertShows(Server.get(url), "积分规则", "每日签到：+5");
    }

    @Test
    public void weChatPayIsPreparedButNeverCompletes() {
        device.install(Device.CLIENTS);
        openTopUp();
        assertShows(device.screen(), "top_up_current_points: 30", "top_up_points: 60积分", "top_up_pay_amount: ¥6",
                "top_up_pay_amount: ¥30");
        device.tap("top_up_pay_amount", 1).tap("微信支付").waitSeconds(2);
        assertFalse(device.newToasts().contains("支付成功"));
        // The app's prepay was the server's first order, so the next one is the second.
        assertShows(Server.post("WechatPay/orderInfo", "userId", "1", "productId", "2"), "\"prepayid\":\"wx2\"");
        // After going back and reopening, the page still shows 30.
        device.back().tap("top_up_container").waitFor("top_up_current_points: 30", 5);
        assertShows(Server.post("NewSong/getMyMainPageInfo_new", "userId", "1"), "\"userPoints\":30");
    }

    @Test
    public void weChatPayWithoutWeChatIsRefused() {
        openTopUp();
        device.tap("top_up_pay_amount", 0).tap("微信支付").waitSeconds(1);
        assertShows(device.newToasts(), "未安装微信");
        // The test's own order gets wx1, so the app asked for no prepay when WeChat is missing.
        assertShows(Server.post("WechatPay/orderInfo", "userId", "1", "productId", "1"), "\"prepayid\":\"wx1\"");
    }

    @Test
    public void alipayAnswersUnpaid() {
        openTopUp();
        device.tap("top_up_points", 0).tap("支付宝").waitFor("toast: 支付失败", 10);
        // The test's order gets ali2, which shows the app made the first Alipay order before the
        // unpaid answer.
        assertShows(Server.post("AliPay/orderInfo", "userId", "1", "productId", "1", "amount", "6", "subject", "60"), "out_trade_no=ali2");
        assertShows(Server.post("NewSong/getMyMainPageInfo_new", "userId", "1"), "\"userPoints\":30");
        assertShows(device.screen(), "top_up_current_points: 30");
    }
}
