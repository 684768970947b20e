/*
 * Provides the injector for DIYActivity: a child component for that activity and a map entry from
 * DIYActivity.class to its builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.activities.DIYActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_DiyActivity.DIYActivitySubcomponent.class)
public abstract class ActivityBindingModule_DiyActivity {
    /**
     * Never called; with only abstract bindings the module needs no instance.
     */
    private ActivityBindingModule_DiyActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(DIYActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DIYActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface DIYActivitySubcomponent extends AndroidInjector<DIYActivity> {
        /**
         * Its inherited create method seeds the DIYActivity before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DIYActivity> {}
    }
}
