package com.alrifen.lty.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrifen.lty.Device;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** The swipes a user makes on the screen in front: a list to a row, a pager or banner to a page. */
public final class Swipe {
    private Swipe() {
    }

    public static void toRow(Device device, RecyclerView list, int row) {
        list.scrollToPosition(row);
        device.settle();
    }

    public static void toRow(Device device, String listId, int row) {
        toRow(device, (RecyclerView) device.find(listId, 0), row);
    }

    /** Swipes to the list's end until its footer says there is no more; returns its number of items. */
    public static int toEnd(Device device, RecyclerView list) {
        for (int i = 0; i < 100 && !ended(list); i++) {
            toRow(device, list, list.getAdapter().getItemCount() - 1);
            device.waitSeconds(0.1);
        }
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    public static int toEnd(Device device, String listId) {
        return toEnd(device, (RecyclerView) device.find(listId, 0));
    }

    private static boolean ended(RecyclerView list) {
        View last = list.getChildAt(list.getChildCount() - 1);
        return last instanceof TextView && ((TextView) last).getText().toString().equals("没有更多了");
    }

    public static void toPage(Device device, ViewPager pager, int page) {
        pager.setCurrentItem(page, false);
        device.settle();
    }

    public static void toPage(Device device, String pagerId, int page) {
        toPage(device, (ViewPager) device.find(pagerId, 0), page);
    }

    /** Taps the banner's picture on that page. */
    public static void tapBanner(Device device, int page) {
        ViewPager pager = null;
        View banner = device.find("kv_view_pager", 0);
        for (int i = 0; pager == null; i++) {
            View child = ((android.view.ViewGroup) banner).getChildAt(i);
            pager = child instanceof ViewPager ? (ViewPager) child : null;
        }
        toPage(device, pager, page);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        device.settle();
    }
}
