/*
 * Fills a HomeFragment's injected fields from providers. The constructor, or create, stores one
 * provider per dependency. injectMembers then sets the child fragment injector through
 * DaggerFragment_MembersInjector and reads each of the four other providers once into the matching
 * field. The static inject methods each set a single field from the provider they are given.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, 
      Provider<DataStore> dataStoreProvider, 
      Provider<Context> contextProvider, 
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider, 
      Provider<LtyServerAPI> serverAPIProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, 
      Provider<DataStore> dataStoreProvider, 
      Provider<Context> contextProvider, 
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider, 
      Provider<LtyServerAPI> serverAPIProvider) {  
      return new HomeFragment_MembersInjector(
      childFragmentInjectorProvider, 
      dataStoreProvider, 
      contextProvider, 
      ltyMediaPlayerProvider, 
      serverAPIProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected at once with a NullPointerException, before any provider is
    // read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child fragment injector is set first, then the four fields in declaration order; whether
    // each get returns a new object depends on the provider passed in.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * Sets only the data store field from its provider and leaves the others untouched; the instance
   * is not checked for null here.
   */
  public static void injectDataStore(HomeFragment instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(HomeFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectLtyMediaPlayer(HomeFragment instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  /**
   * Like the other static helpers, this reads its provider once per call.
   */
  public static void injectServerAPI(HomeFragment instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
