package com.alrifen.lty.creativity;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

/**
 * The creativity tab's page. The tab opens CreativityActivity instead, so this page shows nothing.
 */
public class CreativityFragment extends Fragment {

    @Inject
    public CreativityFragment() {
    }
}
