/*
 * Shows a page that loads a fixed policy document into a WebView under a top bar whose left
 * control closes the activity.
 */
package com.alrifen.lty.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.app.LtyAPI;

public class TermActivity extends AppCompatActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.term_web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_term);
        // Must follow setContentView: binding looks views up in the content just set, and the
        // fields stay null until it runs.
        ButterKnife.bind(this);

        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.term_title));
        // BASE_URL is joined to the path without a separator, so it must end with a slash for the
        // address to be well formed.
        webView.loadUrl(LtyAPI.BASE_URL + "luotianyi/public/doc/privatePolicyInfo.html");
    }

    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View v) {
        finish();
    }
}
