/*
 * Runs the first-start intro: a ViewPager shows one page per row of PAGES, and ShowPageAdapter
 * inflates each page with its title, its description and a button. Every button except the last
 * one moves the pager to the following page. The last one calls finishShowPages, which saves the
 * flag, opens LoginActivity and closes this activity. ButterKnife fills the pager field in
 * onCreate, so the adapter can use it only after that.
 */
package com.alrifen.lty.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrifen.lty.R;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.utils.Utils;

/**
 * The intro pages of the first start. The last page's button marks them shown, under the key that
 * SplashActivity reads, and goes on to login.
 */
public class ShowPageActivity extends AppCompatActivity {
    /**
     * Each row is {title resource, description resource}; the number of rows sets the page count
     * and decides which page is last.
     */
    private static final int[][] PAGES = {
            {R.string.show_page_1_title, R.string.show_page_1_desc},
            {R.string.show_page_2_title, R.string.show_page_2_desc},
            {R.string.show_page_3_title, R.string.show_page_3_desc},
    };

    @BindView(R.id.show_pages)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_page);
        // Binding looks views up in the content, so it must follow setContentView.
        ButterKnife.bind(this);
        viewPager.setAdapter(new ShowPageAdapter());
    }

    private void finishShowPages() {
        Utils.setConfigKey(this, "SHOW_PAGE_SHOWN_KEY", "true");
        Utils.goToPage(this, LoginActivity.class);
        // Finishing takes the intro off the back stack, so Back from login does not return to it.
        finish();
    }

    private class ShowPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated against the container to get its layout params but is not
            // attached, because ViewPager expects the adapter to add the page itself further down.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.show_page_item, container, false);
            ((TextView) page.findViewById(R.id.show_page_title)).setText(PAGES[position][0]);
            ((TextView) page.findViewById(R.id.show_page_desc)).setText(PAGES[position][1]);
            // Each page's button turns to the next page; the last one's starts the app.
            final boolean last = position == PAGES.length - 1;
            final int next = position + 1;
            TextView start = page.findViewById(R.id.show_page_start);
            start.setText(last ? R.string.show_page_start : R.string.show_page_next);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (last) {
                        finishShowPages();
                    } else {
                        viewPager.setCurrentItem(next);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
