/*
 * Makes SettingsActivity injectable. Its class is the map key, and the value is a builder for the
 * subcomponent that does the injection.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingsActivity {

  private ActivityBindingModule_SettingsActivity() {}

  /**
   * At injection time the entry is found by the activity's runtime class, and the builder's create
   * step produces the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings are created once per injected SettingsActivity.
   */
  @ActivityScoped
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
