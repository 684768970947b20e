/*
 * Shows a simple screen whose top bar has a back icon and a title taken from a string resource,
 * and tapping that icon closes the activity.
 */
package com.alrifen.lty.dynamic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrifen.lty.R;

public class FollowedFriendsActivity extends AppCompatActivity {
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView topLeftIcon;
    @BindView(R.id.simple_top_bar_title)
    TextView topBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followd_friends);
        // Fills the bound fields from the layout just set; initTopBar below would hit null fields
        // if it ran before this.
        ButterKnife.bind(this);

        initTopBar();
    }

    @OnClick(R.id.simple_top_bar_left_icon)
    void onClick() {
        finish();
    }

    private void initTopBar() {
        topLeftIcon.setImageResource(R.drawable.ic_back);
        topBarTitle.setText(getString(R.string.dynamic_my_friends));
    }
}
