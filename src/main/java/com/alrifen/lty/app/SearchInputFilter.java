/*
 * Limits text input to mMax width units: a character accepted by Utils.isChineseCharacter counts
 * 2, and any other character counts 1. filter measures the existing text and the incoming text and
 * frees the width of the range being replaced. It returns null to accept the insertion, an empty
 * string to reject it, or the longest prefix of it that fits.
 */
package com.alrifen.lty.app;

import android.text.InputFilter;
import android.text.Spanned;

import com.alrifen.lty.utils.Utils;

public class SearchInputFilter implements InputFilter {
    private int mMax;

    public SearchInputFilter(int mMax) {
        this.mMax = mMax;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int max = 0;//原字符计数
        for (int i = 0; i < dest.length(); ++i) {
            char c = dest.charAt(i);
            if (Utils.isChineseCharacter(c)) {
                max += 2;
            } else {
                max++;
            }
        }
        int destLen = max;
        int sourceLen = 0;//待添加字符计数
        for (int i = 0; i < source.length(); ++i) {
            char c = source.charAt(i);
            if (Utils.isChineseCharacter(c)) {
                max += 2;
                sourceLen += 2;
            } else {
                max++;
                sourceLen++;
            }
        }
        max = Math.min(max, mMax);
        // Example: mMax 10, dest "abcdef" (6 units), inserting "中文字" (6 units) at the end. max
        // becomes min(12, 10) = 10 and keep = 10 - 6 = 4, so the loop below keeps 中 and 文 and
        // returns them.
        int keep = max - (destLen - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= sourceLen) {
            return null; // keep original
        } else {
            int realLen = start;
            for (int i = start; i < end; ++i) {
                if (keep > 0) {
                    final char c = source.charAt(i);
                    if (Utils.isChineseCharacter(c)) {
                        // A two-unit character stops the cut when only one unit is left.
                        if (keep <= 1) {
                            break;
                        }
                        keep -= 2;
                    } else {
                        keep--;
                    }
                    realLen++;
                } else {
                    break;
                }
            }
            if (realLen > start && Character.isHighSurrogate(source.charAt(realLen - 1))) {
                // don't split a surrogate pair
                realLen--;
                if (realLen == start) {
                    return "";
                }
            }
            return source.subSequence(start, realLen);
        }
    }
}
