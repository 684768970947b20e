/*
 * Fills the injected fields of a LoginActivity: the two fragment injectors it inherits and its own
 * server API, context, data store and user repository. A caller builds it through create or the
 * constructor with one Provider per field, then calls injectMembers on each activity; each
 * injection takes a fresh get() from every Provider. The static inject methods set a single field
 * each, for callers that inject fields one at a time.
 */
package com.alrifen.lty.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Provider for the support-library fragment injector, passed on to the base-class injector
   * rather than stored on LoginActivity directly.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Provider for the framework fragment injector, also handed to the base-class injector.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The null checks are Java assert statements, so they run only when assertions are enabled
    // (for example with -ea); otherwise a null Provider is stored and fails later at get().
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
  }

  /**
   * Only delegates to the constructor; it adds no caching, so each call returns a new injector.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        serverAPIProvider,
        contextProvider,
        dataStoreProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Failing early here keeps a null activity from reaching the base-class injector and the field
    // writes below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fragment injectors are set before the activity's own fields, in the same order
    // the base class declares them.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each field is filled from its Provider at injection time, so whether two activities share an
    // instance depends only on the Provider's scope.
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only serverAPI; unlike injectMembers it neither checks instance for null nor touches the
   * other fields.
   */
  public static void injectServerAPI(
      LoginActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(LoginActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDataStore(
      LoginActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectUserRepository(
      LoginActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
