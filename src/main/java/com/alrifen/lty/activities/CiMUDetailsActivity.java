/*
 * Shows the detail page for one CiMu activity as a RecyclerView list driven by an injected
 * presenter. onCreate binds the views and attaches itself to the presenter. It then reads the
 * activity id from the launching intent, installs a CiMuDetailsAdapter and asks the presenter for
 * the page. The presenter answers through the View methods, which mostly pass page data, filtered
 * song lists and cover progress on to that adapter. The top-bar right icon spins while the
 * injected media player plays: onStart starts or clears the spin, onStop clears it, and a
 * play-completion bus event clears it.
 */
package com.alrifen.lty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.cimudetails.NewSongsItem;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * An Activity for showing details about CiMU activities.
 */
public class CiMUDetailsActivity extends BaseActivity implements CiMuDetailsContract.View {

    /**
     * Intent extra key whose value initData stores in activityId.
     */
    public static final String CI_MU_ID = "CI_MU_ID";
    public static final String CI_MU_TITLE = "CI_MU_TITLE";
    /**
     * Bundle keys under which the DIY click passes the original song id and the activity id to
     * DIYActivity.
     */
    public static final String ORIG_SONG_ID = "ORIG_SONG_ID";
    public static final String ACTIVITYID = "ACTIVITYID";

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.ci_mu_details_container)
    RecyclerView recyclerView;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_right_icon)
    ImageView topBarIcon;

    @BindView(R.id.ci_mu_detail_diy)
    View ciMuDiyButton;

    /**
     * Created in onCreate and cleared in onDestroy, which disposes the play-completion subscription.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    /**
     * Must already be set when onCreate runs, because onCreate calls takeView on it at once.
     */
    @Inject
    CiMuDetailsPresenter presenter;

    @Inject
    LtyMediaPlayer ltyMediaPlayer;

    /**
     * Built at the end of onCreate, and onStart starts it on topBarIcon only when the player is
     * already playing.
     */
    private RotateAnimation rotateAnimation;
    /**
     * Stays null until the presenter calls onProvideOrigSongId, so a DIY tap before the
     * introduction row is bound sends a null ORIG_SONG_ID.
     */
    private String originSongId;
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ci_mu_details);
        ButterKnife.bind(this);

        compositeDisposable = new CompositeDisposable();

        // Comes before setUpPage, which builds the adapter and calls getPageInfo on the presenter.
        presenter.takeView(this);

        initData();

        setUpTopBar();

        setUpPage();

        // Runs on the main thread and only clears the top-bar spin; the error consumer is empty,
        // so a bus error ends this subscription without any other effect.
        compositeDisposable.add(
                RxBus.getPlayCompleteEventObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PlayCompletionEvent>() {
                                       @Override
                                       public void accept(PlayCompletionEvent playCompletionEvent)
                                               throws Exception {
                                           if (topBarIcon != null) topBarIcon.clearAnimation();
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                }
                        ));
        rotateAnimation = Utils.generateRotationAnimation();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Brings the spin in line with the player each time the activity becomes visible, since
        // onStop cleared it.
        if (ltyMediaPlayer.isPlaying()) {
            topBarIcon.startAnimation(rotateAnimation);
        } else {
            topBarIcon.clearAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause of the activity, including when it is covered by DIYActivity or the
        // player screen.
        presenter.pauseSong("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        topBarIcon.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.setFocusable(true);
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent, activityId stays null and is passed as it is to the adapter and to
        // getPageInfo.
        if (intent != null) {
            activityId = getIntent().getStringExtra(CI_MU_ID);
        }
    }

    private void setUpTopBar() {
        back.setImageResource(R.drawable.ic_back);
        topBarIcon.setImageResource(R.drawable.ic_play);
    }

    private void setUpPage() {
        // The adapter starts with no data, and updatePage fills it once the presenter answers
        // getPageInfo.
        recyclerView.setAdapter(new CiMuDetailsAdapter(null, presenter, activityId));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter.getPageInfo(activityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        // Ends the play-completion subscription made in onCreate.
        compositeDisposable.clear();
    }

    @OnClick({R.id.simple_top_bar_left_container, R.id.simple_top_bar_right_icon,
            R.id.ci_mu_detail_diy
    })
    void onClick(View view) {
        // The left container closes the page, the right icon opens the player screen, and the DIY
        // button opens DIYActivity.
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.simple_top_bar_right_icon:
                Utils.viewPlayer(view.getContext());
                break;
            case R.id.ci_mu_detail_diy:
                Bundle bundle = new Bundle();
                bundle.putString(ORIG_SONG_ID, originSongId);
                bundle.putString(ACTIVITYID, activityId);
                Utils.goToPage(view.getContext(), DIYActivity.class, 0, bundle);
                break;
        }
    }

    @Override
    public void updateSongsByRank(@Nullable List<NewSongsItem> newSongsItems) {
        // Null lists are ignored; the adapter keeps a non-null list so that a rebound productions
        // row still shows it.
        if (newSongsItems != null && recyclerView != null) {
            CiMuDetailsAdapter adapter = (CiMuDetailsAdapter) recyclerView.getAdapter();
            adapter.updateSongsList(newSongsItems);
        }
    }

    @Override
    public void updatePage(List<MultiItemEntity> data) {
        if (data != null && recyclerView != null) {
            // Only the first entry can set the title, and only when it is an introduction entity;
            // an empty list still replaces the adapter data.
            if (data.size() > 0)
                updateTitle(data.get(0));
            BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adapter =
                    (CiMuDetailsAdapter) recyclerView.getAdapter();
            adapter.setNewData(data);
        }
    }

    private void updateTitle(MultiItemEntity multiItemEntity) {
        if (multiItemEntity instanceof CiMuIntroductionEntity) {
            CiMuIntroductionEntity introductionEntity = (CiMuIntroductionEntity) multiItemEntity;
            title.setText(introductionEntity.activityInfoItem.getTitle());
        }
    }

    @Override
    public void songProgress(boolean success, int progress) {
        if (recyclerView != null) {
            CiMuDetailsAdapter adapter = (CiMuDetailsAdapter) recyclerView.getAdapter();
            // The adapter decides what each progress value means; see onSongProgressChanged.
            adapter.onSongProgressChanged(success, progress);
        }
    }

    @Override
    public void onDisableButton() {
        ciMuDiyButton.setBackgroundColor(getResources().getColor(R.color.disable_button));
        // Replaces the ButterKnife click binding on the DIY button, so after this call a tap only
        // shows the ended tip and no longer opens DIYActivity.
        ciMuDiyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showToastWithString(view.getContext(), R.string.ci_mu_end_tip);
            }
        });
    }

    @Override
    public void onProvideOrigSongId(String songId) {
        // Read later by the DIY click handler.
        originSongId = songId;
    }

    @Override
    public void onShare(String summary, String imageUrl, String... param) {
        Utils.showShareSheet(this, summary, imageUrl, param);
    }
}
