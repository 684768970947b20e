/*
 * Settings screen whose clicks open the other profile pages, clear caches, turn the floating view
 * on or off, or log out. onCreate restores the switch from default shared preferences under
 * SHOW_ALME_KEY. Cache clearing runs through an Observable whose subscription is held in
 * compositeDisposable, which onDestroy clears.
 */
package com.alrifen.lty.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.alme.AlmeFactory;
import com.alrifen.lty.app.AutoLoginRepo;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.IDialogActionListener;
import com.alrifen.lty.app.LTYConfirmDialog;
import com.alrifen.lty.app.LTYDialog;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.homepage.CheckPermission;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @Inject
    LtyMediaPlayer ltyMediaPlayer;

    /**
     * Preference key also read in onCreate; a missing value counts as true.
     */
    public static final String SHOW_ALME_KEY = "showAlmeValue";

    /**
     * 总的Disposable
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_settings);
        // Created before any subscription can be added. Because onDestroy clears it, a cache clear
        // still running when the screen closes has its toast callbacks dropped.
        compositeDisposable = new CompositeDisposable();
        ButterKnife.bind(this);
        setUpTopBar();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no saved value the switch starts checked.
        boolean almeShowEnabled = sharedPreferences.getBoolean(SHOW_ALME_KEY, true);
        Switch swh = findViewById(R.id.pocket_girl);
        swh.setChecked(almeShowEnabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    private void setUpTopBar() {
        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.setting_title));
    }

    /**
     * Deferred: nothing is deleted until subscription. An exception from the callable reaches the
     * error consumer in clearCacheStart.
     */
    private Observable<Boolean> clearCache() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Glide's disk cache must be cleared off the main thread;
                // subscribeOn(Schedulers.io()) in clearCacheStart provides that.
                GlideApp.get(getApplicationContext()).clearDiskCache();
                StorageUtil.clearSongAndLyricsDir(getApplicationContext());
                return true;
            }
        });
    }

    private void clearCacheStart() {
        // The player's clear call runs first, on the main thread, before the background deletion
        // of song and lyrics files.
        if (ltyMediaPlayer != null) {
            ltyMediaPlayer.clear();
        }
        compositeDisposable.add(clearCache().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Glide's memory cache must be cleared on the main thread, so it happens here only
                // after the disk work succeeded.
                GlideApp.get(getApplicationContext()).clearMemory();
                Utils.showToastWithString(getApplicationContext(), R.string.clear_cache_finished);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure in the callable ends here with a failure toast, and the memory cache
                // is left alone.
                Utils.showToastWithString(getApplicationContext(), R.string.clear_cache_failed);
            }
        }));
    }


    @OnClick({R.id.simple_top_bar_left_container, R.id.about, R.id.self_info, R.id.clear_cache, R.id.feedback,
            R.id.change_password, R.id.pocket_girl, R.id.exit})
    void onClick(View view) {
        // Ids not listed in the switch fall through with no action.
        switch (view.getId()) {
            case R.id.about:
                Utils.goToPage(view.getContext(), AboutActivity.class);
                break;
            case R.id.self_info:
                Utils.goToPage(view.getContext(), SelfInfoActivity.class);
                break;
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.clear_cache:
                // Clearing starts only when the user presses OK in the dialog.
                LTYDialog dialog = new LTYDialog();
                dialog.setActionListener(new IDialogActionListener() {
                    @Override
                    public void onOkClicked() {
                        clearCacheStart();
                    }
                });
                dialog.show(getSupportFragmentManager(), "ClearCacheDialog");
                break;
            case R.id.feedback:
                Utils.goToPage(view.getContext(), FeedbackActivity.class);
                break;
            case R.id.change_password:
                Utils.goToPage(view.getContext(), ChangePasswordActivity.class);
                break;
            case R.id.pocket_girl:
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                Switch swh = (Switch) view;
                // isChecked already reflects the new state after the tap.
                if (swh.isChecked()) {
                    if (CheckPermission.getAppFloatingWindowPermission(this)) {
                        // commit writes the preference synchronously on the main thread before the
                        // handler returns.
                        sharedPreferences.edit().putBoolean(SHOW_ALME_KEY, swh.isChecked()).commit();
                    } else {
                        // Example: the user turns the switch on without floating-window
                        // permission. false is stored, a hint dialog appears and the switch is
                        // turned back off, so the preference and the switch stay in agreement.
                        sharedPreferences.edit().putBoolean(SHOW_ALME_KEY, false).commit();
                        LTYConfirmDialog confirmDialog = new LTYConfirmDialog();
                        confirmDialog.show(getSupportFragmentManager(), "FloatingWindowPermissionHintDialog");
                        swh.setChecked(false);
                    }
                } else {
                    // Turning the switch off stores false and hides the floating view immediately.
                    sharedPreferences.edit().putBoolean(SHOW_ALME_KEY, swh.isChecked()).commit();
                    if (!swh.isChecked()) {
                        AlmeFactory.instanceOfVM().hideAlme();
                    }
                }
                Log.d("EnablePocket", "EnablePocket----");
                break;
            case R.id.exit:
                // Login data is removed before LoginActivity opens. FLAG_ACTIVITY_CLEAR_TASK is
                // passed so the old task is cleared when that activity starts.
                AutoLoginRepo.clearLoginData(getApplicationContext());
                Utils.goToPage(view.getContext(), LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                break;
        }

    }

}
