/*
 * Registers HomeFragment for member injection. An entry keyed by its class in the support-fragment
 * map holds a builder for the injecting subcomponent.
 */
package com.alrifen.lty.di;

import android.support.v4.app.Fragment;

import com.alrifen.lty.homepage.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainModule_HomeFragment {

  private MainModule_HomeFragment() {}

  /**
   * The Builder is bound as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
  bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  /**
   * Fragment-scoped instances live as long as this subcomponent.
   */
  @FragmentScoped
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
