/*
 * Makes ChangeNickNameActivity injectable: the module attaches a child component to the installing
 * component and maps the activity class to its builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.ChangeNickNameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whatever component includes this module, which
 * is what lets its builder be bound below.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ChangeNickNameActivity.ChangeNickNameActivitySubcomponent.class)
public abstract class ActivityBindingModule_ChangeNickNameActivity {
    private ActivityBindingModule_ChangeNickNameActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ChangeNickNameActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeNickNameActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface ChangeNickNameActivitySubcomponent extends AndroidInjector<ChangeNickNameActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeNickNameActivity> {}
    }
}
