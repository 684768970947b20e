/*
 * Runs the screen that links a phone number to an account. The account is named by a user id and
 * login type passed in the starting Intent. sendCode must run before bindPhone: it starts a
 * 60-second resend countdown, records the number the code went to in SendCodePhone, and asks the
 * server to text a code. bindPhone checks the typed code against LtyAPI.code and the typed number
 * against SendCodePhone, then calls the bind endpoint. On success it stores the login model, fades
 * the form into a loading view, prefetches user data and opens MainActivity in a fresh task.
 */
package com.alrifen.lty.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.http.LoginModel;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.MessageModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.bind_phone_num)
    EditText phoneInput;
    @BindView(R.id.bind_code)
    EditText bindCode;
    @BindView(R.id.bind_count_down)
    TextView bindCoundDown;
    @BindView(R.id.loading_after_login)
    View loading;
    @BindView(R.id.bind_container)
    View bindContainer;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    @BindView(R.id.bind_nick_name)
    EditText nickName;
    @BindView(R.id.bind_password)
    EditText password;
    @BindView(R.id.bind_password_container)
    View passwordContainer;
    @BindView(R.id.bind_phone_btn)
    QMUIRoundButton button;
    @Inject
    LtyServerAPI serverAPI;
    @Inject
    Context context;
    @Inject
    DataStore dataStore;
    @Inject
    UserRepository userRepository;

    /**
     * Intent extra keys that bindPhone reads on every tap; if either extra is missing or empty,
     * the bind request is never sent and no message is shown.
     */
    public static final String USER_ID = "BIND_USER_ID";
    public static final String TYPE = "BIND_TYPE";

    /**
     * Filled from the Intent each time the bind button is tapped, not in onCreate, and reused by
     * the filter to pass the ids on to RegisterActivity.
     */
    private String userId = "";
    private String loginType = "";
    /**
     * Cancelled in onDestroy so that no ticks update the countdown label after the activity is
     * gone.
     */
    private CountDownTimer countDownTimer;
    @Nonnull
    CompositeDisposable compositeDisposable;
    /**
     * Stays empty until a valid number has been sent a code, so binding before any send fails the
     * number-match check.
     */
    private String SendCodePhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Created before the views are bound, so it exists before any click handler can add to it.
        compositeDisposable = new CompositeDisposable();
        ButterKnife.bind(this);
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.bind_phone_num);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        compositeDisposable.clear();
    }

    /**
     * ButterKnife routes the three clicks here; the resend label is disabled before sendCode to
     * block repeat sends, and it is enabled again by the timer's onFinish or by the invalid-number
     * branch.
     */
    @OnClick({R.id.bind_phone_btn, R.id.bind_count_down, R.id.simple_top_bar_left_container})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_phone_btn:
                bindPhone(v);
                break;
            case R.id.bind_count_down:
                v.setEnabled(false);
                sendCode();
                break;
            case R.id.simple_top_bar_left_container:
                finish();
                break;
        }
    }

    /**
     * Runs the checks in this order and shows a toast for the first one that fails: number format,
     * empty code, code equal to LtyAPI.code, number equal to SendCodePhone. For example, if a code
     * is sent to one number and the field is then edited to another, a correct code still gets the
     * changed-number toast.
     */
    private void bindPhone(View v) {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(USER_ID);
            loginType = intent.getStringExtra(TYPE);
            String phone = phoneInput.getText().toString();
            if (!Utils.isPhoneNumValid(phone)) {
                Utils.showToastWithString(context, getString(R.string.phone_num_format_invalid));
            } else if (TextUtils.isEmpty(bindCode.getText().toString())) {
                Utils.showToastWithString(context, R.string.input_code);
            } else if (!TextUtils.equals(bindCode.getText().toString(), String.valueOf(LtyAPI.code))) {
                Utils.showToastWithString(context, R.string.code_invalid);

            } else if (!phone.equals(SendCodePhone)) {
                Utils.showToastWithString(context, R.string.find_pass_has_changed);
            } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginType)) {
                // Disabled to stop duplicate bind requests; every failure path below enables it
                // again, while on success it stays disabled because the screen is leaving.
                v.setEnabled(false);
                compositeDisposable.add(serverAPI.bindPhone(loginType, userId, phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<LoginModel>() {
                            @Override
                            public boolean test(LoginModel loginModel) throws Exception {
                                boolean needNext = true;
                                if (!TextUtils.equals(loginModel.getResult(), "1")) {
                                    if (TextUtils.equals(loginModel.getStatus(), "2")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("MODE", "ADD");
                                        bundle.putString("USER_ID", userId);
                                        bundle.putString("LOGIN_TYPE", loginType);
                                        bundle.putString("PHONE_NUM", phone);
                                        Utils.goToPage(v.getContext(), RegisterActivity.class, 0, bundle);
                                        Utils.showToastWithString(context, getString(R.string.fill_in_information));
                                    } else {
                                        Utils.showToastWithString(context, loginModel.getReason());
                                    }
                                    needNext = false;
                                    v.setEnabled(true);
                                }
                                return needNext;
                            }
                        })
                        .subscribe(new Consumer<LoginModel>() {
                            @Override
                            public void accept(LoginModel loginModel) throws Exception {
                                // Stored before the animation starts, so the prefetch and the main
                                // screen that follow can read it.
                                dataStore.setLoginModel(loginModel);
                                showLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Utils.showNetworkErrorToast(context);
                                v.setEnabled(true);
                            }
                        }));

            }
        }
    }

    /**
     * The form fades from 1 to 0 over 500 ms while the loading view fades from 0.5 to 1 over 1000
     * ms; the set ends with the longer one, so prefetch starts after about one second. The
     * listener is added after start() but before the end callback runs, since that fires on a
     * later frame.
     */
    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bindOut = ObjectAnimator.ofFloat(bindContainer, "alpha", 1f, 0f);
        bindOut.setDuration(500);
        ObjectAnimator loadingIn = ObjectAnimator.ofFloat(loading, "alpha", 0.5f, 1f);
        loadingIn.setDuration(1000);
        animatorSet.play(bindOut).with(loadingIn);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                prefetchData();
            }
        });

    }

    /**
     * Goes to the main screen whether or not the prefetch succeeds; a failure only adds a toast
     * first.
     */
    private void prefetchData() {
        dataStore.getUserId();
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

    private void navigateToMain() {
        // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task, so Back cannot
        // return to this login flow.
        Utils.goToPage(context, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
        finish();
    }


/**
 * Runs only after the resend label has been disabled by onClick.
 */
private void sendCode() {
        String phoneCode = phoneInput.getText().toString();

        Log.d("tester code :", phoneCode);
        if (Utils.isPhoneNumValid(phoneCode)) {

            // Counts down 60 s in 1 s ticks; the label shows whole seconds by integer division, so
            // 59,400 ms remaining displays as 59.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    bindCoundDown.setText(getString(R.string.send_code_within, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    bindCoundDown.setText(getString(R.string.re_send_code));
                    bindCoundDown.setEnabled(true);
                }
            }.start();
            // Recorded when the request is made, not when the reply arrives, so the number counts
            // as sent even if sending fails.
            SendCodePhone =   phoneInput.getText().toString();;
                                // The countdown keeps running even when the send fails, so the
                                // label stays disabled until the 60 seconds are up.
                                compositeDisposable.add(serverAPI.getCode(phoneCode, String.valueOf(LtyAPI.genCode()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<MessageModel>() {
                                            @Override
                                            public void accept(@NonNull MessageModel messageModel) throws Exception {
                                                // Only status "1" counts as sent; any other status,
                                                // or a network error, shows the same failure toast.
                                                if (TextUtils.equals(messageModel.getStatus(), "1")) {
                                                    Utils.showToastWithString(context, R.string.code_sent_success);

                                                } else {
                                                    Utils.showToastWithString(context, R.string.code_sent_failed);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                Utils.showToastWithString(context, R.string.code_sent_failed);
                                            }
                                        }));
        } else {
            Utils.showToastWithString(context, R.string.phone_num_format_invalid);
            // no countdown was started, so let the user try again
            bindCoundDown.setEnabled(true);
        }
    }
}
