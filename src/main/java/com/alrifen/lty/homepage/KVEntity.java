/*
 * Page item for a set of KV entries: it keeps their cover URLs in itemUrls and returns the id,
 * title and type for a position, with the KV ordinal as its item type.
 */
package com.alrifen.lty.homepage;

import com.alrifen.lty.model.mainpage.KvInfo;

import java.util.ArrayList;
import java.util.List;

public class KVEntity extends PageItemEntity {
    public List<String> itemUrls = new ArrayList<>();
    private KvInfo[] kvInfos;

    public KVEntity(List<String> itemUrls) {
        this.itemUrls = itemUrls;
    }

    /**
     * Keeps the array for the position lookups, which only this constructor sets, and appends each
     * entry's cover path in array order.
     */
    public KVEntity(KvInfo[] kvList) {
        this.kvInfos = kvList;
        for (KvInfo info : kvList) {
            this.itemUrls.add(info.getCoverPath());
        }
    }

    /**
     * Out-of-range positions return "": with three entries, positions -1 and 3 both give an empty
     * id.
     */
    public String getId(int position) {
        String id = "";
        int length = this.kvInfos.length;
        if (position >= 0) {
            if (position < length) {
                id = this.kvInfos[position].getTargetId();
            }
        }
        return id;
    }

    public String getTitle(int position) {
        String title = "";
        int length = this.kvInfos.length;
        if (position >= 0) {
            if (position < length) {
                title = this.kvInfos[position].getDescription();
            }
        }
        return title;
    }

    public String getType(int position) {
        String type = "";
        int length = this.kvInfos.length;
        if (position >= 0) {
            if (position < length) {
                type = this.kvInfos[position].getKvType();
            }
        }
        return type;
    }

    public int getItemType() {
        return PageItemType.KV.ordinal();
    }
}
