/*
 * Fills FindFriendSearchActivity's injected fields from Dagger providers. The constructor, or
 * create, stores five providers. injectMembers then fills the two fragment injectors through the
 * DaggerAppCompatActivity helper and the three @Inject fields, calling get() on each provider once
 * per injection. The static inject methods each set a single field from a given provider.
 */
package com.alrifen.lty.dynamic;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FindFriendSearchActivity_MembersInjector implements MembersInjector<FindFriendSearchActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<LtyServerAPI> serverAPIProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DataStore> dataStoreProvider;

    public FindFriendSearchActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored without complaint.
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
    }

    public static MembersInjector<FindFriendSearchActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider) {
        return new FindFriendSearchActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                serverAPIProvider,
                contextProvider,
                dataStoreProvider);
    }

    @Override
    public void injectMembers(FindFriendSearchActivity instance) {
        // A null target fails here, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass's fragment injectors are set through its own helper first. Then
        // serverAPI, context and dataStore each get whatever their provider returns at this
        // moment.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
        instance.serverAPI = serverAPIProvider.get();
        instance.context = contextProvider.get();
        instance.dataStore = dataStoreProvider.get();
    }

    /**
     * Sets only serverAPI, leaving the other fields untouched.
     */
    public static void injectServerAPI(FindFriendSearchActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
        instance.serverAPI = serverAPIProvider.get();
    }

    public static void injectContext(FindFriendSearchActivity instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectDataStore(FindFriendSearchActivity instance, Provider<DataStore> dataStoreProvider) {
        instance.dataStore = dataStoreProvider.get();
    }
}
