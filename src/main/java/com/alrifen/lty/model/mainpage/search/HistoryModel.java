/*
 * Holds search history strings in a public list that stays null until a caller assigns it.
 */
package com.alrifen.lty.model.mainpage.search;

import java.util.List;

public class HistoryModel {

    public List<String> historyItems;

    public HistoryModel() {

    }
}
