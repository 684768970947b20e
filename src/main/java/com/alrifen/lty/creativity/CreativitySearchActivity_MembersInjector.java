/*
 * Fills a CreativitySearchActivity's injected fields from providers. The constructor and the
 * create factory store eight providers. injectMembers rejects a null instance, passes the two
 * fragment-injector providers to DaggerAppCompatActivity_MembersInjector, and then assigns the six
 * fields of the activity from each provider's get(). The static inject methods each set a single
 * field in the same way. The activity reads these fields in onCreate and onStart, so injection has
 * to finish before those run.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreativitySearchActivity_MembersInjector
    implements MembersInjector<CreativitySearchActivity> {
  /**
   * Support and framework fragment-injector providers are not stored on the activity here; they go
   * to the base activity's injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<ProgressImageViewDownloader> downloaderProvider;

  private final Provider<SimpleCreativityDownloader> creativityDownloaderProvider;

  public CreativitySearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    // These checks run only when Java assertions are enabled; with assertions off, a null provider
    // is accepted and fails later when get() is called on it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert creativityDownloaderProvider != null;
    this.creativityDownloaderProvider = creativityDownloaderProvider;
  }

  /**
   * Builds the injector with the same eight providers, in the same order as the constructor.
   */
  public static MembersInjector<CreativitySearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    return new CreativitySearchActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        serverAPIProvider,
        contextProvider,
        ltyMediaPlayerProvider,
        downloaderProvider,
        creativityDownloaderProvider);
  }

  @Override
  public void injectMembers(CreativitySearchActivity instance) {
    // A null activity fails at once with a clear message rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fragment injectors are set before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each get() call asks its provider again, so whether the activity receives a shared or a
    // fresh object depends on how that binding is scoped.
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.creativityDownloader = creativityDownloaderProvider.get();
  }

  /**
   * Sets only the data store, leaving every other field as it is; the other static methods below
   * follow the same pattern for one field each.
   */
  public static void injectDataStore(
      CreativitySearchActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      CreativitySearchActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(
      CreativitySearchActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectLtyMediaPlayer(
      CreativitySearchActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectDownloader(
      CreativitySearchActivity instance, Provider<ProgressImageViewDownloader> downloaderProvider) {
    instance.downloader = downloaderProvider.get();
  }

  public static void injectCreativityDownloader(
      CreativitySearchActivity instance,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    instance.creativityDownloader = creativityDownloaderProvider.get();
  }
}
