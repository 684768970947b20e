/*
 * Assigns AlmeActivity.dataStore from a DataStore Provider; create wraps the provider, and
 * injectMembers and injectDataStore each call get() per injection.
 */
package org.cocos2dx.cpp;

import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlmeActivity_MembersInjector implements MembersInjector<AlmeActivity> {

    private final Provider<DataStore> dataStoreProvider;

    public AlmeActivity_MembersInjector(Provider<DataStore> dataStoreProvider) {
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static MembersInjector<AlmeActivity> create(Provider<DataStore> dataStoreProvider) {
        return new AlmeActivity_MembersInjector(
                dataStoreProvider);
    }

    @Override
    public void injectMembers(AlmeActivity instance) {
        // Only injectMembers checks for null; injectDataStore would fail on the field write
        // instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataStore = dataStoreProvider.get();
    }

    public static void injectDataStore(AlmeActivity instance, Provider<DataStore> dataStoreProvider) {
        instance.dataStore = dataStoreProvider.get();
    }
}
