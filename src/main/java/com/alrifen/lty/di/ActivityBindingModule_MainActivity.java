/*
 * Registers, in Dagger's Android injector map under MainActivity's class, the factory of a
 * subcomponent that injects MainActivity with MainModule's bindings in ActivityScoped scope.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.homepage.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity {

  /**
   * Only abstract bindings live here, so the class is never instantiated.
   */
  private ActivityBindingModule_MainActivity() {}

  /**
   * Dagger builds the subcomponent's builder and returns it as the factory that is looked up by
   * MainActivity's class.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * MainModule is installed only here, so the four tab fragments' injectors are children of the
   * MainActivity graph.
   */
  @ActivityScoped
  @Subcomponent(
    modules = {
      MainModule.class,
    }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
