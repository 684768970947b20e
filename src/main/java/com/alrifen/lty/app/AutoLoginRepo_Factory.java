/*
 * Builds a new AutoLoginRepo on every get() call, drawing one instance from each of the three
 * providers at that moment. The constructor and create only store the providers.
 */
package com.alrifen.lty.app;

import android.content.Context;

import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoLoginRepo_Factory implements Factory<AutoLoginRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AutoLoginRepo_Factory(
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Asserts only run when assertions are enabled, so otherwise a null provider surfaces later as
    // a NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AutoLoginRepo get() {
    return new AutoLoginRepo(
        contextProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<AutoLoginRepo> create(
      Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AutoLoginRepo_Factory(contextProvider, dataStoreProvider, userRepositoryProvider);
  }
}
