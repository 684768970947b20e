/*
 * Makes PlayActivity injectable. Its class keys a map entry whose builder creates the subcomponent
 * that injects the activity's members.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.app.PlayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PlayActivity.PlayActivitySubcomponent.class)
public abstract class ActivityBindingModule_PlayActivity {

  private ActivityBindingModule_PlayActivity() {}

  /**
   * Looked up by the activity's runtime class at injection time.
   */
  @Binds
  @IntoMap
  @ActivityKey(PlayActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(PlayActivitySubcomponent.Builder builder);

  /**
   * One subcomponent is built per injected activity, so scoped instances are never shared between
   * two PlayActivity objects.
   */
  @ActivityScoped
  @Subcomponent
  public interface PlayActivitySubcomponent extends AndroidInjector<PlayActivity> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PlayActivity> {}
  }
}
