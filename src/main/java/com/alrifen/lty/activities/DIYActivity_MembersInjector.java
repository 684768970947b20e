/*
 * Sets the injected fields of DIYActivity from providers. The constructor, or create, stores eight
 * providers, and the asserts check each for null only when assertions are enabled. injectMembers
 * first sets the two fragment injectors through DaggerAppCompatActivity_MembersInjector and then
 * takes one value from each of the other six providers. Each static inject method sets a single
 * field from its provider. The target fields are package-private, so this class, in the same
 * package, writes them directly.
 */
package com.alrifen.lty.activities;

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

/**
 * Field order here is the same as the parameter order of the constructor and create.
 */
public final class DIYActivity_MembersInjector implements MembersInjector<DIYActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProgressImageViewDownloader> downloaderProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<SimpleCreativityDownloader> creativityDownloaderProvider;

  public DIYActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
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
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert creativityDownloaderProvider != null;
    this.creativityDownloaderProvider = creativityDownloaderProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<DIYActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    return new DIYActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        serverAPIProvider,
        contextProvider,
        downloaderProvider,
        ltyMediaPlayerProvider,
        creativityDownloaderProvider);
  }

  /**
   * Every call asks each provider for a value, so whether an instance is shared depends on how
   * that provider was bound.
   */
  @Override
  public void injectMembers(DIYActivity instance) {
    // Fails fast with a clear message instead of a later failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment injectors belong to the base activity class and are set by its own injector;
    // they are passed as providers, not as values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // These six assignments fill the fields that DIYActivity reads in onCreate and later; they
    // must all run before the activity's onCreate.
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.creativityDownloader = creativityDownloaderProvider.get();
  }

  /**
   * Each static method below sets a single field from its provider, without touching the others.
   */
  public static void injectDataStore(
      DIYActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      DIYActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(DIYActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDownloader(
      DIYActivity instance, Provider<ProgressImageViewDownloader> downloaderProvider) {
    instance.downloader = downloaderProvider.get();
  }

  public static void injectLtyMediaPlayer(
      DIYActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectCreativityDownloader(
      DIYActivity instance,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    instance.creativityDownloader = creativityDownloaderProvider.get();
  }
}
