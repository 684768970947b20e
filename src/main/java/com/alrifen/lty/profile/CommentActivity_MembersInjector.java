/*
 * Injects CommentActivity with the same six dependencies as the song comment screen: two fragment
 * injectors handled by DaggerAppCompatActivity_MembersInjector, plus serverAPI, dataStore, context
 * and ltyMediaPlayer. Providers are captured once, when create or the constructor runs. They are
 * read only when injectMembers or a static inject method is called, so each call gets whatever its
 * binding yields at that moment.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  public CommentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    // With assertions disabled these checks are skipped and a null provider is accepted here.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
  }

  /**
   * Only wraps the constructor and keeps the same parameter order.
   */
  public static MembersInjector<CommentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    return new CommentActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        dataStoreProvider,
        contextProvider,
        ltyMediaPlayerProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // A null target throws at once, before the fragment injectors or any field provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Fields are written in the order serverAPI, dataStore, context, ltyMediaPlayer; a provider
    // that throws stops the rest and leaves the activity partly injected.
    instance.serverAPI = serverAPIProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  /**
   * Writes serverAPI alone and has no null check on instance, so a null instance fails at the
   * assignment.
   */
  public static void injectServerAPI(CommentActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectDataStore(CommentActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  /**
   * Calls get() once per call, so injecting twice can assign a different Context when the binding
   * is not shared.
   */
  public static void injectContext(CommentActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectLtyMediaPlayer(CommentActivity instance,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }
}
