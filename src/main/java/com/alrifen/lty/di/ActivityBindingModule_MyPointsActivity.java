/*
 * Lets MyPointsActivity be injected through a subcomponent found by the activity's class. That
 * subcomponent is also the parent of the fragment injector declared in MyPointsModule.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.MyPointsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_MyPointsActivity.MyPointsActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyPointsActivity {

  private ActivityBindingModule_MyPointsActivity() {}

  /**
   * The activity class is the map key, and the value is the subcomponent builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(MyPointsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindAndroidInjectorFactory(MyPointsActivitySubcomponent.Builder builder);

  /**
   * Installing MyPointsModule here nests the MyPointsFragment subcomponent under this one, so the
   * fragment can reach this activity's scoped bindings.
   */
  @ActivityScoped
  @Subcomponent(
    modules = {
      MyPointsModule.class,
    }
  )
  public interface MyPointsActivitySubcomponent extends AndroidInjector<MyPointsActivity> {

    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MyPointsActivity> {}
  }
}
