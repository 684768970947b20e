/*
 * Tests phone login, how credentials travel to the server, and third-party sign-in.
 * Platform.outcome decides how each sign-in ends, and signInCompletes sets it back after every
 * test so the next one starts from a completing sign-in.
 */
package com.alrifen.lty.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Device;
import com.alrifen.lty.di.ServiceModule;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.login.BindPhoneActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.utils.Utils;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;

/** Phone login and third-party login. */
public class LoginTest extends AppTest {
    /**
     * Runs after every test, including one that fails partway with another outcome set.
     */
    @After
    public void signInCompletes() {
        Platform.outcome = Platform.COMPLETE;
    }

    @Test
    public void phoneLoginOpensMainAndPrefillsThePhoneNextTime() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10).front(MainActivity.class);
        Steps.logOut(device);
        // After logging out, the phone used last is already filled in on the login screen.
        assertTrue(device.screen().contains("login_phone_num: " + PHONE));
    }

    @Test
    public void passwordsGoInTheFormBodyNotInTheAddress() throws Exception {
        List<Request> sent = new ArrayList<>();
        // The app's private static builder is used with an interceptor added, so the real request
        // setup is what gets inspected; invoke takes null because the method is static.
        Method retrofit = ServiceModule.class.getDeclaredMethod("retrofit", OkHttpClient.class);
        retrofit.setAccessible(true);
        // Records each request before passing it on, so the server still answers normally.
        LtyServerAPI api = ((Retrofit) retrofit.invoke(null, new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build())).create(LtyServerAPI.class);
        assertEquals("1", api.login(PHONE, Utils.md5(PASSWORD)).blockingFirst().getResult());
        api.register("13912345678", "abcdef1", "新人").blockingFirst();
        api.resetPassword("13912345678", "abcdef2").blockingFirst();
        api.modifyPassword("1", PASSWORD, "abcdef3").blockingFirst();
        api.uploadUserInfo("13912345679", "abcdef4", "新人二", "1", "qq_2").blockingFirst();
        // Five calls, one request each; a retry or extra call would change this count.
        assertEquals(5, sent.size());
        for (Request request : sent) {
            // A null query means no parameter at all in the address.
            assertNull(request.url().toString(), request.url().query());
            Buffer body = new Buffer();
            request.body().writeTo(body);
            // Matches password=, newPassword= and similar names, so each form body has to carry
            // some password field.
            assertTrue(body.readUtf8().contains("assword="));
        }
    }

    @Test
    public void wrongLoginShowsTheServersReasonAndTheEyeTogglesMasking() {
        Steps.toLogin(device).type("login_phone_num", PHONE).type("login_password", "654321").tap("login_btn");
        device.waitFor("login_error: 密码错误", 5);
        device.type("login_phone_num", "13899999999").type("login_password", PASSWORD).tap("login_btn");
        device.waitFor("login_error: 该手机号未注册", 5).front(LoginActivity.class);

        // Index 0 takes the first view with this id; the same EditText is checked as the eye
        // toggles back and forth.
        EditText password = (EditText) device.find("login_password", 0);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        device.tap("login_show_hide_password");
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        device.tap("login_show_hide_password");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void boundWeiboAccountLogsIn() {
        // The seeded weibo account is already bound, so sign-in goes straight into the app as its
        // user.
        Steps.toLogin(device.install(Device.CLIENTS)).tap("sina_login").waitFor("编辑推荐", 10);
        device.front(MainActivity.class);
        device.tap("我的").waitFor("profile_owner_name: 星尘填词", 5);
    }

    @Test
    public void thirdPartyNotInstalledCancelErrorAndUnbound() {
        // Without the clients installed, each button stops at a not-installed toast.
        Steps.toLogin(device).tap("wechat_login");
        Steps.toast(device, "未安装微信");
        device.tap("sina_login");
        Steps.toast(device, "未安装微博");
        device.tap("qq_login");
        Steps.toast(device, "未安装QQ");

        device.install(Device.CLIENTS);
        // With clients installed, cancel and error each end in their own toast; only complete goes
        // on, here to the bind screen for an unbound wechat account.
        Platform.outcome = Platform.CANCEL;
        device.tap("qq_login");
        Steps.toast(device, "已取消登录");
        Platform.outcome = Platform.ERROR;
        device.tap("qq_login");
        Steps.toast(device, "授权失败");

        Platform.outcome = Platform.COMPLETE;
        device.tap("wechat_login").waitFor("simple_top_bar_title: 绑定手机号", 5).front(BindPhoneActivity.class);
    }
}
