/*
 * Fills a PlayActivity's injected fields from nine javax.inject providers passed to create or the
 * constructor. injectMembers first hands the two fragment-injector providers to
 * DaggerAppCompatActivity_MembersInjector, which sets the base-class fields. It then calls get()
 * on each of the other seven providers and assigns each result to the matching package-visible
 * field. The static inject methods each do one of those seven assignments alone, without building
 * this object. Every get() runs at injection time, so the provider's binding decides whether a
 * field receives a new object or a shared one.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them afresh and one
     * injector can fill many activities.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    /**
     * Framework android.app.Fragment counterpart of the support injector above; both go to the
     * base-class helper, not to PlayActivity's own fields.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    private final Provider<DataStore> dataStoreProvider;

    private final Provider<LtyServerAPI> serverAPIProvider;

    private final Provider<LtyDownloadAPI> downloadAPIProvider;

    private final Provider<Context> contextProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<StatisticGenerator> statisticGeneratorProvider;

    private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

    /**
     * Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
     * and fails with a NullPointerException at its first get().
     */
    public PlayActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<LtyDownloadAPI> downloadAPIProvider,
            Provider<Context> contextProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<StatisticGenerator> statisticGeneratorProvider,
            Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
        assert supportFragmentInjectorProvider != null;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        assert frameworkFragmentInjectorProvider != null;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert serverAPIProvider != null;
        this.serverAPIProvider = serverAPIProvider;
        assert downloadAPIProvider != null;
        this.downloadAPIProvider = downloadAPIProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert statisticGeneratorProvider != null;
        this.statisticGeneratorProvider = statisticGeneratorProvider;
        assert ltyMediaPlayerProvider != null;
        this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    }

    /**
     * Same argument order as the constructor; every parameter type differs, so the compiler
     * rejects swapped arguments.
     */
    public static MembersInjector<PlayActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<LtyServerAPI> serverAPIProvider,
            Provider<LtyDownloadAPI> downloadAPIProvider,
            Provider<Context> contextProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<StatisticGenerator> statisticGeneratorProvider,
            Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
        return new PlayActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                dataStoreProvider,
                serverAPIProvider,
                downloadAPIProvider,
                contextProvider,
                userRepositoryProvider,
                statisticGeneratorProvider,
                ltyMediaPlayerProvider);
    }

    @Override
    public void injectMembers(PlayActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The two fragment injectors belong to the DaggerAppCompatActivity base class, so its own
        // helper sets them before PlayActivity's fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider);
        // If a get() throws, the fields assigned before it stay set and the later ones stay
        // unassigned.
        instance.dataStore = dataStoreProvider.get();
        instance.serverAPI = serverAPIProvider.get();
        instance.downloadAPI = downloadAPIProvider.get();
        instance.context = contextProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.statisticGenerator = statisticGeneratorProvider.get();
        instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    }

    /**
     * Like the other static inject methods, this has no null check, so a null activity fails with
     * NullPointerException on the assignment.
     */
    public static void injectDataStore(
            PlayActivity instance, Provider<DataStore> dataStoreProvider) {
        instance.dataStore = dataStoreProvider.get();
    }

    public static void injectServerAPI(
            PlayActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
        instance.serverAPI = serverAPIProvider.get();
    }

    public static void injectDownloadAPI(
            PlayActivity instance, Provider<LtyDownloadAPI> downloadAPIProvider) {
        instance.downloadAPI = downloadAPIProvider.get();
    }

    /**
     * Which Context is delivered depends on the provider's binding, not on this method.
     */
    public static void injectContext(PlayActivity instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectUserRepository(
            PlayActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectStatisticGenerator(
            PlayActivity instance, Provider<StatisticGenerator> statisticGeneratorProvider) {
        instance.statisticGenerator = statisticGeneratorProvider.get();
    }

    public static void injectLtyMediaPlayer(
            PlayActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
        instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    }
}
