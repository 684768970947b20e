/*
 * Lets the signed-in user edit an address. onCreate fills the edit box with the address that the
 * launching intent passed under ADDRESS_INFO. The submit button sends the edited text to the
 * server only if it differs from that original. The request runs on an IO thread and its reply is
 * handled on the main thread, which shows the server's reason and closes the screen on result 1.
 * Pending requests are kept in compositeDisposable and cleared in onDestroy, so their callbacks do
 * not run after the activity is destroyed.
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

public class ChangeAddressActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    @BindView(R.id.address_edit)
    EditText addressEdit;

    @Inject
    LtyServerAPI serverAPI;

    /**
     * This field is created in onCreate rather than injected, and it collects each update request
     * so onDestroy can dispose of them.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;
    @Inject
    DataStore dataStore;

    /**
     * The address the screen opened with, which updateAddress uses to detect an unchanged value.
     */
    private String origAddress = "";
    /**
     * Intent extra key under which callers pass the current address.
     */
    public static final String ADDRESS_INFO = "ADDRESS_INFO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        // Binding must follow setContentView because the views are looked up in the activity's
        // window.
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.change_address);
        // getStringExtra returns null when the extra is absent, so origAddress can become null;
        // TextUtils.isEmpty treats null as empty.
        origAddress = getOrigAddress();
        if(!TextUtils.isEmpty(origAddress)){
            addressEdit.append(origAddress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    private String getOrigAddress() {
        String result = "";
        Intent intent = getIntent();
        if(intent != null){
            result = intent.getStringExtra(ADDRESS_INFO);
        }
        return result;
    }

    private void updateAddress(){
        String userId = dataStore.getUserId();
        // With no stored user id the tap does nothing and shows no message.
        if(!TextUtils.isEmpty(userId)){
            String newAddress = addressEdit.getText().toString();
            // Unchanged text is rejected locally; if origAddress is null, even empty text counts
            // as different and is sent.
            if(TextUtils.equals(newAddress, origAddress)){
                Utils.showToastWithString(getApplicationContext(), R.string.value_not_changed);
            }else{
                compositeDisposable.add(serverAPI.updateAddress(userId, newAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        Utils.showToastWithString(getApplicationContext(), generalResponseModel.getReason());
                        // The reason toast appears for every server reply; only a result of 1
                        // closes the screen, and any other result leaves it open for another try.
                        if(generalResponseModel.getResult() == 1){
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error from the request shows the same network-error toast, and the
                        // screen stays open.
                        Utils.showNetworkErrorToast(getApplicationContext());
                    }
                }));

            }
        }
    }

    @OnClick({R.id.simple_top_bar_left_container, R.id.address_submit})
    void onClick(View v){
        switch (v.getId()){
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.address_submit:
                updateAddress();
                break;
            default:
                break;
        }
    }
}
