/*
 * Dagger factory that builds a DataStore from a context taken from the given provider on each
 * get() call; create() makes a new factory around that provider.
 */
package com.alrifen.lty.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStore_Factory implements Factory<DataStore> {
    private final Provider<Context> contextProvider;

    public DataStore_Factory(Provider<Context> contextProvider) {
        // Only checked when the JVM runs with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DataStore get() {
        return new DataStore(contextProvider.get());
    }

    public static Factory<DataStore> create(Provider<Context> contextProvider) {
        return new DataStore_Factory(contextProvider);
    }
}
