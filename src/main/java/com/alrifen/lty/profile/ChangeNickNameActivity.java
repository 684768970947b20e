/*
 * Lets the signed-in user change their nickname. onCreate prefills the edit box from the launching
 * intent, or from dataStore when there is no intent. The submit button checks the text with
 * Utils.checkNickNameValidity before sending it through serverAPI.updateNickName, and there is no
 * check for an unchanged value. A reply with result 1 also saves the new name with
 * dataStore.updateUserName before the screen closes. Pending requests sit in compositeDisposable,
 * which onDestroy clears.
 */
package com.alrifen.lty.profile;

import android.content.Intent;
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

public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    @BindView(R.id.nick_name_edit)
    EditText nickNameEdit;

    @Inject
    LtyServerAPI serverAPI;

    @Nonnull
    CompositeDisposable compositeDisposable;
    @Inject
    DataStore dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        back.setImageResource(R.drawable.ic_back);
        // Must run after ButterKnife.bind because it writes into nickNameEdit; despite its name,
        // it only prefills the field and sends nothing.
        updateNickName();
        title.setText(R.string.change_nick_name_title);
    }

    void updateNickName(){
        Intent intent = getIntent();
        String userName = "";
        if(intent != null){
            // The extra is read under the literal key NICK_NAME; a missing extra gives null and
            // leaves the box empty.
            userName = intent.getStringExtra("NICK_NAME");
            if(!TextUtils.isEmpty(userName)){
                nickNameEdit.append(userName);
            }
        }else{
            userName = dataStore.getUserName();
            if(!TextUtils.isEmpty(userName)){
                nickNameEdit.append(userName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending update so its callbacks cannot run after destruction.
        compositeDisposable.clear();
    }

    @OnClick({R.id.simple_top_bar_left_container, R.id.nick_name_submit})
    void onClick(View v){
        switch (v.getId()){
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.nick_name_submit:
                // Declared final so the success callback can save the same text that was sent.
                final String nickName = nickNameEdit.getText().toString();
                // Names that fail the validity check get a toast and never reach the server.
                if(Utils.checkNickNameValidity(nickName)){
                    final String userId = dataStore.getUserId();
                    // With no stored user id the tap does nothing and shows no message.
                    if(!TextUtils.isEmpty(userId)){
                        compositeDisposable.add(serverAPI.updateNickName(userId, nickName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GeneralResponseModel>() {
                            @Override
                            public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                // Only result 1 updates the local user name and closes the screen;
                                // any other result shows the server's reason and keeps the user
                                // here.
                                if(generalResponseModel.getResult() == 1){
                                    Utils.showToastWithString(getApplicationContext(), generalResponseModel.getReason());
                                    dataStore.updateUserName(nickName);
                                    finish();
                                }else{
                                    Utils.showToastWithString(getApplicationContext(), generalResponseModel.getReason());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // All request errors share this network-error toast, and the typed
                                // name stays in the box.
                                Utils.showNetworkErrorToast(getApplicationContext());
                            }
                        }));
                    }
                }else{
                    Utils.showToastWithString(getApplicationContext(), R.string.nick_name_invalid);
                }
                break;
            default:
                break;
        }
    }

}
