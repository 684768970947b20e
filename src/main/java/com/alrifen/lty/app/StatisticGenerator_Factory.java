/*
 * Dagger factory that builds a new StatisticGenerator from three providers each time get() is
 * called. The constructor and create() only store the providers. newStatisticGenerator builds an
 * instance directly from objects the caller already has.
 */
package com.alrifen.lty.app;

import android.content.Context;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticGenerator_Factory implements Factory<StatisticGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<DataStore> dataStoreProvider;

  public StatisticGenerator_Factory(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StatisticGenerator get() {
    // Each provider is asked for its value at this point, so dependencies are resolved when an
    // instance is built, not when the factory is made.
    return new StatisticGenerator(
        contextProvider.get(), serverAPIProvider.get(), dataStoreProvider.get());
  }

  public static Factory<StatisticGenerator> create(
      Provider<Context> contextProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<DataStore> dataStoreProvider) {
    return new StatisticGenerator_Factory(contextProvider, serverAPIProvider, dataStoreProvider);
  }

  /** Proxies {@link StatisticGenerator#StatisticGenerator(Context, LtyServerAPI, DataStore)}. */
  public static StatisticGenerator newStatisticGenerator(
      Context context, LtyServerAPI serverAPI, DataStore dataStore) {
    return new StatisticGenerator(context, serverAPI, dataStore);
  }
}
