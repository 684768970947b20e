package com.alrifen.lty.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.alrifen.lty.R;
import com.alrifen.lty.model.BottomSheetDataModel;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Shows the song action sheet and sends collect or cancel requests; all toasts use the injected
 * context.
 */
public class BottomSheetDelegate {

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
     * Item tags are 0 creativity, 1 collect, 2 comment, 3 share. The collect icon shows the filled
     * version when collect is true.
     */
    public void showBottomSheet(final Context context, String name, boolean collect, final BottomSheetClickListener listener) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(context);
        builder.addItem(R.drawable.ic_bottom_creativity, context.getString(R.string.bottom_creativity), 0, 0)
                .addItem(collect ? R.drawable.ic_collected: R.drawable.ic_bottom_collect, context.getString(R.string.bottom_collect), 1, 0)
                .addItem(R.drawable.ic_bottom_comment, context.getString(R.string.bottom_comment), 2, 0)
                .addItem(R.drawable.ic_bottom_share, context.getString(R.string.bottom_share), 3, 0)
                .setTitle(context.getString(R.string.bottom_sheet_title, name))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // The sheet is dismissed before the listener runs, so the listener may
                        // open another dialog.
                        dialog.dismiss();
                        // The tag is the third addItem argument; unboxing assumes every item was
                        // added with one.
                        int tag = (Integer) itemView.getTag();
                        listener.onItemClicked(tag);
                    }
                })
                .build()
                .show();
    }

    /**
     * Does nothing without a user id or song id. On result 1 it marks the item as "1", refreshes
     * the adapter and swaps the icon; any other result only shows a failure toast.
     */
    private void collect(final BottomSheetDataModel model, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String songId = model.songId;
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        // The empty third argument is passed as is.
        userRepository.collect(userId, songId, "")
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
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
                        Utils.showNetworkErrorToast(context);
                    }
                });
    }

    /**
     * Counterpart of collect: on result 1 it sets collect to "0" and restores the uncollected
     * icon.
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
