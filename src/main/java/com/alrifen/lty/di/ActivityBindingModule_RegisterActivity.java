/*
 * Makes RegisterActivity injectable. An entry keyed by its class holds a builder, and the
 * subcomponent that builder creates performs the injection.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.login.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityBindingModule_RegisterActivity {

  /**
   * A private constructor stops instantiation and subclassing; Dagger only reads the abstract
   * declarations.
   */
  private ActivityBindingModule_RegisterActivity() {}

  /**
   * Adds one entry to the activity injector map; a second entry with this key in the same
   * component fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(RegisterActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
