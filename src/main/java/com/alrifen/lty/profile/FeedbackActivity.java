/*
 * A screen where a signed-in user types feedback text and sends it to the server. onCreate sets
 * the layout, binds the views and creates the disposable set. onClick either closes the screen or
 * checks the stored user id and the typed text, then calls sendFeedback on an IO thread and
 * handles the reply on the main thread. serverAPI and dataStore are filled in by
 * FeedbackActivity_MembersInjector, and the pending request is disposed in onDestroy.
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

public class FeedbackActivity extends BaseActivity {

    /**
     * Assigned in onCreate, not at declaration, and holds the send-request subscription until
     * onDestroy.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    DataStore dataStore;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.feedback_input_box)
    EditText inputBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView because the bound views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.feedback_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes any send still in flight, so its callbacks cannot toast or finish an
        // activity that is already destroyed.
        compositeDisposable.clear();
    }

    /**
     * Both ids route here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.simple_top_bar_left_container, R.id.send_feedback})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.send_feedback:
                String userId = dataStore.getUserId();
                // With a null or empty user id, a toast is shown and no request is made.
                if (TextUtils.isEmpty(userId)) {
                    Utils.showToastWithString(getApplicationContext(), R.string.user_not_exist);
                    break;
                }

                String content = inputBox.getText().toString();

                // Only zero-length text is rejected. Text made only of spaces counts as content
                // and is sent as typed.
                if (TextUtils.isEmpty(content)) {
                    Utils.showToastWithString(getApplicationContext(), R.string.fill_in_your_feedback);
                    break;
                }

                // The network call runs on Schedulers.io(), and the result is delivered on the
                // main thread because the callbacks touch the UI.
                compositeDisposable.add(
                        serverAPI.sendFeedback(userId, content)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<GeneralResponseModel>() {
                                    @Override
                                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                        // The server's reason is shown on every reply. Only result
                                        // 1 closes the screen; any other value leaves the text in
                                        // place so the user can send it again.
                                        Utils.showToastWithString(getApplicationContext(), generalResponseModel.getReason());
                                        if (generalResponseModel.getResult() == 1) {
                                            finish();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Any error, whether network or parsing, shows the generic
                                        // network toast and keeps the screen open.
                                        Utils.showNetworkErrorToast(getApplicationContext());
                                    }
                                })
                );
                break;
        }
    }
}
