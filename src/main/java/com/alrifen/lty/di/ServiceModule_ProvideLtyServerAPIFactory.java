/*
 * Supplies the server API to the dependency graph by delegating to
 * ServiceModule.provideLtyServerAPI. get rejects a null result, while the static proxy returns
 * whatever the module gives.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.http.LtyServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLtyServerAPIFactory implements Factory<LtyServerAPI> {

    private final ServiceModule module;

    public ServiceModule_ProvideLtyServerAPIFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LtyServerAPI get() {
        return Preconditions.checkNotNull(
                module.provideLtyServerAPI(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LtyServerAPI> create(ServiceModule module) {
        return new ServiceModule_ProvideLtyServerAPIFactory(module);
    }

    /**
     * Proxies {@link ServiceModule#provideLtyServerAPI()}.
     */
    public static LtyServerAPI proxyProvideLtyServerAPI(ServiceModule instance) {
        return instance.provideLtyServerAPI();
    }
}
