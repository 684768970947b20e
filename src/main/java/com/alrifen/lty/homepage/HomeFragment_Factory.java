/*
 * Creates HomeFragment instances for injection: get builds a new fragment with its no-argument
 * constructor and passes it through the members injector, which fills the injected fields before
 * the fragment is returned. Each call to get returns a fresh fragment.
 */
package com.alrifen.lty.homepage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final MembersInjector<HomeFragment> homeFragmentMembersInjector;

  public HomeFragment_Factory(MembersInjector<HomeFragment> homeFragmentMembersInjector) {
    assert homeFragmentMembersInjector != null;
    this.homeFragmentMembersInjector = homeFragmentMembersInjector;
  }

  @Override
  public HomeFragment get() {
    return MembersInjectors.injectMembers(homeFragmentMembersInjector, new HomeFragment());
  }

  public static Factory<HomeFragment> create(MembersInjector<HomeFragment> homeFragmentMembersInjector) {
    return new HomeFragment_Factory(homeFragmentMembersInjector);
  }
}
