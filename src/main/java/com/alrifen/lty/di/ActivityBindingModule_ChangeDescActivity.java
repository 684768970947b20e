/*
 * Adds ChangeDescActivity to the set of injectable activities by declaring a child component for
 * it and binding the component's builder under the activity's class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.ChangeDescActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ChangeDescActivity.ChangeDescActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangeDescActivity {
    private ActivityBindingModule_ChangeDescActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ChangeDescActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeDescActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface ChangeDescActivitySubcomponent extends AndroidInjector<ChangeDescActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeDescActivity> {}
    }
}
