package com.alrifen.lty.homepage;

/**
 * Row kinds whose ordinals serve as item types. Reordering the constants changes every stored type
 * number.
 */
public enum PageItemType {
    NONE, KV, HEAD_SECTION,
    RECOMMEND,
    P_SAN, BEGINNER, IMAGE, RANK, COMPOSER, MY_FRIEND, FANS, OTHER_FRIEND;

    public static PageItemType getFromIndex(int index) {
        // Out-of-range indexes map to NONE; with 12 constants, 4 gives P_SAN while -1 and 12 give
        // NONE.
        return (index < 0 || index >= PageItemType.values().length) ? NONE : PageItemType.values()[index];
    }
}
