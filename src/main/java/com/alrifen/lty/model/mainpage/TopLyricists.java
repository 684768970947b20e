/*
 * Adds no members, so it behaves exactly as TopLyricistsItem under a main-page name.
 */
package com.alrifen.lty.model.mainpage;

import com.alrifen.lty.model.mainpage.morelyrists.TopLyricistsItem;

public class TopLyricists extends TopLyricistsItem {
}
