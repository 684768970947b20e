/*
 * Wires BindPhoneActivity into dagger.android with a child component for it, plus a map entry
 * pointing from its class to that component's builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.login.BindPhoneActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindPhoneActivity {
    private ActivityBindingModule_BindPhoneActivity() {}

    /**
     * The key is the exact class, so a subclass would not match it. The builder qualifies as the
     * value because AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BindPhoneActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {}
    }
}
