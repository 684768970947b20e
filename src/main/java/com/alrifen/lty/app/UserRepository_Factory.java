/*
 * Dagger factory that creates a new UserRepository on each get(). It pulls the context, server API
 * and data store from its providers at that moment.
 */
package com.alrifen.lty.app;

import android.content.Context;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  public UserRepository_Factory(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserRepository get() {
    return new UserRepository(
        contextProvider.get(), serverAPIProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<UserRepository>.
   */
  public static Factory<UserRepository> create(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    return new UserRepository_Factory(contextProvider, serverAPIProvider, dataStoreProvider);
  }
}
