/*
 * Fills the injectable fields of a CreativityActivity from a fixed set of eight providers. The
 * providers are captured once, by the constructor or create. Each injectMembers call pulls a value
 * from each provider through get() and writes it straight into the activity's fields, with the
 * base-class fragment injectors set first. Each static inject* method repeats one of those
 * assignments for a caller that holds only one provider.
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

public final class CreativityActivity_MembersInjector implements MembersInjector<CreativityActivity> {
  /**
   * The first two providers are never resolved here; they are handed as they are to the base-class
   * injector, which covers both the support-library and the framework Fragment types.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProgressImageViewDownloader> downloaderProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<SimpleCreativityDownloader> creativityDownloaderProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  public CreativityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored without complaint and fails later with a NullPointerException at its first get()
    // in injectMembers.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert creativityDownloaderProvider != null;
    this.creativityDownloaderProvider = creativityDownloaderProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, but returns the injector typed
   * only as MembersInjector, so callers depend on the interface.
   */
  public static MembersInjector<CreativityActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    return new CreativityActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        contextProvider,
        downloaderProvider,
        ltyMediaPlayerProvider,
        creativityDownloaderProvider,
        serverAPIProvider);
  }

  @Override
  public void injectMembers(CreativityActivity instance) {
    // A null activity is rejected before any provider is touched, so a bad call triggers no get()
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own, so the fragment injectors are
    // already in place by the time dataStore and the rest are set.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each get() runs in declaration order. If one throws, the fields assigned before it stay set
    // and the later ones keep whatever they held before.
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.creativityDownloader = creativityDownloaderProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * Sets only dataStore. Unlike injectMembers there is no null check, so a null instance fails
   * with a plain NullPointerException on the field write.
   */
  public static void injectDataStore(
      CreativityActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(
      CreativityActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDownloader(
      CreativityActivity instance, Provider<ProgressImageViewDownloader> downloaderProvider) {
    instance.downloader = downloaderProvider.get();
  }

  public static void injectLtyMediaPlayer(
      CreativityActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectCreativityDownloader(
      CreativityActivity instance,
      Provider<SimpleCreativityDownloader> creativityDownloaderProvider) {
    instance.creativityDownloader = creativityDownloaderProvider.get();
  }

  /**
   * Follows the same single-field pattern as the other static inject methods, here for serverAPI.
   */
  public static void injectServerAPI(
      CreativityActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
