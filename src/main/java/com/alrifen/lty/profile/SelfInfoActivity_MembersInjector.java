/*
 * Fills a SelfInfoActivity's injectable fields from five providers that are fixed at construction.
 * create builds the injector. injectMembers hands the two fragment-injector providers to
 * DaggerAppCompatActivity_MembersInjector, then sets dataStore, context and serverAPI from their
 * providers. The static methods each fill one field on their own.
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

public final class SelfInfoActivity_MembersInjector implements MembersInjector<SelfInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  public SelfInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    // These checks are active only when Java assertions are enabled. Without them, a null provider
    // surfaces later as a NullPointerException on get.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  public static MembersInjector<SelfInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    // Arguments are passed in the constructor's order (data store, context, server API), which
    // differs from OfficialMessageActivity's injector.
    return new SelfInfoActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        contextProvider,
        serverAPIProvider);
  }

  /**
   * Must complete before the activity uses dataStore, context or serverAPI. Each field takes the
   * value its provider returns at this call.
   */
  @Override
  public void injectMembers(SelfInfoActivity instance) {
    // Null is rejected before any provider is touched, so no fields are partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fragment-injector fields are delegated with their providers unresolved.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.dataStore = dataStoreProvider.get();
    instance.context = contextProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * Unlike injectMembers, these setters do not check instance for null. The provider's get still
   * runs before the assignment fails.
   */
  public static void injectDataStore(
      SelfInfoActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectContext(
      SelfInfoActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectServerAPI(
      SelfInfoActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
