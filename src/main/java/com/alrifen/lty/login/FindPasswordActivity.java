/*
 * Runs a two-step password reset screen. In step one the user enters a phone number, requests a
 * verification code and types that code; asking for a code starts a 60-second resend countdown. In
 * step two the same two text fields are set up again as new-password and confirmation inputs, and
 * the reset is sent to the server. changePassMode decides which step the next button runs.
 * changePasswordPhoneNum holds the number the code went to, so step one can check it and step two
 * can send it. Network calls run on the io scheduler, deliver on the main thread and are held in
 * compositeDisposable, which onDestroy clears along with the timer.
 */
package com.alrifen.lty.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.http.LoginModel;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.MessageModel;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity {

    @BindView(R.id.find_pass_phone_num) EditText phoneNum;
    @BindView(R.id.find_pass_code) EditText code;
    /**
     * Acts as both the send/resend-code button and the countdown label. onClick disables it when
     * tapped, and it is enabled again only when the countdown finishes or the number is rejected.
     */
    @BindView(R.id.register_count_down) TextView registerCode;
    @BindView(R.id.find_pass_next_btn) QMUIRoundButton nextBtn;

    @BindView(R.id.simple_top_bar_left_icon) ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @Inject LtyServerAPI serverAPI;
    @Inject Context context;

    /**
     * Created in onCreate before any click can subscribe. onDestroy clears it so late responses no
     * longer reach a finished screen.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    /**
     * Stays null until the first accepted code request, which is why onDestroy and
     * switchToChangePassword check it before cancelling.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays empty until a code is requested for a valid number. Step one treats empty as "no code
     * was sent from this page", and the step-two reset call uses this value as the account's
     * number.
     */
    private String changePasswordPhoneNum = "";

    /**
     * False means step one (phone and code) and true means step two (new password). Only
     * switchToChangePassword sets it.
     */
    boolean changePassMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        compositeDisposable = new CompositeDisposable();
        ButterKnife.bind(this);
        setUpTopBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    private void setUpTopBar () {
        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.find_password_title));
    }

    /**
     * Checks the number before anything else. If it is valid, the countdown starts at once without
     * waiting for the server. If it is invalid, the resend button that onClick disabled is enabled
     * again.
     */
    private void sendCode() {
        String phoneCode = phoneNum.getText().toString();
        if (Utils.isPhoneNumValid(phoneCode)) {
            // Counts 60000 ms in 1000 ms ticks. The label shows millisUntilFinished / 1000 with
            // integer division, so a tick at 59400 ms shows 59.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    registerCode.setText(getString(R.string.send_code_within,
                            millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    registerCode.setText(getString(R.string.re_send_code));
                    // This is the only place, besides the invalid-number branch, that enables the
                    // button again, so no second code can be requested during the countdown.
                    registerCode.setEnabled(true);
                }
            }.start();
            // The number is recorded before the request completes, so even a failed send locks
            // step one to this number.
            changePasswordPhoneNum = phoneCode;
            // The server gets the value from LtyAPI.genCode() as text, and step one later compares
            // the typed code against LtyAPI.code.
            compositeDisposable.add(serverAPI.getCode(phoneCode, String.valueOf(LtyAPI.genCode()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MessageModel>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull MessageModel messageModel) throws Exception {
                            // A status of "1" counts as sent. Any other status and any network
                            // error both show the same failure toast.
                            if (TextUtils.equals(messageModel.getStatus(), "1")) {
                                Utils.showToastWithString(context, R.string.code_sent_success);
                            } else {
                                Utils.showToastWithString(context, R.string.code_sent_failed);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            Utils.showToastWithString(context, R.string.code_sent_failed);
                        }
                    }));
        } else {
            Utils.showToastWithString(context, R.string.phone_num_format_invalid);
            registerCode.setEnabled(true);
        }
    }

    /**
     * Used only in step two, when phoneNum holds the new password and code holds the confirmation.
     * A first entry outside 6–12 characters gives password_invalid. An out-of-range or different
     * confirmation gives password_mismatch; for example, "abc123" against "abc124" gives a
     * mismatch.
     */
    private boolean passwordValid () {
        boolean valid = false;
        String pass = phoneNum.getText().toString();
        String verifyPass = code.getText().toString();
        if (pass.length() < 6 || pass.length() > 12) {
            Utils.showToastWithString(context, R.string.password_invalid);
        } else if (pass.length() < 6 || pass.length() > 12 || verifyPass.length() < 6 || verifyPass.length() > 12 ||
                !TextUtils.equals(pass, verifyPass)) {
            Utils.showToastWithString(context, R.string.password_mismatch);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Reuses the step-one fields for step two instead of adding new views. The countdown is
     * cancelled so its callbacks stop changing the resend label, which is hidden here. Both fields
     * are cleared so the phone number and code do not carry into the password inputs.
     */
    private void switchToChangePassword () {
        nextBtn.setText(R.string.complete);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        registerCode.setVisibility(View.GONE);
        phoneNum.setText("");
        phoneNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phoneNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
        phoneNum.requestFocus();
        phoneNum.setHint(R.string.find_pass_input_password);
        // The length filter caps input at 12 characters, the upper bound passwordValid checks. The
        // lower bound of 6 is checked only on submit.
        phoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        code.setText("");
        code.setHint(R.string.register_reinput_password);
        code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        code.setTransformationMethod(PasswordTransformationMethod.getInstance());
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        // Set last, so the next tap on the next button runs the reset branch.
        changePassMode = true;
    }

    @OnClick({R.id.simple_top_bar_left_container,
            R.id.find_pass_next_btn,
            R.id.register_count_down})
    void onClick(final View view) {
        // The next button runs step one or step two depending on changePassMode. The resend label
        // disables itself before asking for a code.
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.find_pass_next_btn:
                if (!changePassMode) {
                    if (!TextUtils.isEmpty(phoneNum.getText().toString()) &&
                            Utils.isPhoneNumValid(phoneNum.getText().toString())) {
                        // the phone number must be the one the code was sent to
                        if (!TextUtils.isEmpty(changePasswordPhoneNum) &&
                                !TextUtils.equals(changePasswordPhoneNum, phoneNum.getText().toString())) {
                            Utils.showToastWithString(context, R.string.find_pass_has_changed);
                        } else {
                            if (TextUtils.isEmpty(code.getText().toString())) {
                                Utils.showToastWithString(context, R.string.input_code);
                            } else {
                                // check the code valid: one must have been sent from this page
                                if (TextUtils.isEmpty(changePasswordPhoneNum)
                                        || !TextUtils.equals(code.getText().toString(), String.valueOf(LtyAPI.code))) {
                                    Utils.showToastWithString(context, R.string.code_invalid);
                                } else {
                                    // Reached only when the number is valid, matches the number
                                    // the code went to, and the typed code equals LtyAPI.code as
                                    // text.
                                    switchToChangePassword();
                                }
                            }
                        }
                    } else {
                        Utils.showToastWithString(context, R.string.phone_num_format_invalid);
                    }
                } else {
                    if (passwordValid()) {
                        // Sends the recorded changePasswordPhoneNum, not the field, because
                        // phoneNum now holds the new password. The password is sent exactly as
                        // typed.
                        compositeDisposable.add(serverAPI.resetPassword(changePasswordPhoneNum, phoneNum.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<LoginModel>() {
                            @Override
                            public boolean test(LoginModel loginModel) throws Exception {
                                boolean valid = false;
                                if (TextUtils.equals(loginModel.getResult(), "1")) {
                                    valid = true;
                                } else {
                                    Utils.showToastWithString(context, loginModel.getReason());
                                }
                                return valid;
                            }
                        })
                        .subscribe(new Consumer<LoginModel>() {
                            @Override
                            public void accept(LoginModel loginModel) throws Exception {
                                Utils.showToastWithString(context, R.string.find_pass_success);
                                // Closes the screen after a successful reset.
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Utils.showNetworkErrorToast(context);
                            }
                        }));
                    }
                }
                break;
            case R.id.register_count_down:
                // Disabled before sendCode so repeated taps cannot start several timers or
                // requests.
                view.setEnabled(false);
                sendCode();
                break;
        }
    }
}
