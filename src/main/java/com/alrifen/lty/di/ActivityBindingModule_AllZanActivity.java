/*
 * Gives AllZanActivity its own child component and enters that component's builder in the
 * activity-injector map, so the activity can be injected by class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.AllZanActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AllZanActivity.AllZanActivitySubcomponent.class)
public abstract class ActivityBindingModule_AllZanActivity {
    /**
     * Private and never called: every binding here is abstract, so Dagger never creates an
     * instance of this module.
     */
    private ActivityBindingModule_AllZanActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(AllZanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AllZanActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface AllZanActivitySubcomponent extends AndroidInjector<AllZanActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AllZanActivity> {}
    }
}
