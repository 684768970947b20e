/*
 * Runs the login screen: phone-and-password login, login through three third-party platforms via
 * ShareSDK, and links to registration and password recovery. Every successful path stores the
 * returned LoginModel in dataStore and calls showLoading, which fades the form into a loading
 * view. When that animation ends, prefetchData loads user data through userRepository and
 * navigateToMain opens MainActivity, whether the prefetch succeeds or fails. Third-party login has
 * two stages: thirdPartyAuthorize gets the platform's user id, then thirdPartyLogin asks the
 * server, which may send the user to BindPhoneActivity. The phone number of the last successful
 * password login is saved under "PHONE_NUM" and filled in on the next start.
 */
package com.alrifen.lty.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.http.LoginModel;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_num) EditText phoneNum;
    @BindView(R.id.login_password) EditText password;
    @BindView(R.id.login_error) TextView loginError;
    @BindView(R.id.loading_after_login) View loading;
    @BindView(R.id.login_container) View loginContainer;

    @NonNull
    private CompositeDisposable compositeDisposable;

    @Inject LtyServerAPI serverAPI;

    @Inject Context context;

    @Inject DataStore dataStore;

    @Inject UserRepository userRepository;

    /**
     * Starts false, meaning the password is masked. The toggle flips it after swapping the
     * transformation and the icon.
     */
    private boolean isPasswordShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        String phone = Utils.getConfigKey(context, "PHONE_NUM");
        if (!TextUtils.isEmpty(phone)) {
            phoneNum.setText(phone);
        }
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @OnClick({R.id.login_btn,
            R.id.wechat_login,
            R.id.sina_login,
            R.id.qq_login,
            R.id.register_btn,
            R.id.login_show_hide_password,
            R.id.find_password})
    void onClick(final View view) {
        switch (view.getId()) {
            case R.id.login_show_hide_password:
                // HideReturnsTransformationMethod shows the password as plain text, while
                // PasswordTransformationMethod masks it again.
                if (isPasswordShown) {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.drawable.ic_hide_password);
                } else {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.drawable.ic_show_password);
                }
                isPasswordShown = !isPasswordShown;
                break;
            case R.id.login_btn:
                // Disabled so a double tap cannot send two login requests. Both the success and
                // the error consumer enable it again.
                view.setEnabled(false);
                // The password is hashed with Utils.md5 before sending. The phone number is sent
                // as typed, with no format check here.
                compositeDisposable.add(serverAPI.login(phoneNum.getText().toString(), Utils.md5(password.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull LoginModel loginModel) throws Exception {
                        // A result of "1" means success. On failure, the server's reason is shown
                        // inline in loginError rather than as a toast.
                        if (TextUtils.equals(loginModel.getResult(), "1")) {
                            dataStore.setLoginModel(loginModel);
                            // Saved only after a successful login, so a mistyped number is not
                            // filled in next time.
                            Utils.setConfigKey(context, "PHONE_NUM", phoneNum.getText().toString());
                            showLoading();
                        } else {
                            loginError.setText(loginModel.getReason());
                        }
                        view.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        Toast.makeText(context, getString(R.string.network_error_retry), Toast.LENGTH_SHORT).show();;
                        view.setEnabled(true);
                    }
                }));
                break;
            case R.id.wechat_login:
                if (Utils.isWeChatInstalled(context)) {
                    // The type strings "2", "3" and "4" tell the server which platform the user id
                    // belongs to. The same string is passed on to BindPhoneActivity as BIND_TYPE.
                    thirdPartyAuthorize(ShareSDK.getPlatform(Wechat.NAME), "2");
                } else {
                    Utils.showToastWithString(context, R.string.wechat_not_installed);
                }
                break;
            case R.id.sina_login:
                if (Utils.isSinaInstalled(context)) {
                    thirdPartyAuthorize(ShareSDK.getPlatform(SinaWeibo.NAME), "3");
                } else {
                    Utils.showToastWithString(context, R.string.sina_not_installed);
                }
                break;
            case R.id.qq_login:
                if (Utils.isQQInstalled(context)) {
                    thirdPartyAuthorize(ShareSDK.getPlatform(QQ.NAME), "4");
                } else {
                    Utils.showToastWithString(context, R.string.qq_not_installed);
                }
                break;
            case R.id.register_btn:
                Utils.goToPage(LoginActivity.this, RegisterActivity.class, 0, null);
                break;
            case R.id.find_password:
                Utils.goToPage(LoginActivity.this, FindPasswordActivity.class, 0, null);
                break;
        }
    }

    /**
     * The filter handles three cases. Result "1" passes through to the consumer. Status "2" opens
     * BindPhoneActivity with the user id and type and drops the response. Anything else shows the
     * server's reason. Only responses that pass are stored in dataStore.
     */
    private void thirdPartyLogin (final String type, final String userId) {
        compositeDisposable.add(serverAPI.thirdPartyLogin(type, userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Predicate<LoginModel>() {
            @Override
            public boolean test(LoginModel loginModel) throws Exception {
                boolean valid = false;
                if (TextUtils.equals(loginModel.getResult(), "1")) {
                    valid = true;
                } else if (TextUtils.equals(loginModel.getStatus(), "2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BIND_USER_ID", userId);
                    bundle.putString("BIND_TYPE", type);
                    Utils.goToPage(LoginActivity.this, BindPhoneActivity.class, 0, bundle);;
                } else {
                    Utils.showToastWithString(context, loginModel.getReason());
                }
                return valid;
            }
        })
        .subscribe(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
                dataStore.setLoginModel(loginModel);
                showLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Utils.showNetworkErrorToast(context);
            }
        }));
    }

    /**
     * Removes any still-valid authorization first, so each tap authorizes again. On completion,
     * the platform's stored user id goes to thirdPartyLogin; on error or cancel, only a toast is
     * shown.
     */
    private void thirdPartyAuthorize (final Platform platform, final String type) {
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String userId = platform.getDb().getUserId();
                thirdPartyLogin(type, userId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Utils.showToastWithString(context, throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Utils.showToastWithString(context, getString(R.string.login_cancel));
            }
        });
        platform.authorize();
    }

    /**
     * The form fades from 1 to 0 over 500 ms while the loading view fades from 0.5 to 1 over 1000
     * ms, so the set ends after 1000 ms. Adding the listener right after start() still catches
     * that end.
     */
    private void showLoading () {
        loading.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(loginContainer, "alpha", 1.0f, 0.0f);
        alpha.setDuration(500);
        ObjectAnimator loadingAlpha = ObjectAnimator.ofFloat(loading, "alpha", 0.5f, 1.0f);
        loadingAlpha.setDuration(1000);
        animatorSet.play(alpha).with(loadingAlpha);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                prefetchData();
            }
        });
    }

    private void prefetchData () {
        dataStore.getUserId();
        // Both callbacks go to MainActivity; on error a toast is shown first, so a failed prefetch
        // never keeps the user on the login screen.
        userRepository.prefetchData(new UserRepository.IPrefetch() {
            @Override
            public void onSuccess() {
                navigateToMain();
            }

            @Override
            public void onError() {
                Toast.makeText(context, context.getString(R.string.get_data_error), Toast.LENGTH_SHORT).show();
                navigateToMain();
            }
        });
    }

    private void navigateToMain () {
        // Passes FLAG_ACTIVITY_CLEAR_TASK to goToPage and then finishes this activity.
        Utils.goToPage(LoginActivity.this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending login requests so their callbacks no longer touch this destroyed
        // screen.
        compositeDisposable.clear();
    }
}
