/*
 * Fills a MyPointsFragment's injectable fields from four providers held since construction.
 * injectMembers first passes the child-fragment injector provider to the DaggerFragment injector,
 * then assigns dataStore, serverAPI and context from their providers. The static inject methods
 * each perform one of these assignments for a given fragment and provider, without needing an
 * instance of this class.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyPointsFragment_MembersInjector implements MembersInjector<MyPointsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  public MyPointsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails with a NullPointerException at its first get() in
    // injectMembers.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyPointsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    return new MyPointsFragment_MembersInjector(
        childFragmentInjectorProvider, dataStoreProvider, serverAPIProvider, contextProvider);
  }

  @Override
  public void injectMembers(MyPointsFragment instance) {
    // A null target fails at once with an explicit message, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set before this class's own fields, in superclass-then-subclass
    // order. get() is called on every provider at each injection, so whether fragments share one
    // instance depends on the provider.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectDataStore(
      MyPointsFragment instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      MyPointsFragment instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(MyPointsFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
