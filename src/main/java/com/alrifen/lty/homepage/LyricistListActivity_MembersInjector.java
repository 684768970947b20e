/*
 * Dagger members injector that fills the fields of a LyricistListActivity from five providers held
 * since construction. The two fragment-injector providers are handed to the
 * DaggerAppCompatActivity injector first, and then serverAPI, appContext and dataStore are
 * assigned straight from their providers. The static per-field methods set a single field from a
 * given provider, without the null check that injectMembers does.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LyricistListActivity_MembersInjector implements MembersInjector<LyricistListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DataStore> dataStoreProvider;

  public LyricistListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> appContextProvider,
      Provider<DataStore> dataStoreProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored as
    // is and fails only at its first get() inside injectMembers.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static factory with the same arguments and result as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<LyricistListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> appContextProvider,
      Provider<DataStore> dataStoreProvider) {
    return new LyricistListActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        appContextProvider,
        dataStoreProvider);
  }

  @Override
  public void injectMembers(LyricistListActivity instance) {
    // Checked up front so a null activity gives a clear message instead of failing partway through
    // the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector fields are filled before this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // get() is called on every injection, so whether two activities share a value depends on how
    // each provider is bound.
    instance.serverAPI = serverAPIProvider.get();
    instance.appContext = appContextProvider.get();
    instance.dataStore = dataStoreProvider.get();
  }

  /**
   * The instance is dereferenced directly, so a null activity throws NullPointerException at the
   * field write.
   */
  public static void injectServerAPI(
      LyricistListActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectAppContext(
      LyricistListActivity instance, Provider<Context> appContextProvider) {
    instance.appContext = appContextProvider.get();
  }

  public static void injectDataStore(
      LyricistListActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }
}
