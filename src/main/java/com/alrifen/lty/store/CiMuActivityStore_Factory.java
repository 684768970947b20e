/*
 * Dagger factory that builds a new CiMuActivityStore on each get(); create() hands out one shared,
 * stateless factory instance.
 */
package com.alrifen.lty.store;

import dagger.internal.Factory;

public final class CiMuActivityStore_Factory implements Factory<CiMuActivityStore> {
    private static final CiMuActivityStore_Factory INSTANCE = new CiMuActivityStore_Factory();

    @Override
    public CiMuActivityStore get() {
        return new CiMuActivityStore();
    }

    public static Factory<CiMuActivityStore> create() {
        return INSTANCE;
    }
}
