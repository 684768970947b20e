/*
 * Registers FindPasswordActivity's injector: a child component scoped to one activity instance and
 * a map entry that points its class at the component's builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.login.FindPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_FindPasswordActivity.FindPasswordActivitySubcomponent.class)
public abstract class ActivityBindingModule_FindPasswordActivity {
    private ActivityBindingModule_FindPasswordActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(FindPasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FindPasswordActivitySubcomponent.Builder builder);

    /**
     * Scoped bindings live as long as this component, which is built fresh for each
     * FindPasswordActivity being injected and seeded with it.
     */
    @Subcomponent
    @ActivityScoped
    public interface FindPasswordActivitySubcomponent extends AndroidInjector<FindPasswordActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FindPasswordActivity> {}
    }
}
