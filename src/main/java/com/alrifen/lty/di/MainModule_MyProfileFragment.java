/*
 * Declares the injector for MyProfileFragment. The fragment class keys an entry in the
 * support-fragment map, and that entry supplies a builder for the subcomponent that injects it.
 */
package com.alrifen.lty.di;

import android.support.v4.app.Fragment;

import com.alrifen.lty.profile.MyProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_MyProfileFragment.MyProfileFragmentSubcomponent.class)
public abstract class MainModule_MyProfileFragment {

  private MainModule_MyProfileFragment() {}

  /**
   * create(fragment) seeds the fragment instance into the graph, then builds the subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(MyProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
  bindAndroidInjectorFactory(MyProfileFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings are created once per injected fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface MyProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MyProfileFragment> {}
  }
}
