/*
 * Contributes a fragment-scoped injector for MyPointsFragment; the MyPointsActivity subcomponent
 * installs this module.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.profile.MyPointsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class MyPointsModule {

  @FragmentScoped
  @ContributesAndroidInjector
  abstract MyPointsFragment myPointsFragment();
}
