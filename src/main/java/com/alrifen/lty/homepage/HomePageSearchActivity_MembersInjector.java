/*
 * Fills the dependencies of HomePageSearchActivity from one Provider per dependency. injectMembers
 * first sets the two fragment injectors through DaggerAppCompatActivity_MembersInjector, then
 * assigns dataStore, serverAPI, context and userRepository, calling get() on each provider at
 * injection time. The static create method builds an instance from the same six providers, and the
 * static inject methods each set one field from a given provider.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomePageSearchActivity_MembersInjector implements MembersInjector<HomePageSearchActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;
    private final Provider<DataStore> dataStoreProvider;
    private final Provider<LtyServerAPI> serverAPIProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The assert checks run only when Java assertions are enabled; otherwise a null provider is
     * stored and only fails with NullPointerException when injectMembers calls get() on it.
     */
    public HomePageSearchActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<UserRepository> userRepositoryProvider) {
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
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Factory that passes its six providers to the constructor in the same order.
     */
    public static MembersInjector<HomePageSearchActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new HomePageSearchActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                dataStoreProvider,
                serverAPIProvider,
                contextProvider,
                userRepositoryProvider);
    }

    /**
     * A null activity fails fast with NullPointerException before any field is touched; the
     * fragment injectors are set before the activity's own fields.
     */
    @Override
    public void injectMembers(HomePageSearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider);
        // get() is called on every injection, so whether two activities share an instance depends
        // on how each provider is scoped.
        instance.dataStore = dataStoreProvider.get();
        instance.serverAPI = serverAPIProvider.get();
        instance.context = contextProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Sets only dataStore, for callers that inject fields one at a time; the other static setters
     * below work the same way for their own field.
     */
    public static void injectDataStore(
            HomePageSearchActivity instance, Provider<DataStore> dataStoreProvider) {
        instance.dataStore = dataStoreProvider.get();
    }

    public static void injectServerAPI(
            HomePageSearchActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
        instance.serverAPI = serverAPIProvider.get();
    }

    public static void injectContext(
            HomePageSearchActivity instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectUserRepository(
            HomePageSearchActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
