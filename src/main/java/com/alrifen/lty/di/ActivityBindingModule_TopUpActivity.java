/*
 * Makes TopUpActivity injectable. An entry keyed by its class holds a builder, and the
 * subcomponent it builds performs the injection.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.TopUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_TopUpActivity.TopUpActivitySubcomponent.class)
public abstract class ActivityBindingModule_TopUpActivity {

  private ActivityBindingModule_TopUpActivity() {}

  /**
   * The Builder is bound as the factory; a duplicate key for this activity fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(TopUpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(TopUpActivitySubcomponent.Builder builder);

  /**
   * One subcomponent is built per injected activity, with its own scoped instances.
   */
  @ActivityScoped
  @Subcomponent
  public interface TopUpActivitySubcomponent extends AndroidInjector<TopUpActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<TopUpActivity> {}
  }
}
