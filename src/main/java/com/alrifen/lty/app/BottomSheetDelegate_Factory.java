/*
 * Builds a new BottomSheetDelegate on every get() call, pulling context, repository and data store
 * from their providers in the constructor's argument order.
 */
package com.alrifen.lty.app;

import android.content.Context;

import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetDelegate_Factory implements Factory<BottomSheetDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataStore> dataStoreProvider;

  public BottomSheetDelegate_Factory(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStore> dataStoreProvider) {
    // Providers are only stored, not invoked, so no dependency is created until get(). The null
    // checks take effect only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BottomSheetDelegate get() {
    return new BottomSheetDelegate(
        contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static Factory<BottomSheetDelegate> create(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStore> dataStoreProvider) {
    return new BottomSheetDelegate_Factory(
        contextProvider, userRepositoryProvider, dataStoreProvider);
  }
}
