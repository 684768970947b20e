package com.alrifen.lty.app;

import android.support.v4.app.Fragment;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the injected screens. A screen with pages shows them one at a time in
 * {@link #getContextViewId()}.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    /** The container of the pages; screens with pages override it. */
    protected int getContextViewId() {
        return android.R.id.content;
    }

    /** Puts the fragment in the container in place of the one shown. */
    public void startFragment(Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(getContextViewId()) == fragment) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(getContextViewId(), fragment)
                .commitAllowingStateLoss();
    }
}
