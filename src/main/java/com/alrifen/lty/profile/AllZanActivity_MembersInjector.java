/*
 * Dagger members injector for AllZanActivity. It keeps one Provider per injected dependency.
 * injectMembers first sets the two fragment injectors through the DaggerAppCompatActivity
 * injector, then writes serverAPI, dataStore and context straight into the activity's
 * package-visible fields. The static inject methods each set a single field from a given provider.
 * Injection has to happen before onStart, where loadData first reads dataStore and serverAPI.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AllZanActivity_MembersInjector implements MembersInjector<AllZanActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  public AllZanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails when get() is called.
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
  }

  public static MembersInjector<AllZanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider) {
    return new AllZanActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        dataStoreProvider,
        contextProvider);
  }

  /**
   * Every call asks each provider for a value. Whether the activity receives a shared or a fresh
   * instance depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(AllZanActivity instance) {
    // An explicit check, because the constructor's assertions may be disabled at runtime.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fragment injectors are set before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // These direct writes require the target fields to be non-private and in this package.
    instance.serverAPI = serverAPIProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Single-field variant that skips the null check on instance and leaves the fragment injectors
   * alone.
   */
  public static void injectServerAPI(
      AllZanActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectDataStore(
      AllZanActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(AllZanActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
