/*
 * Registers OfficialMessageActivity for member injection. An entry keyed by its class holds a
 * builder, and the subcomponent the builder makes injects the activity.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.OfficialMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OfficialMessageActivity.OfficialMessageActivitySubcomponent.class)
public abstract class ActivityBindingModule_OfficialMessageActivity {

  private ActivityBindingModule_OfficialMessageActivity() {}

  /**
   * The Builder is bound as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory. A duplicate key for this activity would fail the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(OfficialMessageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(OfficialMessageActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent
  public interface OfficialMessageActivitySubcomponent extends AndroidInjector<OfficialMessageActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<OfficialMessageActivity> {}
  }
}
