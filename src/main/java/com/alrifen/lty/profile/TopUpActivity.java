/*
 * Shows the signed-in user's points and a list of recharge rules fetched from the server, and lets
 * the user pay for one rule through WeChat or Alipay. onCreate binds the views, shows the points
 * cached in DataStore and requests the rules; onResume fetches the profile again, stores it in
 * DataStore and redraws the points from there. Picking a rule opens a bottom sheet whose tag 0 or
 * 1 routes to the WeChat or Alipay flow, and both flows first check the stored user id and the
 * rule with prepareCheck. Every Rx subscription goes into one CompositeDisposable that onDestroy
 * clears.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.myprofile.MyProfileModel;
import com.alrifen.lty.model.myprofile.UserInfo;
import com.alrifen.lty.model.myprofile.topup.RechargeRulesItem;
import com.alrifen.lty.model.myprofile.topup.TopUpModel;
import com.alrifen.lty.model.pay.alipay.PayResult;
import com.alrifen.lty.model.pay.wechatpay.WeChatPayPrepareModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class TopUpActivity extends BaseActivity {

    public static final String CURRENT_POINTS = "CURRENT_POINTS";


    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before that call and
     * must not be touched earlier.
     */
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    @BindView(R.id.top_up_current_points)
    TextView currentPoints;
    @BindView(R.id.top_up_rules)
    RecyclerView topUpList;

    /**
     * TopUpActivity_MembersInjector.injectMembers assigns dataStore, serverAPI and context;
     * onCreate already reads dataStore and serverAPI, so injection has to have run by then.
     */
    @Inject
    DataStore dataStore;
    /**
     * Not injected: onCreate creates it, and every Rx subscription started in this class is added
     * to it so that onDestroy can dispose them together.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;
    @Inject
    LtyServerAPI serverAPI;
    /**
     * Injected context used for strings and toasts, while the bottom sheet, PayTask and the WeChat
     * API are built with the activity itself.
     */
    @Inject
    Context context;

    /**
     * Created in onCreate and used only to send the PayReq built in launchWeChatPayProcess.
     */
    private IWXAPI weChatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Created before updatePoints and fetchData so the subscription made below already has a
        // container to join.
        compositeDisposable = new CompositeDisposable();
        weChatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Must run before the two lines below, which use the bound back and title views.
        ButterKnife.bind(this);
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.points_top_up_title);
        // Shows whatever points are already cached; onResume replaces them once the profile
        // request returns.
        updatePoints();
        topUpList.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; fetchData later replaces the list through setNewData when the rules
        // arrive.
        TopUpAdapter adapter = new TopUpAdapter(null);
        topUpList.setAdapter(adapter);
        // A tap on the row and a tap on the row's price button, wired in convert, both end in
        // showPayMethods for the same rule.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPayMethods((RechargeRulesItem) adapter.getItem(position));
            }
        });
        fetchData();
    }

    /**
     * Builds a grid bottom sheet with two entries whose tags, boxed Integers 0 and 1, are read
     * back in the click listener to choose the payment flow for the given rule.
     */
    private void showPayMethods(final RechargeRulesItem item) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(TopUpActivity.this);
        builder.addItem(R.drawable.ic_pay_wechat, context.getString(R.string.pay_wechat), Integer.valueOf(0), 0)
                .addItem(R.drawable.ic_pay_zhifubao, context.getString(R.string.pay_zhifubao), Integer.valueOf(1), 0)
                .setTitle(getString(R.string.pay_methods))
                .setTitleBg(ContextCompat.getColor(TopUpActivity.this, R.color.pay_color))
                .setIsShowButton(false)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // The sheet is closed before any payment work starts, so it does not stay
                        // over the payment screens.
                        dialog.dismiss();
                        // Unboxes the tag set by addItem; a tag other than 0 or 1 matches no case
                        // and nothing happens.
                        int tag = (int) itemView.getTag();
                        switch (tag) {
                            case 0: {
                                // WeChat is tried only when the app is installed; otherwise a
                                // toast is shown and no server call is made.
                                if (Utils.isWeChatInstalled(context)) {
                                    launchWeChatPayProcess(item);
                                } else {
                                    Utils.showToastWithString(context, R.string.wechat_not_installed);
                                }
                                break;
                            }
                            case 1: {
                                launchZhiFuBaoPayProcess(item);
                                break;
                            }
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Returns true only for a non-null rule whose cost, rule id and rule content are all
     * non-empty, since both payment flows put these three strings into their requests. Example: a
     * rule with cost "6" and id "12" but empty content returns false, and the caller shows
     * pay_check_failed.
     */
    private boolean prepareCheck(RechargeRulesItem item) {
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getCost())) {
            return false;
        }
        if (TextUtils.isEmpty(item.getRechargeRuleId())) {
            return false;
        }
        if (TextUtils.isEmpty(item.getRuleContent())) {
            return false;
        }
        return true;
    }

    /**
     * Asks the server to prepare a WeChat order for the rule, checks the fields it returns and
     * hands them to the WeChat SDK as a PayReq. An empty user id or a rule failing prepareCheck
     * only shows a toast.
     */
    private void launchWeChatPayProcess(final RechargeRulesItem item) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (prepareCheck(item)) {
                // The order description is the localized top_up_general_content text filled with
                // the rule content; the cost goes as the rule's string.
                compositeDisposable.add(serverAPI.weChatPreparePay(userId,
                                        item.getRechargeRuleId(), getString(R.string.top_up_general_content, item.getRuleContent()),
                                        item.getCost())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .filter(new Predicate<WeChatPayPrepareModel>() {
                                            @Override
                                            public boolean test(WeChatPayPrepareModel weChatPayPrepareModel) throws Exception {
                                                boolean isValid = false;
                                                if (!TextUtils.isEmpty(weChatPayPrepareModel.getAppid())
                                                        && !TextUtils.isEmpty(weChatPayPrepareModel.getSign())
                                                        && !TextUtils.isEmpty(weChatPayPrepareModel.getNoncestr())
                                                        && !TextUtils.isEmpty(weChatPayPrepareModel.getJsonMemberPackage())
                                                        && !TextUtils.isEmpty(weChatPayPrepareModel.getPartnerid())
                                                        && !TextUtils.isEmpty(weChatPayPrepareModel.getPrepayid())
                                                        && (weChatPayPrepareModel.getTimestamp() > 0)) {
                                                    isValid = true;
                                                } else {
                                                    Utils.showToastWithString(context, getString(R.string.pay_check_failed));
                                                }
                                                return isValid;
                                            }
                                        })
                                        .subscribe(new Consumer<WeChatPayPrepareModel>() {
                                               @Override
                                               public void accept(WeChatPayPrepareModel weChatPayPrepareModel) throws Exception {
                                                   // Copies the prepared fields one to one into the SDK
                                                   // request; timeStamp is a String field, so the
                                                   // number is joined to an empty string.
                                                   PayReq req = new PayReq();
                                                   req.appId = weChatPayPrepareModel.getAppid();
                                                   req.partnerId = weChatPayPrepareModel.getPartnerid();
                                                   req.packageValue = weChatPayPrepareModel.getJsonMemberPackage();
                                                   req.prepayId = weChatPayPrepareModel.getPrepayid();
                                                   req.nonceStr = weChatPayPrepareModel.getNoncestr();
                                                   req.timeStamp = "" + weChatPayPrepareModel.getTimestamp();
                                                   req.sign = weChatPayPrepareModel.getSign();
                                                   req.extData = "LTY from Android";
                                                   // Hands the request to the WeChat app; no payment
                                                   // outcome comes back through this method.
                                                   weChatApi.sendReq(req);
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) throws Exception {
                                                   // Any error from the prepare call or from the steps
                                                   // above ends here with the pay_failed toast.
                                                   Utils.showToastWithString(context, getString(R.string.pay_failed));
                                               }
                                           }
                                        ));
            } else {
                Utils.showToastWithString(context, getString(R.string.pay_check_failed));
            }
        } else {
            Utils.showToastWithString(context, getString(R.string.user_not_exist));
        }
    }

    /**
     * Wraps PayTask.payV2 in a lazy Observable, so the payment starts only on subscription and on
     * the thread the caller picks with subscribeOn; payV2 blocks until the user leaves the payment
     * screen, so it must not run on the main thread.
     */
    private Observable<Map<String, String>> beginZhiFuBaoPay(final String orderInfo) {
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                PayTask alipay = new PayTask(TopUpActivity.this);
                return alipay.payV2(orderInfo, true);
            }
        });
    }

    /**
     * Posts the rule to the server's Alipay order endpoint with Volley, passes the returned order
     * string to beginZhiFuBaoPay and reports success only for result status "9000". An empty user
     * id or a rule failing prepareCheck only shows a toast.
     */
    private void launchZhiFuBaoPayProcess(final RechargeRulesItem item) {
        // Final because getParams, in the anonymous request below, reads it when Volley later
        // builds the body.
        final String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (prepareCheck(item)) {
                RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        LtyAPI.BASE_URL + "public/mobile/AliPay/orderInfo",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Turns HTML-escaped ampersands in the response back into plain
                                // '&'. Without this, the key=value separators of the order string
                                // reach the SDK as "&amp;".
                                String orderInfo = response.replaceAll("&amp;", "&");
                                // The blocking payment runs on an io thread, and its result comes
                                // back on the main thread, where the filter and consumers show
                                // toasts.
                                compositeDisposable.add(beginZhiFuBaoPay(orderInfo)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(new Function<Map<String, String>, PayResult>() {
                                            @Override
                                            public PayResult apply(Map<String, String> payResultMap) throws Exception {
                                                // Wraps the SDK's result map so its status can be
                                                // read by getResultStatus.
                                                PayResult result = new PayResult(payResultMap);
                                                return result;
                                            }
                                        })
                                        .filter(new Predicate<PayResult>() {
                                            @Override
                                            public boolean test(PayResult payResult) throws Exception {
                                                boolean isValid = false;
                                                // Only the exact status string "9000" passes; any
                                                // other status, including a missing one, shows
                                                // pay_failed and ends the stream without the success
                                                // toast.
                                                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                                    isValid = true;
                                                } else {
                                                    Utils.showToastWithString(context, getString(R.string.pay_failed));
                                                }
                                                return isValid;
                                            }
                                        })
                                        .subscribe(new Consumer<PayResult>() {
                                            @Override
                                            public void accept(PayResult payResult) throws Exception {
                                                Utils.showToastWithString(context, getString(R.string.pay_success));
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // Exceptions from the SDK call or from the steps
                                                // above are shown as a network error.
                                                Utils.showNetworkErrorToast(context);
                                            }
                                        }));
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached when the order request itself fails, before any Alipay call.
                        Utils.showNetworkErrorToast(getApplicationContext());
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        final String content = getString(R.string.top_up_general_content, item.getRuleContent());
                        params.put("userId", userId);
                        params.put("productId", item.getRechargeRuleId());
                        params.put("body", "" + content);
                        params.put("subject", content);
                        params.put("amount", item.getCost());
                        return params;
                    }
                };
                requestQueue.add(stringRequest);
            } else {
                Utils.showToastWithString(context, getString(R.string.pay_check_failed));
            }
        } else {
            Utils.showToastWithString(context, getString(R.string.user_not_exist));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription in compositeDisposable, so their later results are no longer
        // delivered to this activity.
        compositeDisposable.clear();
    }

    /**
     * ButterKnife binds this to the top bar's left container; its single case closes the screen.
     */
    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                TopUpActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateProfile();
    }

    /**
     * Fetches the profile for the stored user id; a result other than 1 shows the server's reason
     * and is dropped, otherwise the model is saved and the points are redrawn. An empty user id
     * does nothing.
     */
    private void updateProfile() {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getMyProfileInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<MyProfileModel>() {
                        @Override
                        public boolean test(MyProfileModel myProfileModel) throws Exception {
                            boolean isValid = true;
                            if (myProfileModel.getResult() != 1) {
                                Utils.showToastWithString(context, myProfileModel.getReason());
                                isValid = false;
                            }
                            return isValid;
                        }
                    })
                    .subscribe(new Consumer<MyProfileModel>() {
                        @Override
                        public void accept(MyProfileModel myProfileModel) throws Exception {
                            // Saving must come first, since updatePoints reads the user info from
                            // DataStore rather than from this model.
                            dataStore.setMyProfileModel(myProfileModel);
                            updatePoints();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    }));
        }
    }

    /**
     * Loads the recharge rules once, from onCreate; a result of 1 counts as success, and any other
     * result shows the server's reason and stops. The rule list inside the data object replaces
     * the adapter's contents.
     */
    private void fetchData() {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getTopUpRules(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<TopUpModel>() {
                        @Override
                        public boolean test(TopUpModel topUpModel) throws Exception {
                            boolean isValid = true;
                            if (topUpModel.getResult() != 1) {
                                Utils.showToastWithString(context, topUpModel.getReason());
                                isValid = false;
                            }
                            return isValid;
                        }
                    })
                    .map(new Function<TopUpModel, List<RechargeRulesItem>>() {
                        @Override
                        public List<RechargeRulesItem> apply(TopUpModel topUpModel) throws Exception {
                            return topUpModel.getData().getRechargeRules();
                        }
                    })
                    .subscribe(new Consumer<List<RechargeRulesItem>>() {
                        @Override
                        public void accept(List<RechargeRulesItem> rechargeRulesItems) throws Exception {
                            ((TopUpAdapter) topUpList.getAdapter()).setNewData(rechargeRulesItems);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    }));
        }
    }

    private void updatePoints() {
        // Reads the cached user info; when none is cached, the points text is left unchanged.
        UserInfo userInfo = dataStore.getUserInfo();
        if (null != userInfo) {
            currentPoints.setText(userInfo.getUserPoints());
        }
    }

    /**
     * Non-static inner class, so convert can call the activity's getString and showPayMethods;
     * each row shows the rule content and a button labelled with the cost through top_up_rmb.
     */
    private class TopUpAdapter extends BaseQuickAdapter<RechargeRulesItem, BaseViewHolder> {
        public TopUpAdapter(List<RechargeRulesItem> data) {
            super(R.layout.top_up_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RechargeRulesItem item) {
            TextView text = helper.getView(R.id.top_up_points);
            text.setText(item.getRuleContent());
            QMUIRoundButton button = helper.getView(R.id.top_up_pay_amount);
            button.setText(getString(R.string.top_up_rmb, item.getCost()));
            // The button has its own listener, so a tap on it opens the sheet from here, while a
            // tap elsewhere in the row goes through the adapter's item listener.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayMethods(item);
                }
            });
        }
    }
}
