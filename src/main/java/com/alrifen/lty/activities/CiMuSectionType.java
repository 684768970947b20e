/*
 * Section kinds for the multi-item list; getFromIndex maps an ordinal back to its kind and gives
 * NONE for any index out of range.
 */
package com.alrifen.lty.activities;

public enum  CiMuSectionType {
    NONE, SECTION_INTRODUCTION, SECTION_PRODUCTIONS;

    public static CiMuSectionType getFromIndex(int index) {
        return index >= 0 && index < CiMuSectionType.values().length ? CiMuSectionType.values()[index] : NONE;
    }
}
