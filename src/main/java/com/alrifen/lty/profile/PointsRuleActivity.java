/*
 * Shows the points rules as a web page under a top bar whose back control closes the activity.
 * onCreate sets the layout, binds the views, fills the top bar and then loads the page.
 */
package com.alrifen.lty.profile;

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

public class PointsRuleActivity extends AppCompatActivity {

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.points_rules_web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_points_rule);
        // Binding must follow setContentView; before that the required views cannot be found and
        // binding throws.
        ButterKnife.bind(this);
        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.points_rule));
        // The page address is built from LtyAPI.BASE_URL plus a fixed relative document path.
        webView.loadUrl(LtyAPI.BASE_URL + "public/doc/pointRuleInfo.html");
    }

    /**
     * Bound to the whole left container rather than the icon, so a tap anywhere in that area
     * finishes the activity.
     */
    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View view){
        finish();
    }
}
