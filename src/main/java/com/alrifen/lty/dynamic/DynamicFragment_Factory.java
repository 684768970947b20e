/*
 * Builds DynamicFragment instances for the graph: each get makes a fresh fragment and runs the
 * members injector on it before returning it, so callers never receive a fragment whose injected
 * fields are unset.
 */
package com.alrifen.lty.dynamic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DynamicFragment_Factory implements Factory<DynamicFragment> {

    private final MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

    /**
     * The injector is kept for the factory's whole lifetime and reused for every fragment it
     * builds.
     */
    public DynamicFragment_Factory(MembersInjector<DynamicFragment> dynamicFragmentMembersInjector) {
        assert dynamicFragmentMembersInjector != null;
        this.dynamicFragmentMembersInjector = dynamicFragmentMembersInjector;
    }

    @Override
    public DynamicFragment get() {
        return MembersInjectors.injectMembers(
                dynamicFragmentMembersInjector, new DynamicFragment());
    }

    public static Factory<DynamicFragment> create(
            MembersInjector<DynamicFragment> dynamicFragmentMembersInjector) {
        return new DynamicFragment_Factory(dynamicFragmentMembersInjector);
    }
}
