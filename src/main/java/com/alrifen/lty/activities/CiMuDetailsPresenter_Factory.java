/*
 * Dagger factory that builds a CiMuDetailsPresenter from six providers, one per constructor
 * argument. The providers are stored once, and each get() call asks every provider again and
 * returns a new presenter, so keeping a single instance is up to whatever wraps this factory.
 */
package com.alrifen.lty.activities;

import android.content.Context;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.StatisticGenerator;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CiMuDetailsPresenter_Factory implements Factory<CiMuDetailsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyDownloadAPI> downloadAPIProvider;

  private final Provider<StatisticGenerator> statisticGeneratorProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  public CiMuDetailsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<StatisticGenerator> statisticGeneratorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert downloadAPIProvider != null;
    this.downloadAPIProvider = downloadAPIProvider;
    assert statisticGeneratorProvider != null;
    this.statisticGeneratorProvider = statisticGeneratorProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
  }

  @Override
  public CiMuDetailsPresenter get() {
    // Argument order must match the presenter constructor, which takes the data store before the
    // download API.
    return new CiMuDetailsPresenter(
        contextProvider.get(),
        serverAPIProvider.get(),
        dataStoreProvider.get(),
        downloadAPIProvider.get(),
        statisticGeneratorProvider.get(),
        ltyMediaPlayerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CiMuDetailsPresenter> create(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<StatisticGenerator> statisticGeneratorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    return new CiMuDetailsPresenter_Factory(contextProvider, serverAPIProvider, dataStoreProvider, downloadAPIProvider, statisticGeneratorProvider, ltyMediaPlayerProvider);
  }
}
