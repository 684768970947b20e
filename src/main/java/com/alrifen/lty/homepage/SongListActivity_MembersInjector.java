/*
 * Sets a SongListActivity's injected fields from seven providers passed once through the
 * constructor or create. injectMembers first sets the two fragment-injector fields of the Dagger
 * support activity base class, then fetches the server API, context, DataStore, user repository
 * and media player. Each of these is obtained eagerly at injection time, with no lazy wrapping.
 * The static inject methods set single fields for callers that inject one member at a time.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SongListActivity_MembersInjector implements MembersInjector<SongListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null provider is kept
   * and fails at its first get() call.
   */
  public SongListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
  }

  /**
   * Argument order must match the constructor. The fragment-injector and other providers are
   * positional, so swapping two of the same type would compile but inject the wrong object.
   */
  public static MembersInjector<SongListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    return new SongListActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        contextProvider,
        dataStoreProvider,
        userRepositoryProvider,
        ltyMediaPlayerProvider);
  }

  @Override
  public void injectMembers(SongListActivity instance) {
    // Rejects a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each get() runs during injection, so all five fields hold values before the activity's
    // onCreate code runs.
    instance.serverAPI = serverAPIProvider.get();
    // The context comes from the provider rather than from the activity itself.
    instance.context = contextProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  /**
   * These static setters repeat one step of injectMembers without the null check, and each call
   * asks its provider for a fresh value.
   */
  public static void injectServerAPI(
      SongListActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(
      SongListActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDataStore(
      SongListActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectUserRepository(
      SongListActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectLtyMediaPlayer(
      SongListActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }
}
