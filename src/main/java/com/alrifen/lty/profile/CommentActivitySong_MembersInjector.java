/*
 * Fills CommentActivitySong's six injected fields from providers stored when the injector is built
 * through create or the constructor. injectMembers throws NullPointerException for a null target.
 * Otherwise it sets the two fragment injectors through DaggerAppCompatActivity_MembersInjector and
 * then reads serverAPI, dataStore, context and ltyMediaPlayer from their providers in that order.
 * Each of the four static inject helpers sets a single field from a provider the caller passes in.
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

public final class CommentActivitySong_MembersInjector implements MembersInjector<CommentActivitySong> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Supplies the Context written to the activity's context field; which Context that is depends on
   * the provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  public CommentActivitySong_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    // Each assert guards one provider only when assertions are enabled; with them off, nulls are
    // kept and fail later inside injectMembers.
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

  public static MembersInjector<CommentActivitySong> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    return new CommentActivitySong_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        dataStoreProvider,
        contextProvider,
        ltyMediaPlayerProvider);
  }

  @Override
  public void injectMembers(CommentActivitySong instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fragment injectors belong to the base activity and are set before the four fields the
    // activity declares.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // One get() per field in declaration order; if any provider throws, the later fields stay
    // unset.
    instance.serverAPI = serverAPIProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers have no null check, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectServerAPI(
      CommentActivitySong instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectDataStore(
      CommentActivitySong instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(
      CommentActivitySong instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Replaces only ltyMediaPlayer and leaves the other injected fields as they are.
   */
  public static void injectLtyMediaPlayer(
      CommentActivitySong instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }
}
