/*
 * Creates ProgressImageViewDownloader instances for Dagger. get() asks each of the three providers
 * for a value and passes them to the package-private constructor, so every call returns a new
 * object. Keeping a single shared instance of the @Singleton class is left to whatever wraps this
 * factory. create wraps three providers, and newProgressImageViewDownloader takes ready instances
 * without providers.
 */
package com.alrifen.lty.app;

import com.alrifen.lty.http.LtyDownloadAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressImageViewDownloader_Factory
        implements Factory<ProgressImageViewDownloader> {
    private final Provider<LtyDownloadAPI> downloadAPIProvider;

    private final Provider<StatisticGenerator> statisticGeneratorProvider;

    private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

    /**
     * Asserts run only with Java assertions enabled; otherwise a null provider fails at its first
     * get().
     */
    public ProgressImageViewDownloader_Factory(
            Provider<LtyDownloadAPI> downloadAPIProvider,
            Provider<StatisticGenerator> statisticGeneratorProvider,
            Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
        assert downloadAPIProvider != null;
        this.downloadAPIProvider = downloadAPIProvider;
        assert statisticGeneratorProvider != null;
        this.statisticGeneratorProvider = statisticGeneratorProvider;
        assert ltyMediaPlayerProvider != null;
        this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    }

    /**
     * The providers are called in constructor-argument order, so any side effects of their get()
     * calls happen in that order.
     */
    @Override
    public ProgressImageViewDownloader get() {
        return new ProgressImageViewDownloader(
                downloadAPIProvider.get(),
                statisticGeneratorProvider.get(),
                ltyMediaPlayerProvider.get());
    }

    public static Factory<ProgressImageViewDownloader> create(
            Provider<LtyDownloadAPI> downloadAPIProvider,
            Provider<StatisticGenerator> statisticGeneratorProvider,
            Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
        return new ProgressImageViewDownloader_Factory(
                downloadAPIProvider, statisticGeneratorProvider, ltyMediaPlayerProvider);
    }

    public static ProgressImageViewDownloader newProgressImageViewDownloader(
            LtyDownloadAPI downloadAPI,
            StatisticGenerator statisticGenerator,
            LtyMediaPlayer ltyMediaPlayer) {
        return new ProgressImageViewDownloader(
                downloadAPI, statisticGenerator, ltyMediaPlayer);
    }
}
