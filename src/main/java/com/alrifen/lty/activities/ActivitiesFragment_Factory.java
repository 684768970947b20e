/*
 * Dagger factory that makes a new ActivitiesFragment with its plain constructor on each get(),
 * then fills its @Inject fields through the members injector.
 */
package com.alrifen.lty.activities;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ActivitiesFragment_Factory implements Factory<ActivitiesFragment> {
  private final MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector;

  public ActivitiesFragment_Factory(
      MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector) {
    // This is a Java assert, so the null check only runs when assertions are enabled.
    assert activitiesFragmentMembersInjector != null;
    this.activitiesFragmentMembersInjector = activitiesFragmentMembersInjector;
  }

  @Override
  public ActivitiesFragment get() {
    return MembersInjectors.injectMembers(
        activitiesFragmentMembersInjector, new ActivitiesFragment());
  }

  public static Factory<ActivitiesFragment> create(
      MembersInjector<ActivitiesFragment> activitiesFragmentMembersInjector) {
    return new ActivitiesFragment_Factory(activitiesFragmentMembersInjector);
  }
}
