/*
 * Declares the injector for SongListActivity. An entry keyed by the activity class holds a
 * subcomponent builder, and that subcomponent injects the activity's members.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.homepage.SongListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SongListActivity.SongListActivitySubcomponent.class)
public abstract class ActivityBindingModule_SongListActivity {

    /**
     * A private constructor stops instantiation and subclassing; Dagger only reads the abstract
     * declarations.
     */
    private ActivityBindingModule_SongListActivity() {}

    /**
     * The Builder serves as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SongListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SongListActivitySubcomponent.Builder builder);

    @ActivityScoped
    @Subcomponent
    public interface SongListActivitySubcomponent extends AndroidInjector<SongListActivity> {
        /**
         * create(activity) seeds the activity into the graph, then builds.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SongListActivity> {

        }
    }
}
