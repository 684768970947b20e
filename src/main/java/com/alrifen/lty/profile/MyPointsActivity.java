/*
 * Hosts MyPointsFragment in the my_points_content container; the points UI itself lives in the
 * fragment.
 */
package com.alrifen.lty.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;

public class MyPointsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = MyPointsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.my_points_content, fragment, fragment.getClass().getSimpleName()).commit();
        }
    }
}
