/*
 * Fills the injectable fields of a CreativityFillInfoActivity: the two base-class fragment
 * injectors plus context, dataStore and serverAPI. Providers are captured once at construction and
 * read with get() on every injectMembers call, so each injection takes whatever the providers
 * yield at that moment. Each static inject* method performs one of those assignments alone.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreativityFillInfoActivity_MembersInjector
    implements MembersInjector<CreativityFillInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  /**
   * Context comes before DataStore here, the reverse of CreativityActivity's injector. Because the
   * two types differ, swapping them fails to compile rather than wiring the wrong object.
   */
  public CreativityFillInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    // The asserts guard only when assertions are enabled. Otherwise a null provider is accepted
    // and surfaces as a NullPointerException inside injectMembers.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  public static MembersInjector<CreativityFillInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    return new CreativityFillInfoActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        contextProvider,
        dataStoreProvider,
        serverAPIProvider);
  }

  @Override
  public void injectMembers(CreativityFillInfoActivity instance) {
    // Checked before any provider is read, so a null activity triggers no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment-injector providers are passed through rather than resolved, which leaves the
    // timing of their get() calls to the base-class injector.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Fields are written in declaration order. An exception from one get() leaves the earlier
    // fields assigned and the later ones untouched.
    instance.context = contextProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance, so a null activity throws at the
   * field write.
   */
  public static void injectContext(
      CreativityFillInfoActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDataStore(
      CreativityFillInfoActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      CreativityFillInfoActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
