/*
 * Wires CreativitySearchActivity into dagger.android with one child component and one class-keyed
 * map entry pointing at that component's builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.creativity.CreativitySearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CreativitySearchActivity.CreativitySearchActivitySubcomponent.class)
public abstract class ActivityBindingModule_CreativitySearchActivity {
    private ActivityBindingModule_CreativitySearchActivity() {}

    /**
     * A second entry with the CreativitySearchActivity key anywhere in the same map would be a
     * duplicate key, which Dagger reports at build time.
     */
    @Binds
    @IntoMap
    @ActivityKey(CreativitySearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreativitySearchActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface CreativitySearchActivitySubcomponent extends AndroidInjector<CreativitySearchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreativitySearchActivity> {}
    }
}
