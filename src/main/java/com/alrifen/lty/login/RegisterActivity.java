/*
 * Drives the account screen in two modes picked by an intent extra: new registration, or add mode,
 * which completes a profile for a user already known by id and login type. onCreate binds the
 * views and reads the intent first, because the mode set there decides the title, button text and
 * checks. A click on the main button runs checkBeforeRegister. In register mode it then calls the
 * server's register and closes on success. In add mode it uploads the profile, stores the returned
 * LoginModel, fades to a loading view, prefetches user data and opens MainActivity as a new task.
 * A 60-second timer throttles the get-code button, and onDestroy stops it and disposes the upload
 * subscription.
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity {

  @BindView(R.id.register_phone_num)
  EditText phoneNum;
  @BindView(R.id.register_nick_name)
  EditText nickName;
  @BindView(R.id.register_password)
  EditText password;
  @BindView(R.id.register_reinput_password)
  EditText verifyPassword;
  @BindView(R.id.register_get_code)
  TextView registerCode;
  @BindView(R.id.register_btn)
  QMUIRoundButton registerBtn;
  @BindView(R.id.simple_top_bar_left_icon)
  ImageView back;
  @BindView(R.id.simple_top_bar_title)
  TextView title;
  @BindView(R.id.register_code)
  EditText code;
  @BindView(R.id.term)
  TextView term;
  @BindView(R.id.register_container)
  View registerContainer;
  @BindView(R.id.loading_after_login)
  View loading;

  /**
   * Row holding the phone and code inputs; its children are removed in add mode.
   */
  @BindView(R.id.phone_code_line)
  RelativeLayout phone_code_line;

  @Inject
  LtyServerAPI serverAPI;
  @Inject
  Context appContext;
  @Inject
  DataStore dataStore;
  @Inject
  UserRepository userRepository;

  /**
   * Tracks whether the password is visible; it starts false to match the masked field.
   */
  private boolean isPasswordShown = false;
  /**
   * True when the MODE extra is non-empty; it switches validation, labels and the submit path to
   * add mode.
   */
  private boolean modeAdd = false;
  private String userId;
  private String loginType;
  private CountDownTimer countDownTimer;
  /**
   * Phone number in the field at the last get-code tap; checkBeforeRegister compares it against
   * the current field to catch a changed number.
   */
  private String SendCodePhone = "";
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Intent extra keys read by initData; MODE only needs to be non-empty, its value is never read.
   */
  public static final String MODE = "MODE";
  public static final String USER_ID = "USER_ID";
  public static final String LOGIN_TYPE = "LOGIN_TYPE";
  public static final String PHONE_NUM = "PHONE_NUM";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    QMUIStatusBarHelper.translucent(this);
    setContentView(R.layout.activity_register);
    ButterKnife.bind(this);
    // Must run after bind, since it edits bound views, and before the mode checks below, since it
    // sets modeAdd.
    initData();
    setUpTopBar();

    if (modeAdd) {
      term.setText(R.string.term_warning_submit);
      registerBtn.setText(R.string.submit);
    } else {
      term.setText(R.string.term_warning);
      registerBtn.setText(R.string.register);
    }
    term.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Utils.goToPage(v.getContext(), TermActivity.class);
      }
    });
  }

  private void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      if (!TextUtils.isEmpty(intent.getStringExtra(MODE))) {
        this.modeAdd = true;
        phone_code_line.removeAllViews();//add mode will cancel the phone and code line
      }
      // Both stay null when absent; uploadInfo sends nothing unless both are non-empty.
      userId = intent.getStringExtra(USER_ID);
      loginType = intent.getStringExtra(LOGIN_TYPE);
      String phone = intent.getStringExtra(PHONE_NUM);
      // A supplied phone number is shown greyed and locked so the user cannot edit it.
      if (!TextUtils.isEmpty(phone)) {
        phoneNum.setTextColor(ContextCompat.getColor(this, R.color.qmui_config_color_gray_5));
        phoneNum.setText(phone);
        phoneNum.setEnabled(false);
      }
    }
  }

  private void setUpTopBar() {
    if (modeAdd) {
      title.setText(getString(R.string.fill_in_information_title));
    } else {
      title.setText(getString(R.string.register_account));
    }
    back.setImageResource(R.drawable.ic_back);
  }

  private void startTimer() {
    // Counts 60 s down in 1 s ticks; the label shows whole seconds by integer division, e.g. 45500
    // ms left shows 45. onFinish re-enables the button that onClick disabled before starting the
    // timer.
    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        registerCode.setText(
            getString(R.string.send_code_within, millisUntilFinished / 1000));
      }

      @Override
      public void onFinish() {
        registerCode.setText(getString(R.string.re_send_code));
        registerCode.setEnabled(true);
      }
    }.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The timer is null until the first get-code tap; cancelling stops ticks from writing to views
    // of a destroyed activity.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // Only the upload subscription is added to this container, so only that request is disposed
    // here.
    disposables.dispose();
  }

  @OnClick({
      R.id.register_btn, R.id.register_get_code, R.id.register_show_hide_password,
      R.id.simple_top_bar_left_container})
  void onClick(final View view) {
    switch (view.getId()) {
      case R.id.register_btn:
        if (checkBeforeRegister(view.getContext())) {
          if (modeAdd) {
            uploadInfo(view);
          } else {
            // Plain registration: the network call runs on the io scheduler and the result is
            // handled on the main thread. A result of "1" counts as success and closes the screen;
            // any other result shows the server's reason.
            serverAPI
                .register(
                    phoneNum.getText().toString(), password.getText().toString(), nickName.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginModel>() {
                  @Override
                  public void accept(@NonNull LoginModel loginModel) throws Exception {
                    if (TextUtils.equals(loginModel.getResult(), "1")) {
                      Utils.showToastWithString(appContext, R.string.register_success);
                      finish();
                    } else {
                      Utils.showToastWithString(appContext, loginModel.getReason());
                    }
                  }
                }, new Consumer<Throwable>() {
                  @Override
                  public void accept(@NonNull Throwable throwable) throws Exception {
                    Utils.showToastWithString(appContext, R.string.register_failed);
                  }
                });
          }
        }
        break;
      case R.id.register_get_code:
        String code = phoneNum.getText().toString();
        Log.d("dev code :", code);
        // Recorded on every tap, before the number is validated, so it always holds the latest
        // number for which a code was requested or tried.
        SendCodePhone = phoneNum.getText().toString();
        if (Utils.isPhoneNumValid(code)) {
          // Disabling the view before the request keeps repeat taps from sending codes while the
          // countdown runs.
          view.setEnabled(false);
          startTimer();
          // The second argument is String.valueOf(LtyAPI.genCode()); checkBeforeRegister later
          // compares the typed code with LtyAPI.code.
          serverAPI
              .getCode(
                  code, String.valueOf(LtyAPI.genCode()))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<MessageModel>() {
                @Override
                public void accept(@NonNull MessageModel messageModel) throws Exception {
                  Log.d("dev code :", messageModel.getStatus());
                  if (TextUtils.equals(messageModel.getStatus(),"1")) {
                    Utils.showToastWithString(appContext, R.string.code_sent_success);
                  } else {
                    Utils.showToastWithString(appContext, R.string.code_sent_failed);
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                  Utils.showToastWithString(appContext, R.string.code_sent_failed);
                }
              });
        } else {
          Utils.showToastWithString(appContext, R.string.phone_num_format_invalid);
        }

        break;
      case R.id.register_show_hide_password:
        // Swaps masking on and off and sets the icon to match the new state; the flag flips only
        // after both are set.
        if (isPasswordShown) {
          password.setTransformationMethod(PasswordTransformationMethod.getInstance());
          ((ImageView) view).setImageResource(R.drawable.ic_hide_password);
        } else {
          password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          ((ImageView) view).setImageResource(R.drawable.ic_show_password);
        }
        isPasswordShown = !isPasswordShown;
        break;
      case R.id.simple_top_bar_left_container:
        finish();
        break;
    }
  }

  /**
   * Disables the button for the length of the request; result failures and errors re-enable it,
   * while success leaves it off as the screen fades to loading.
   */
  private void uploadInfo(final View v) {
    v.setEnabled(false);
    // Without both a user id and a login type no request is made.
    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginType)) {
      disposables.add(serverAPI.uploadUserInfo(this.phoneNum.getText().toString(),
      password.getText().toString(), nickName.getText().toString(), loginType, userId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .filter(new Predicate<LoginModel>() {
            @Override
            public boolean test(LoginModel loginModel) throws Exception {
              boolean valid = true;
              if (!TextUtils.equals(loginModel.getResult(), "1")) {
                Utils.showToastWithString(appContext, loginModel.getReason());
                v.setEnabled(true);
                valid = false;
              }
              return valid;
            }
          })
          .subscribe(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
              // The server's LoginModel is stored before the loading animation starts, so it is in
              // place when prefetchData runs.
              dataStore.setLoginModel(loginModel);
              showLoading();
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              Utils.showNetworkErrorToast(appContext);
              v.setEnabled(true);
            }
          }));
    }
  }

  /**
   * Runs checks in order and toasts only the first one that fails, so one click shows at most one
   * message. Add mode skips the code checks because its code row was removed. It returns true only
   * when every check passes, including the password pair.
   */
  private boolean checkBeforeRegister(Context context) {
    boolean result = false;
    String phoneRegister = phoneNum.getText().toString();
    String code = this.code.getText().toString();
    if (modeAdd) {
      if (!Utils.isPhoneNumValid(phoneRegister)) {
        Utils.showToastWithString(context, R.string.phone_num_format_invalid);
      } else if (!Utils.checkNickNameValidity(nickName.getText().toString())) {
        Utils.showToastWithString(context, R.string.nick_name_invalid);
      } else if (checkPasswordValid(context)) {
        return true;
      }
    } else {
      if (!Utils.isPhoneNumValid(phoneRegister)) {
        Utils.showToastWithString(context, R.string.phone_num_format_invalid);
      } else if (TextUtils.isEmpty(code)) {
        Utils.showToastWithString(context, R.string.input_code);
      } else if (!TextUtils.equals(code, String.valueOf(LtyAPI.code))) {
        Utils.showToastWithString(context, R.string.code_invalid);
      } else if (!phoneRegister.equals(SendCodePhone)) {
        Utils.showToastWithString(context, R.string.find_pass_has_changed);
      } else if (!Utils.checkNickNameValidity(nickName.getText().toString())) {
        Utils.showToastWithString(context, R.string.nick_name_invalid);
      } else if (checkPasswordValid(context)) {
        return true;
      }
    }
    return result;
  }

  /**
   * Password length must be 6 to 12 characters inclusive: 5 characters gives password_invalid. A
   * valid password whose confirmation differs, e.g. abcdef against abcdeg, gives
   * password_mismatch.
   */
  private boolean checkPasswordValid(Context context) {
    boolean result = false;
    String pass = password.getText().toString();
    String verifyPass = verifyPassword.getText().toString();
    if (pass.length() < 6 || pass.length() > 12) {
      Utils.showToastWithString(context, R.string.password_invalid);
    } else if (pass.length() < 6
        || pass.length() > 12
        || verifyPass.length() < 6
        || verifyPass.length() > 12
        || !TextUtils.equals(pass, verifyPass)) {
      Utils.showToastWithString(context, R.string.password_mismatch);
    } else {
      result = true;
    }
    return result;
  }

  /**
   * Fades the form from 1 to 0 over 500 ms while the loading view fades from 0.5 to 1 over 1000
   * ms, both starting together. The set ends when the longer one does, about 1 s in, and only then
   * does prefetchData run.
   */
  private void showLoading() {
    loading.setVisibility(View.VISIBLE);

    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator dismissForm = ObjectAnimator.ofFloat(registerContainer, "alpha", 1.0f, 0.0f);
    dismissForm.setDuration(500);

    ObjectAnimator showLoading = ObjectAnimator.ofFloat(loading, "alpha", 0.5f, 1.0f);
    showLoading.setDuration(1000);

    animatorSet.play(dismissForm).with(showLoading);

    animatorSet.start();

    // Added after start(), but the end callback fires only on a later frame on the main thread, so
    // this listener still receives it.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        prefetchData();
      }
    });
  }

  private void prefetchData() {
    dataStore.getUserId();
    // Both outcomes lead to MainActivity; an error only adds a toast first, so a failed prefetch
    // never leaves the user on the loading view.
    userRepository.prefetchData(new UserRepository.IPrefetch() {
      @Override
      public void onSuccess() {
        navigateToMain();
      }

      @Override
      public void onError() {
        Utils.showToastWithString(appContext, R.string.get_data_error);
        navigateToMain();
      }
    });
  }

  private void navigateToMain() {
    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back from MainActivity
    // cannot return to this screen or to earlier login screens.
    Utils.goToPage(this, MainActivity.class,
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
    finish();
  }
}
