/*
 * Lets a signed-in user change their password. The back control closes the screen, and the
 * complete button checks the stored user id and both typed passwords, stopping at the first
 * failure with a toast, before it sends them to the server. The request runs on an IO thread, its
 * result is handled on the main thread, and its subscription is held in compositeDisposable until
 * onDestroy clears it.
 */
package com.alrifen.lty.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Filled, with dataStore, by ChangePasswordActivity_MembersInjector.injectMembers; both must
     * be set before onClick runs.
     */
    @Inject
    LtyServerAPI serverAPI;

    @Inject
    DataStore dataStore;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.old_password)
    EditText oldPass;

    @BindView(R.id.new_password)
    EditText newPass;

    @Nonnull
    CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates and back and title are used right after.
        ButterKnife.bind(this);

        compositeDisposable = new CompositeDisposable();

        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.change_password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending modifyPassword call, so its callbacks cannot toast or call finish on
        // a destroyed activity.
        compositeDisposable.clear();
    }

    @OnClick({R.id.change_password_complete_btn, R.id.simple_top_bar_left_container})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.change_password_complete_btn:
                String userId = dataStore.getUserId();
                // TextUtils.isEmpty treats both null and the empty string as missing, so the check
                // stops here before either password is read.
                if (TextUtils.isEmpty(userId)) {
                    Utils.showToastWithString(getApplicationContext()
                            , R.string.user_not_exist);
                    return;
                }
                String oldPassword = oldPass.getText().toString();
                String newPassword = newPass.getText().toString();

                if (TextUtils.isEmpty(oldPassword)) {
                    Utils.showToastWithString(getApplicationContext()
                            , R.string.change_pass_need_old_pass);
                    return;
                } else if (oldPassword.length() < 6 || oldPassword.length() > 12) {
                    Utils.showToastWithString(getApplicationContext()
                            , R.string.change_pass_old_pass_format_invalid);
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    Utils.showToastWithString(getApplicationContext()
                            , R.string.change_pass_need_new_pass);
                    return;
                } else if (newPassword.length() < 6 || newPassword.length() > 12) {
                    Utils.showToastWithString(getApplicationContext()
                            , R.string.change_pass_new_pass_invalid);
                    return;
                }
                // Nothing is sent until every check above has passed; subscribeOn runs the call on
                // an IO thread and observeOn delivers both callbacks on the main thread, where
                // toasts and finish must run.
                compositeDisposable.add(serverAPI.modifyPassword(dataStore.getUserId()
                        , oldPassword, newPassword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GeneralResponseModel>() {
                            @Override
                            public void accept(GeneralResponseModel responseModel) throws Exception {
                                // The server's reason text is shown for every response; only a
                                // result of 1 closes the screen, and any other value leaves the
                                // typed passwords in place for another try.
                                Utils.showToastWithString(getApplicationContext(), responseModel.getReason());
                                if (responseModel.getResult() == 1) {
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error, whatever its cause, gets the same network error toast
                                // and the screen stays open.
                                Utils.showNetworkErrorToast(getApplicationContext());
                            }
                        }));
                break;
        }
    }
}
