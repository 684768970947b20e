/*
 * Fills the injected fields of a DynamicFragment from six providers that are held from
 * construction on. injectMembers first hands the child fragment injector to the DaggerFragment
 * base-class injection. It then pulls the server API, context, data store, image downloader and
 * user repository and writes them straight into the fragment's fields, which therefore cannot be
 * private. Each static inject method sets one field, for callers that inject a single dependency
 * on its own.
 */
package com.alrifen.lty.dynamic;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
    /**
     * This provider is passed on unresolved to the base-class injection, unlike the others, which
     * are resolved here with get.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<LtyServerAPI> serverAPIProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStore> dataStoreProvider;
    private final Provider<ProgressImageViewDownloader> downloaderProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public DynamicFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<ProgressImageViewDownloader> downloaderProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // Every provider must be non-null. These checks are Java assertions, which only run when
        // assertions are enabled.
        assert childFragmentInjectorProvider != null;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        assert serverAPIProvider != null;
        this.serverAPIProvider = serverAPIProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert downloaderProvider != null;
        this.downloaderProvider = downloaderProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<DynamicFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<ProgressImageViewDownloader> downloaderProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new DynamicFragment_MembersInjector(childFragmentInjectorProvider, serverAPIProvider, contextProvider, dataStoreProvider, downloaderProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(DynamicFragment instance) {
        // A null fragment fails at once, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class member is set first, then the fragment's own fields. Each provider's get
        // is called once per injection, so whether two fragments share an instance depends on how
        // each provider is scoped.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
        instance.serverAPI = serverAPIProvider.get();
        instance.context = contextProvider.get();
        instance.dataStore = dataStoreProvider.get();
        instance.downloader = downloaderProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Sets only serverAPI and leaves the other fields untouched. Like the sibling methods below,
     * it has no null check on the fragment, so a null instance fails on the field write.
     */
    public static void injectServerAPI(DynamicFragment instance, Provider<LtyServerAPI> serverAPIProvider) {
        instance.serverAPI = serverAPIProvider.get();
    }

    public static void injectContext(DynamicFragment instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectDataStore(DynamicFragment instance, Provider<DataStore> dataStoreProvider) {
        instance.dataStore = dataStoreProvider.get();
    }

    public static void injectDownloader(DynamicFragment instance, Provider<ProgressImageViewDownloader> downloaderProvider) {
        instance.downloader = downloaderProvider.get();
    }

    public static void injectUserRepository(DynamicFragment instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
