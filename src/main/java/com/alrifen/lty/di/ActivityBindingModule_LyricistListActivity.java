/*
 * Declares the injector for LyricistListActivity. The activity class keys an entry in the activity
 * injector map, and that entry supplies a subcomponent builder that injects the activity.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.homepage.LyricistListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_LyricistListActivity.LyricistListActivitySubcomponent.class)
public abstract class ActivityBindingModule_LyricistListActivity {

    /**
     * A private constructor stops instantiation and subclassing; Dagger only reads the abstract
     * declarations.
     */
    private ActivityBindingModule_LyricistListActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(LyricistListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LyricistListActivitySubcomponent.Builder builder);

    /**
     * Activity-scoped instances live as long as this subcomponent, one per injected activity.
     */
    @ActivityScoped
    @Subcomponent
    public interface LyricistListActivitySubcomponent extends AndroidInjector<LyricistListActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<LyricistListActivity> {

        }
    }

}
