/*
 * Supplies CreativityFragment instances: each get() builds a new fragment with its no-argument
 * constructor, runs the stored members injector on it, and returns that same instance once its
 * fields are filled.
 */
package com.alrifen.lty.creativity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreativityFragment_Factory implements Factory<CreativityFragment> {
  private final MembersInjector<CreativityFragment> creativityFragmentMembersInjector;

  public CreativityFragment_Factory(
      MembersInjector<CreativityFragment> creativityFragmentMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails on the first
    // get().
    assert creativityFragmentMembersInjector != null;
    this.creativityFragmentMembersInjector = creativityFragmentMembersInjector;
  }

  @Override
  public CreativityFragment get() {
    return MembersInjectors.injectMembers(
        creativityFragmentMembersInjector, new CreativityFragment());
  }

  public static Factory<CreativityFragment> create(
      MembersInjector<CreativityFragment> creativityFragmentMembersInjector) {
    return new CreativityFragment_Factory(creativityFragmentMembersInjector);
  }
}
