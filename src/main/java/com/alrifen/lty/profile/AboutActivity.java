/*
 * Shows a static about screen. onCreate makes the status bar translucent, inflates the layout,
 * binds the views and fills in the app name, a formatted version line and the top bar. Tapping the
 * bar's left container finishes the activity.
 */
package com.alrifen.lty.profile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alrifen.lty.R;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.app_name) TextView appname;
    @BindView(R.id.lty_version) TextView version;
    @BindView(R.id.simple_top_bar_left_icon) ImageView back;
    @BindView(R.id.simple_top_bar_title) TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView, otherwise the annotated views are not found in
        // the layout.
        ButterKnife.bind(this);
        appname.setText(getString(R.string.app_name));
        // The version text fills the format resource with a fixed literal rather than reading it
        // from the installed package.
        version.setText(getString(R.string.version, "1.0.0"));
        back.setImageResource(R.drawable.ic_back);
        title.setText(R.string.about_lty);
    }

    /**
     * Only the top bar's left container is wired up, so the switch has a single case and any other
     * id falls through with no effect.
     */
    @OnClick({R.id.simple_top_bar_left_container})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
        }
    }
}
