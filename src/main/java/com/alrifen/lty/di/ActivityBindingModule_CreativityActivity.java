/*
 * Makes CreativityActivity injectable through a dedicated child component whose builder is stored
 * in the activity-injector map under CreativityActivity.class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.creativity.CreativityActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CreativityActivity.CreativityActivitySubcomponent.class)
public abstract class ActivityBindingModule_CreativityActivity {
    private ActivityBindingModule_CreativityActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(CreativityActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreativityActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface CreativityActivitySubcomponent extends AndroidInjector<CreativityActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreativityActivity> {}
    }
}
