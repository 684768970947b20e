/*
 * Holds the context, server API and data store given to its constructor; takeView and dropView
 * have empty bodies, so no view is stored and the three fields are not read in this class.
 */
package com.alrifen.lty.creativity;

import android.content.Context;

import com.alrifen.lty.app.BasePresenter;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

public class OriginSongListPresenter implements BasePresenter {

    private Context context;
    private LtyServerAPI serverAPI;
    private DataStore dataStore;

    public OriginSongListPresenter(Context context, LtyServerAPI api,
                            DataStore dataStore) {
        this.context = context;
        this.serverAPI = api;
        this.dataStore = dataStore;
    }

    @Override
    public void takeView(Object view) {

    }

    @Override
    public void dropView() {

    }
}
