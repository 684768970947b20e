/*
 * Registers member injection for ActivitiesFragment, a support-library fragment. Its class keys an
 * entry in the support Fragment injector map, and that entry points to a subcomponent builder.
 */
package com.alrifen.lty.di;

import android.support.v4.app.Fragment;

import com.alrifen.lty.activities.ActivitiesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ActivitiesFragment.ActivitiesFragmentSubcomponent.class)
public abstract class MainModule_ActivitiesFragment {

  private MainModule_ActivitiesFragment() {}

  /**
   * Keyed under android.support.v4.app.Fragment, so the entry lands in the support-fragment map,
   * not the framework Fragment map.
   */
  @Binds
  @IntoMap
  @FragmentKey(ActivitiesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
  bindAndroidInjectorFactory(ActivitiesFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface ActivitiesFragmentSubcomponent extends AndroidInjector<ActivitiesFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ActivitiesFragment> {}
  }
}
