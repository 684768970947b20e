/*
 * Keeps the list of downloaded or paid creativity songs as JSON through Utils and mirrors it in an
 * in-memory set. savePaidSongs replaces the whole list, mergeDownloadedSong adds one item to what
 * is stored, and getDownloadedOrigSongItems reads the cache or, when empty, loads storage once.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alrifen.lty.model.Creativity.DownloadedSongModel;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SimpleDownloadedSongRepo {
    private Context context;

    private Gson gson;

    /**
     * Null until the first save, merge or load; duplicates are dropped as judged by
     * OrigSongsItem's equals.
     */
    private Set<OrigSongsItem> cached;

    @Inject
    public SimpleDownloadedSongRepo(Context context) {
        this.context = context;
        gson = new Gson();
    }

    public void savePaidSongs(List<OrigSongsItem> songs) {
        DownloadedSongModel downloadedSongModel = new DownloadedSongModel();
        downloadedSongModel.setOrigSongs(songs);
        // LinkedHashSet keeps the given order while dropping duplicates.
        cached = new LinkedHashSet<>(songs);
        String saveData = gson.toJson(downloadedSongModel, DownloadedSongModel.class);
        Utils.setDownloadedSongs(context, saveData);
    }

    public void mergeDownloadedSong(OrigSongsItem origSongsItem) {
        // Items with no song id are ignored and nothing is written.
        if (origSongsItem == null || TextUtils.isEmpty(origSongsItem.getOrigSongId()))
            return;
        try {
            DownloadedSongModel downloadedSongModel = new DownloadedSongModel();
            String songs = Utils.getDownloadedSongs(context);
            if (!TextUtils.isEmpty(songs)) {
                downloadedSongModel = gson.fromJson(songs, DownloadedSongModel.class);
            }
            downloadedSongModel.addItem(origSongsItem);
            cached = new LinkedHashSet<>(downloadedSongModel.getOrigSongs());
            String saveData = gson.toJson(downloadedSongModel, DownloadedSongModel.class);
            Utils.setDownloadedSongs(context, saveData);
        } catch (Exception e) {
            // Any parse or write failure is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    public List<OrigSongsItem> getDownloadedOrigSongItems() {
        if (cached != null) {
            // Returns a copy, so callers cannot change the cache.
            return new ArrayList<>(cached);
        }
        String songs = Utils.getDownloadedSongs(context);
        // Gson yields null for a missing or empty stored string, giving the empty list below.
        DownloadedSongModel downloadedSongModel = gson.fromJson(songs, DownloadedSongModel.class);
        if (downloadedSongModel == null) {
            return Collections.emptyList();
        }
        // A HashSet is used here, so the returned order is unspecified.
        cached = new HashSet<>(downloadedSongModel.getOrigSongs());
        return new ArrayList<>(cached);
    }
}
