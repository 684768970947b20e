/*
 * Wires SplashActivity into member injection. The activity class keys an entry whose builder
 * creates a subcomponent that fills the activity's fields.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.app.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {

  private ActivityBindingModule_SplashActivity() {}

  /**
   * Lookup uses the exact runtime class of the activity being injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
