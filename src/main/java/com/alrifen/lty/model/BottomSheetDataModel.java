/*
 * Public mutable fields bundled for a bottom sheet; isCollected starts false and no field is
 * validated.
 */
package com.alrifen.lty.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BottomSheetDataModel {
    public ICollect collectItem;
    public String page;
    public String songId;
    public String userId;
    public String title;
    public boolean isCollected = false;
    public BaseQuickAdapter adapter;
}
