/*
 * A page that is only a centred text view holding the label passed to newInstance.
 */
package com.alrifen.lty.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A placeholder page that shows only its label.
 */
public class FakeFragment extends Fragment {
    private static final String LABEL = "LABEL";

    /**
     * The label travels in the arguments bundle, which the fragment manager keeps when it
     * re-creates the fragment.
     */
    public static FakeFragment newInstance(String label) {
        FakeFragment fragment = new FakeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LABEL, label);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setGravity(Gravity.CENTER);
        // A fragment created without newInstance has no arguments and shows an empty view.
        if (getArguments() != null) {
            label.setText(getArguments().getString(LABEL));
        }
        return label;
    }
}
