/*
 * Shows the voice selection screen with a back icon and title, and passes the song it was opened
 * for on to LyricEditorActivity. The song id, name, cover path and activity id arrive as intent
 * extras under the four key constants. When choose_voice is tapped they are copied unchanged into
 * a new bundle; the back container closes the screen.
 */
package com.alrifen.lty.creativity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.utils.Utils;

public class PlayerSelectionActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    public static final String ORIG_SONG_ID = "ORIG_SONG_ID";
    public static final String ORIG_SONG_NAME = "ORIG_SONG_NAME";
    public static final String ORIG_SONG_COVER = "ORIG_SONG_COVER";
    public static final String ACTIVITYID = "ACTIVITYID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_selection);
        ButterKnife.bind(this);
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.choose_voice);
    }

    @OnClick({R.id.simple_top_bar_left_container, R.id.choose_voice})
    void onClick (View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.choose_voice:
                Bundle b = new Bundle();
                // The literal keys equal the constants' values, so the editor can read them under
                // the same names; an extra missing from the incoming intent is forwarded as null.
                b.putString("ORIG_SONG_ID", getIntent().getStringExtra(ORIG_SONG_ID));
                b.putString("ORIG_SONG_NAME", getIntent().getStringExtra(ORIG_SONG_NAME));
                b.putString("ORIG_SONG_COVER", getIntent().getStringExtra(ORIG_SONG_COVER));
                b.putString("ACTIVITYID",getIntent().getStringExtra(ACTIVITYID));
                Utils.goToPage(v.getContext(), LyricEditorActivity.class, 0, b);
                break;
        }
    }
}
