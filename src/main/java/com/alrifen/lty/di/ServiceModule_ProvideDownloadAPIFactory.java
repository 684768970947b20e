/*
 * Supplies the download API to the dependency graph by delegating to
 * ServiceModule.provideDownloadAPI. get rejects a null result, while the static proxy returns
 * whatever the module gives.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.http.LtyDownloadAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideDownloadAPIFactory implements Factory<LtyDownloadAPI> {

    private final ServiceModule module;

    public ServiceModule_ProvideDownloadAPIFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LtyDownloadAPI get() {
        return Preconditions.checkNotNull(
                module.provideDownloadAPI(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LtyDownloadAPI> create(ServiceModule module) {
        return new ServiceModule_ProvideDownloadAPIFactory(module);
    }

    /**
     * Proxies {@link ServiceModule#provideDownloadAPI()}.
     */
    public static LtyDownloadAPI proxyProvideDownloadAPI(ServiceModule instance) {
        return instance.provideDownloadAPI();
    }
}
