/*
 * Builds SimpleCreativityDownloader for Dagger from four providers, one for each constructor
 * argument. Each get call pulls a fresh value from every provider and constructs a new downloader
 * with them.
 */
package com.alrifen.lty.app;

import android.content.Context;

import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleCreativityDownloader_Factory implements Factory<SimpleCreativityDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<LtyDownloadAPI> downloadAPIProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  public SimpleCreativityDownloader_Factory(
      Provider<Context> contextProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadAPIProvider != null;
    this.downloadAPIProvider = downloadAPIProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SimpleCreativityDownloader get() {
    // Arguments are pulled in constructor order: context, download API, server API, data store.
    return new SimpleCreativityDownloader(
        contextProvider.get(),
        downloadAPIProvider.get(),
        serverAPIProvider.get(),
        dataStoreProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, returned as the Factory interface.
   */
  public static Factory<SimpleCreativityDownloader> create(
      Provider<Context> contextProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    return new SimpleCreativityDownloader_Factory(
        contextProvider, downloadAPIProvider, serverAPIProvider, dataStoreProvider);
  }
}
