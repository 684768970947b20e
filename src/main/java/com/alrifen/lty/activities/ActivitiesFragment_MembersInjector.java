/*
 * Fills the @Inject fields of ActivitiesFragment from Dagger providers. The constructor keeps one
 * provider per dependency. injectMembers asks each provider for a value at injection time: first
 * the child-fragment injector handled by the Dagger fragment base class, then the fragment's own
 * fields. The static inject methods each set one field from a given provider. The fields can be
 * assigned directly because they are package-private and this class is in the fragment's package.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ActivitiesFragment_MembersInjector
    implements MembersInjector<ActivitiesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  public ActivitiesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    // These asserts only check for null when Java assertions are enabled.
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

  public static MembersInjector<ActivitiesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    return new ActivitiesFragment_MembersInjector(
        childFragmentInjectorProvider,
        dataStoreProvider,
        contextProvider,
        ltyMediaPlayerProvider,
        serverAPIProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // A null fragment fails here at once, not later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set by that class's own injector. The four lines after this cover
    // only the fields declared in ActivitiesFragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // get() is called on each injection, so the provider decides whether the value is shared or
    // new.
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * Unlike injectMembers, these have no null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectDataStore(
      ActivitiesFragment instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(
      ActivitiesFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectLtyMediaPlayer(
      ActivitiesFragment instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectServerAPI(
      ActivitiesFragment instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
