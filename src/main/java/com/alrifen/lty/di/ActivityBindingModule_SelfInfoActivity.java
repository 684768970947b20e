/*
 * Registers SelfInfoActivity for member injection. The activity class keys a map entry whose
 * builder creates the subcomponent that fills the activity's fields.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.SelfInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SelfInfoActivity.SelfInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_SelfInfoActivity {

  private ActivityBindingModule_SelfInfoActivity() {}

  /**
   * Bound as the factory directly, since AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(SelfInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(SelfInfoActivitySubcomponent.Builder builder);

  /**
   * Each injected SelfInfoActivity gets its own subcomponent and its own activity-scoped
   * instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface SelfInfoActivitySubcomponent extends AndroidInjector<SelfInfoActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SelfInfoActivity> {}
  }
}
