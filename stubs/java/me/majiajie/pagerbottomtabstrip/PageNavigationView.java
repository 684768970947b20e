// Stand-in for PagerBottomTabStrip's PageNavigationView: a bottom bar of equal-width tab items built
// with custom().addItem(..).build(); tapping an item selects it.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> mItems = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder addItem(BaseTabItem item) {
            mItems.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final NavigationController controller = new NavigationController(mItems);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                BaseTabItem item = mItems.get(i);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.setSelect(index);
                    }
                });
                bar.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
            return controller;
        }
    }
}
