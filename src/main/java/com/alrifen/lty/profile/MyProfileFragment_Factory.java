/*
 * Builds MyProfileFragment instances for the injection graph: each get() constructs a new fragment
 * with its no-argument constructor and runs it through the held members injector, so callers
 * receive a fragment whose injected fields are already set.
 */
package com.alrifen.lty.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyProfileFragment_Factory implements Factory<MyProfileFragment> {
  private final MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

  public MyProfileFragment_Factory(
      MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector) {
    assert myProfileFragmentMembersInjector != null;
    this.myProfileFragmentMembersInjector = myProfileFragmentMembersInjector;
  }

  @Override
  public MyProfileFragment get() {
    return MembersInjectors.injectMembers(myProfileFragmentMembersInjector, new MyProfileFragment());
  }

  public static Factory<MyProfileFragment> create(
      MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector) {
    return new MyProfileFragment_Factory(myProfileFragmentMembersInjector);
  }
}
