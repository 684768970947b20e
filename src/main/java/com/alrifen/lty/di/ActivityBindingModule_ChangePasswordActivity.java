/*
 * Sets up injection for ChangePasswordActivity through one child component and one entry in the
 * activity-injector map keyed by ChangePasswordActivity.class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.ChangePasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangePasswordActivity {
    private ActivityBindingModule_ChangePasswordActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ChangePasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangePasswordActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> {}
    }
}
