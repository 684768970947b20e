/*
 * Makes DynamicFragment injectable. Its class keys a support-fragment map entry whose builder
 * creates the subcomponent that fills the fragment's fields.
 */
package com.alrifen.lty.di;

import android.support.v4.app.Fragment;

import com.alrifen.lty.dynamic.DynamicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_DynamicFragment.DynamicFragmentSubcomponent.class)
public abstract class MainModule_DynamicFragment {

  private MainModule_DynamicFragment() {}

  /**
   * At injection time the entry is found by the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(DynamicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
  bindAndroidInjectorFactory(DynamicFragmentSubcomponent.Builder builder);

  /**
   * Each injected DynamicFragment gets its own subcomponent and fragment-scoped instances.
   */
  @FragmentScoped
  @Subcomponent
  public interface DynamicFragmentSubcomponent extends AndroidInjector<DynamicFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<DynamicFragment> {}
  }
}
