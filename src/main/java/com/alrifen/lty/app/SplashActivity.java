/*
 * Shows a splash image, plays a 2500 ms scale-then-fade animation, and at the same moment decides
 * where to go next. On first run, judged by a config flag, it opens ShowPageActivity and finishes;
 * otherwise it starts auto-login through the injected AutoLoginRepo. The pending step is kept in
 * next so onDestroy can cancel it.
 */
package com.alrifen.lty.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrifen.lty.R;
import com.alrifen.lty.utils.Utils;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    @Inject
    AutoLoginRepo autoLoginRepo;

    @BindView(R.id.splash_iv)
    ImageView splashIv;

    /** What comes after the splash, posted for 2500 ms later; dropped if the splash goes first. */
    private Runnable next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the splash closes at
        // once without layout, binding or timer, so splashIv and next stay null.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(splashIv, "scaleX", 1.0F, 1.1F);
        scaleX.setDuration(1500);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(splashIv, "scaleY", 1.0F, 1.1F);
        scaleY.setDuration(1500);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(splashIv, "alpha", 1F, 0F);
        alpha.setDuration(1000);

        // Scaling from 1.0 to 1.1 on both axes runs 1500 ms together, then the 1000 ms fade
        // follows: 2500 ms in all, matching the delay below.
        animatorSet.play(scaleX).with(scaleY).before(alpha);
        animatorSet.start();

        splashIv.postDelayed(next = new Runnable() {
            @Override
            public void run() {
                // Check is show pages has been shown.
                boolean showPageShown = Boolean.parseBoolean(Utils.getConfigKey(SplashActivity.this, "SHOW_PAGE_SHOWN_KEY"));
                if (!showPageShown) {
                    // Jump to show page.
                    Utils.goToPage(SplashActivity.this, ShowPageActivity.class, 0, null);
                    finish();
                    return;
                }
                // The splash does not finish here; what happens next is left to startAutoLogin.
                tryAutoLogin();
            }
        }, 2500);
    }

    private void tryAutoLogin() {
        autoLoginRepo.startAutoLogin(SplashActivity.this);
    }

    private void hideSystemUI() {
        // requestWindowFeature only takes effect if called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early-finish path in onCreate, where binding never ran.
        if (splashIv != null) splashIv.removeCallbacks(next);
    }
}
