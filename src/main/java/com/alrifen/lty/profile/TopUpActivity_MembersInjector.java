/*
 * Fills the injectable fields of a TopUpActivity from Dagger providers. The constructor, or
 * create, stores five providers. injectMembers sets the two fragment injectors through
 * DaggerAppCompatActivity_MembersInjector first, then assigns dataStore, serverAPI and context
 * from each provider's get(). The static inject methods each set one field and can be used on
 * their own.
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

public final class TopUpActivity_MembersInjector implements MembersInjector<TopUpActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<LtyServerAPI> serverAPIProvider;
  private final Provider<Context> contextProvider;

  public TopUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is called on it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TopUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    return new TopUpActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        serverAPIProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(TopUpActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base activity are filled before the three fields declared in TopUpActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectDataStore(TopUpActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      TopUpActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(TopUpActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
