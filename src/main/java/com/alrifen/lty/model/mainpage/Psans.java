/*
 * Adds no members, so it behaves exactly as PsansItem under a main-page name.
 */
package com.alrifen.lty.model.mainpage;

import com.alrifen.lty.model.mainpage.morepsan.PsansItem;

public class Psans extends PsansItem {
}
