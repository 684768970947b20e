/*
 * Wires LoginActivity into member injection. Its class keys a map entry whose value builds a
 * dedicated subcomponent, which fills the activity's injected fields.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginActivity {

    private ActivityBindingModule_LoginActivity() {}

    /**
     * The Builder serves as the factory directly, since AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

    @ActivityScoped
    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        }
    }
}
