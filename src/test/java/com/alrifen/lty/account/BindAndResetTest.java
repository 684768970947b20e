/*
 * Walks through binding a third-party account to a phone, finishing a new account's profile, and
 * resetting a password, checking both the screens and the server's answers afterwards.
 */
package com.alrifen.lty.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Device;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.login.FindPasswordActivity;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.login.RegisterActivity;
import com.alrifen.lty.utils.Utils;

import org.junit.Test;

/** Bind a phone, complete the profile, reset a forgotten password. */
public class BindAndResetTest extends AppTest {
    /** Third-party sign-in of an unbound account, on to the bind screen, and an SMS code for this phone. */
    private void bindScreenWithCode(String button, String phone) {
        // Third-party buttons only lead on when the clients are installed; waiting for the
        // countdown button means the bind screen is up.
        Steps.toLogin(device.install(Device.CLIENTS)).tap(button).waitFor("bind_count_down", 5);
        // The toast confirms the server accepted the code request, so Steps.smsCode() has a code
        // to give.
        device.type("bind_phone_num", phone).tap("bind_count_down").waitFor("toast: 验证码已发送", 5);
    }

    @Test
    public void bindWechatToAnExistingPhone() {
        bindScreenWithCode("wechat_login", "13800000003");
        // A wrong code must be refused before the right one is tried on the same screen.
        device.type("bind_code", "000000").tap("bind_phone_btn");
        Steps.toast(device, "验证码错误");
        device.type("bind_code", Steps.smsCode()).tap("bind_phone_btn").waitFor("编辑推荐", 10);
        device.front(MainActivity.class);
        device.tap("我的").waitFor("profile_owner_name: 星尘填词", 5);
        // Login type 2 with the same id now answers with the existing user, proving the server
        // stored the binding and not only the app.
        String answer = Server.post("User/userLoginOtherType", "loginType", "2", "id", "wechat_1");
        assertTrue(answer, answer.contains("\"result\":1") && answer.contains("星尘填词"));
    }

    @Test
    public void bindNewPhoneThenCompleteTheProfile() {
        // An unknown phone, so binding leads to profile completion instead of straight into the
        // app.
        bindScreenWithCode("qq_login", "13912345678");
        device.type("bind_code", Steps.smsCode()).tap("bind_phone_btn").waitFor("toast: 请完善个人信息", 5);
        device.front(RegisterActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("simple_top_bar_title: 完善信息"));
        // The phone is already known from binding, so the register screen hides its phone field
        // here.
        assertFalse(screen, screen.contains("register_phone_num"));
        device.type("register_nick_name", "企鹅新人").type("register_password", "6543").tap("register_btn");
        Steps.toast(device, "密码须为6到12位");
        device.type("register_password", "654321").type("register_reinput_password", "654321").tap("register_btn");
        device.waitFor("编辑推荐", 10).front(MainActivity.class);
        device.tap("我的").waitFor("profile_owner_name: 企鹅新人", 5);
        // The password goes to the server as its md5 hash, the same form the app sends.
        String answer = Server.post("User/userLogin", "phone", "13912345678", "password", Utils.md5("654321"));
        assertTrue(answer, answer.contains("\"result\":1"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        Steps.toLogin(device).tap("find_password").type("find_pass_phone_num", "13800000004").tap("register_count_down");
        device.waitFor("toast: 验证码已发送", 5);
        device.type("find_pass_code", Steps.smsCode()).tap("find_pass_next_btn");
        // After a valid code the same screen turns into its second step, with the button reading
        // 完成.
        assertTrue(device.screen().contains("find_pass_next_btn: 完成"));
        // On the second step the phone and code fields take the new password and its repeat, here
        // both abcdefg.
        device.type("find_pass_phone_num", "abcdefg").type("find_pass_code", "abcdefg").tap("find_pass_next_btn");
        device.waitFor("toast: 密码已重置", 5).front(LoginActivity.class);

        // The old password must now fail with the server's reason shown, and only the new one
        // opens the main screen.
        device.type("login_phone_num", "13800000004").type("login_password", PASSWORD).tap("login_btn");
        device.waitFor("login_error: 密码错误", 5);
        device.type("login_password", "abcdefg").tap("login_btn").waitFor("编辑推荐", 10).front(MainActivity.class);
    }

    @Test
    public void resetPasswordChecks() {
        Steps.toLogin(device).tap("find_password").type("find_pass_phone_num", "13800000004").tap("find_pass_next_btn");
        // Tapping next with no code is caught first, before any code has been requested.
        Steps.toast(device, "请输入验证码");
        device.tap("register_count_down").waitFor("toast: 验证码已发送", 5);
        device.type("find_pass_code", "12").tap("find_pass_next_btn");
        Steps.toast(device, "验证码错误");
        // A valid code for a different phone than the one that received it is refused.
        device.type("find_pass_phone_num", "13800000005").type("find_pass_code", Steps.smsCode()).tap("find_pass_next_btn");
        Steps.toast(device, "手机号与接收验证码的号码不一致");
        // Back to the receiving phone, which passes and moves to the password step.
        device.type("find_pass_phone_num", "13800000004").tap("find_pass_next_btn");
        // Three characters are below the six-character minimum.
        device.type("find_pass_phone_num", "abc").type("find_pass_code", "abc").tap("find_pass_next_btn");
        Steps.toast(device, "密码须为6到12位");
        // Two valid lengths that differ in the last letter must be caught as a mismatch.
        device.type("find_pass_phone_num", "abcdefg").type("find_pass_code", "abcdefh").tap("find_pass_next_btn");
        Steps.toast(device, "两次密码不一致");
        device.front(FindPasswordActivity.class);
    }
}
