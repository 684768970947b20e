/*
 * Shows the song bottom sheet through Utils and holds the logic for adding a song to the user's
 * collection or removing it. Both collect paths stop silently when the stored user id or the
 * model's song id is empty, then call UserRepository. On a result of 1 they toast success, set the
 * list item's flag to "1" or "0", refresh the adapter and swap the icon on the given ImageView.
 * Other results toast a failure, and stream errors show a network toast.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alrifen.lty.R;
import com.alrifen.lty.model.BottomSheetDataModel;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class BottomSheetDelegate {

    /**
     * Package-private fields, set once by the injected constructor and read later by the collect
     * callbacks.
     */
    UserRepository userRepository;
    Context context;
    DataStore dataStore;

    @Inject
    public BottomSheetDelegate(Context context,
                               UserRepository userRepository,
                               DataStore dataStore) {
        this.context = context;
        this.dataStore = dataStore;
        this.userRepository = userRepository;
    }

    /**
     * The song sheet without a comment count; see Utils.showBottomSheet.
     */
    public void showBottomSheet(final Context context, String name, boolean collect, final BottomSheetClickListener listener) {
        // Passes null as the fourth argument; the context parameter here shadows the injected
        // field.
        Utils.showBottomSheet(context, name, collect, null, listener);
    }

    /**
     * No subscribeOn or observeOn is applied here, so both consumers run on whatever thread the
     * Observable from userRepository.collect emits on.
     */
    private void collect(final BottomSheetDataModel model, final ImageView container) {
        String userId = dataStore.getUserId();
        // An empty user id or song id ends the call with no request and no toast.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String songId = model.songId;
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        userRepository.collect(userId, songId, "")
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        // Only a result of 1 counts as success. A null collectItem or adapter is
                        // skipped individually, so a model without a backing list still gets its
                        // icon switched to the collected drawable.
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_success);
                            if (model.collectItem != null) {
                                model.collectItem.setCollect("1");
                            }
                            if (model.adapter != null) {
                                model.adapter.notifyDataSetChanged();
                            }
                            container.setImageResource(R.drawable.ic_collected);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing errors end here with a generic network toast; the
                        // model, adapter and icon stay unchanged.
                        Utils.showNetworkErrorToast(context);
                    }
                });
    }

    /**
     * Mirrors collect: the same guards apply, then cancelCollect is called, and on success the
     * flag is set to "0" and the uncollected icon is restored.
     */
    private void cancelCollect(final BottomSheetDataModel model, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String songId = model.songId;
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        userRepository.cancelCollect(userId, songId)
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        // Any result other than 1 leaves the item, adapter and icon as they were
                        // and only shows the failure toast.
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_cancel_success);
                            if (model.collectItem != null) {
                                model.collectItem.setCollect("0");
                            }
                            if (model.adapter != null) {
                                model.adapter.notifyDataSetChanged();
                            }
                            container.setImageResource(R.drawable.ic_bottom_collect);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_cancel_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                    }
                });
    }
}
