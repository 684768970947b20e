/*
 * Wires ProfileActivity into member injection through a subcomponent. That subcomponent's builder
 * sits in the activity injector map under the activity's class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.model.mainpage.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBindingModule_ProfileActivity {

  private ActivityBindingModule_ProfileActivity() {}

  /**
   * The Builder can be bound as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(ProfileActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings are created once per subcomponent, so once per injected ProfileActivity.
   */
  @ActivityScoped
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
