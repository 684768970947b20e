/*
 * Registers member injection for PlayerSelectionActivity. The activity class keys a map entry, and
 * the builder stored there creates a subcomponent that fills the activity's fields.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.creativity.PlayerSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PlaySelectionActivity.PlayerSelectionActivitySubcomponent.class)
public abstract class ActivityBindingModule_PlaySelectionActivity {

    private ActivityBindingModule_PlaySelectionActivity() {}

    /**
     * The binding stores the Builder itself as the factory. A subclass of PlayerSelectionActivity
     * would not match this key, because lookup uses the exact runtime class.
     */
    @Binds
    @IntoMap
    @ActivityKey(PlayerSelectionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PlayerSelectionActivitySubcomponent.Builder builder);

    @ActivityScoped
    @Subcomponent
    public interface PlayerSelectionActivitySubcomponent extends AndroidInjector<PlayerSelectionActivity> {
        /**
         * create(activity) seeds the instance, then builds the subcomponent.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PlayerSelectionActivity> {}
    }
}
