/*
 * Tests the SMS code button on all three screens that use it, registration and its checks in
 * order, and the terms page the server serves.
 */
package com.alrifen.lty.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Device;
import com.alrifen.lty.LtyTestRunner;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.login.RegisterActivity;
import com.alrifen.lty.login.TermActivity;

import org.junit.Test;

/** SMS code, register, privacy terms. */
public class RegisterTest extends AppTest {
    /**
     * Not among the seeded users, so it can register; 13700000002 stands for a different phone
     * below.
     */
    private static final String NEW_PHONE = "13700000001";

    @Test
    public void smsCodeOnRegisterFindAndBindScreens() {
        // Installing the clients is needed so the wechat row leads to the bind screen.
        Steps.toLogin(device.install(Device.CLIENTS));
        // Each row gives the button that opens a screen, that screen's phone field and its code
        // button.
        String[][] screens = {
                {"register_btn", "register_phone_num", "register_get_code"},
                {"find_password", "find_pass_phone_num", "register_count_down"},
                {"wechat_login", "bind_phone_num", "bind_count_down"}};
        for (String[] screen : screens) {
            device.tap(screen[0]).waitFor(screen[2], 5);
            // A seven-digit number fails the format check before any request is made.
            device.type(screen[1], "1380000").tap(screen[2]);
            Steps.toast(device, "手机号格式错误");
            device.type(screen[1], NEW_PHONE).tap(screen[2]).waitFor("toast: 验证码已发送", 5);
            TextView button = (TextView) device.find(screen[2], 0);
            // A sent code turns the button into a disabled countdown, e.g. 59秒后重发.
            assertTrue(button.getText().toString(), button.getText().toString().matches("\\d+秒后重发"));
            assertFalse(button.isEnabled());
            // Back returns to login so the next row starts from there.
            device.back();
        }
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        Steps.toLogin(device).tap("register_btn").type("register_phone_num", NEW_PHONE).tap("register_get_code");
        device.waitFor("toast: 验证码已发送", 5);
        device.type("register_code", Steps.smsCode()).type("register_nick_name", "春风词人")
                .type("register_password", "abc1234").type("register_reinput_password", "abc1234").tap("register_btn");
        device.waitFor("toast: 注册成功", 5).front(LoginActivity.class);

        device.type("login_phone_num", NEW_PHONE).type("login_password", "abc1234").tap("login_btn");
        device.waitFor("编辑推荐", 10).front(MainActivity.class);
        device.tap("我的").waitFor("profile_owner_name: 春风词人", 5);
    }

    @Test
    public void registerChecksInOrder() {
        // Each tap fixes one field and shows the next check in order: format, code present, code
        // right, same phone, nickname, length, match.
        Steps.toLogin(device).tap("register_btn").type("register_phone_num", "12345").tap("register_btn");
        Steps.toast(device, "手机号格式错误");
        device.type("register_phone_num", NEW_PHONE).tap("register_btn");
        Steps.toast(device, "请输入验证码");
        device.type("register_code", "1").tap("register_btn");
        Steps.toast(device, "验证码错误");
        device.tap("register_get_code").waitFor("toast: 验证码已发送", 5);
        device.type("register_code", Steps.smsCode()).type("register_phone_num", "13700000002").tap("register_btn");
        Steps.toast(device, "手机号与接收验证码的号码不一致");
        device.type("register_phone_num", NEW_PHONE).tap("register_btn");
        Steps.toast(device, "昵称无效");
        device.type("register_nick_name", "青山P").type("register_password", "12345").tap("register_btn");
        Steps.toast(device, "密码须为6到12位");
        device.type("register_password", "1234567").type("register_reinput_password", "7654321").tap("register_btn");
        Steps.toast(device, "两次密码不一致");
        device.type("register_reinput_password", "1234567").tap("register_btn");
        // Only after every local check passes does the server's own refusal show, and the screen
        // stays on registration.
        device.waitFor("toast: 昵称已被使用", 5).front(RegisterActivity.class);
    }

    @Test
    public void termsShowThePageTheServerServes() {
        Steps.toLogin(device).tap("register_btn").tap("term");
        TermActivity term = device.front(TermActivity.class);
        assertTrue(device.screen().contains("simple_top_bar_title: 用户协议"));
        String path = "luotianyi/public/doc/privatePolicyInfo.html";
        WebView web = term.findViewById(com.alrifen.lty.R.id.term_web_view);
        // The page loaded is the server's base URL plus this path, so the terms come from the
        // server and not from the app.
        assertEquals(LtyTestRunner.server().baseUrl() + path, shadowOf(web).getLastLoadedUrl());
        // The server really serves that page with the privacy policy text in it.
        assertTrue(Server.get(path).contains("隐私政策"));
    }
}
