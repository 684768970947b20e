/*
 * Registers the injector for ChangeAddressActivity: a child component scoped to one activity
 * instance, reachable through a class-keyed map entry.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.ChangeAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ChangeAddressActivity.ChangeAddressActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangeAddressActivity {
    private ActivityBindingModule_ChangeAddressActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ChangeAddressActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeAddressActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface ChangeAddressActivitySubcomponent extends AndroidInjector<ChangeAddressActivity> {
        /**
         * Its create method first seeds the activity instance and then builds, so inside this
         * component the ChangeAddressActivity itself can be injected into other objects.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeAddressActivity> {}
    }
}
