// Stand-in for QMUI 1.x's QMUIBottomSheet: a dialog at the bottom of the screen, and a builder for a
// grid of icon-and-label items that reports the item tapped.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Only sets a white background and docks the window at the bottom; QMUI's sheet also slides
     * its content up on show and down on dismiss, which this stub does not animate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class BottomGridSheetBuilder {
        public static final int FIRST_LINE = 0;
        public static final int SECOND_LINE = 1;

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }

        private static class Item {
            int icon;
            CharSequence text;
            Object tag;
            int line;
            int width;
        }

        private final Context mContext;
        private final List<Item> mItems = new ArrayList<>();
        private String mTitle;
        private Integer mTitleBg;
        private boolean mShowButton = true;
        private OnSheetItemClickListener mListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomGridSheetBuilder addItem(@DrawableRes int imageRes, CharSequence text, Object tag, int style) {
            return addItem(imageRes, text, tag, style, 0);
        }

        // itemWidth: the item's width in px; 0 shares the line's width equally.
        public BottomGridSheetBuilder addItem(@DrawableRes int imageRes, CharSequence text, Object tag, int style,
                                              int itemWidth) {
            Item item = new Item();
            item.icon = imageRes;
            item.text = text;
            item.tag = tag;
            item.line = style;
            item.width = itemWidth;
            mItems.add(item);
            return this;
        }

        public BottomGridSheetBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public BottomGridSheetBuilder setTitleBg(@ColorInt int color) {
            mTitleBg = color;
            return this;
        }

        public BottomGridSheetBuilder setIsShowButton(boolean show) {
            mShowButton = show;
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet dialog = new QMUIBottomSheet(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(16);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setGravity(Gravity.CENTER);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setTextColor(0xff333333);
                title.setPadding(pad, pad, pad, pad);
                if (mTitleBg != null) {
                    title.setBackgroundColor(mTitleBg);
                }
                root.addView(title);
            }
            for (int line = FIRST_LINE; line <= SECOND_LINE; line++) {
                LinearLayout row = null;
                for (Item item : mItems) {
                    if (item.line != line) {
                        continue;
                    }
                    if (row == null) {
                        row = new LinearLayout(mContext);
                        row.setPadding(0, pad / 2, 0, pad / 2);
                        root.addView(row);
                    }
                    // Each line becomes one non-scrolling row, so all of a line's items always
                    // share the screen width; QMUI puts each line in a horizontally scrolling row.
                    row.addView(itemView(dialog, item), item.width > 0
                            ? new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
            if (mShowButton) {
                TextView cancel = new TextView(mContext);
                cancel.setText("取消");
                cancel.setGravity(Gravity.CENTER);
                cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                cancel.setTextColor(0xff333333);
                cancel.setPadding(pad, pad, pad, pad);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                root.addView(cancel);
            }
            dialog.setContentView(root);
            return dialog;
        }

        private View itemView(final QMUIBottomSheet dialog, Item item) {
            // An item is a single TextView with its icon drawn above the label, so the itemView
            // handed to the listener is that TextView (it carries the tag), not QMUI's own item
            // view class.
            TextView view = new TextView(mContext);
            view.setText(item.text);
            view.setTag(item.tag);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setTextColor(0xff666666);
            view.setCompoundDrawablePadding(dp(8));
            if (item.icon != 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(mContext, item.icon), null, null);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(dialog, v);
                    }
                }
            });
            return view;
        }

        private int dp(int dp) {
            return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
