/*
 * Fills the injectable fields of a LyricEditorActivity from Dagger providers. The constructor, or
 * create, stores seven providers. injectMembers first hands the two fragment-injector providers to
 * DaggerAppCompatActivity_MembersInjector. It then assigns the media player, data store, download
 * API, server API and context fields from their own providers. The static inject methods each set
 * one of those five fields from a given provider and need no instance of this class.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LyricEditorActivity_MembersInjector implements MembersInjector<LyricEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyDownloadAPI> downloadAPIProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  public LyricEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    // Each assert runs only when Java assertions are enabled; without them a null provider is
    // stored as is and only shows up when injectMembers calls get on it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert downloadAPIProvider != null;
    this.downloadAPIProvider = downloadAPIProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory returning a new injector over the same seven providers, typed as a plain
   * MembersInjector.
   */
  public static MembersInjector<LyricEditorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyDownloadAPI> downloadAPIProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    return new LyricEditorActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        ltyMediaPlayerProvider,
        dataStoreProvider,
        downloadAPIProvider,
        serverAPIProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(LyricEditorActivity instance) {
    // Rejects null up front so that no provider is queried for an instance that cannot receive
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in the DaggerAppCompatActivity base are filled by that class's own injector,
    // before the activity's own fields below.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // get is called on every injection, so whether two activities share one media player, data
    // store or API object depends on how each provider is scoped, not on this class.
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.downloadAPI = downloadAPIProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Sets only the media player field; like the other static inject methods it calls get once and
   * needs a non-null instance, since it has no null check of its own.
   */
  public static void injectLtyMediaPlayer(
      LyricEditorActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectDataStore(LyricEditorActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectDownloadAPI(
      LyricEditorActivity instance, Provider<LtyDownloadAPI> downloadAPIProvider) {
    instance.downloadAPI = downloadAPIProvider.get();
  }

  public static void injectServerAPI(
      LyricEditorActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(LyricEditorActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
