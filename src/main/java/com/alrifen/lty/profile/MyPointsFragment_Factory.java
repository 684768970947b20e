/*
 * Creates MyPointsFragment instances for Dagger. Each get() builds a new fragment and runs the
 * stored members injector on it, which fills the @Inject fields before the fragment is returned.
 */
package com.alrifen.lty.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyPointsFragment_Factory implements Factory<MyPointsFragment> {
  /**
   * Supplied once at construction and reused for every fragment this factory creates.
   */
  private final MembersInjector<MyPointsFragment> myPointsFragmentMembersInjector;

  public MyPointsFragment_Factory(MembersInjector<MyPointsFragment> myPointsFragmentMembersInjector) {
    assert myPointsFragmentMembersInjector != null;
    this.myPointsFragmentMembersInjector = myPointsFragmentMembersInjector;
  }

  @Override
  public MyPointsFragment get() {
    // injectMembers returns the same instance it was given, now with its fields filled, so each
    // call yields a distinct fragment.
    return MembersInjectors.injectMembers(
        myPointsFragmentMembersInjector, new MyPointsFragment());
  }

  public static Factory<MyPointsFragment> create(
      MembersInjector<MyPointsFragment> myPointsFragmentMembersInjector) {
    return new MyPointsFragment_Factory(myPointsFragmentMembersInjector);
  }
}
