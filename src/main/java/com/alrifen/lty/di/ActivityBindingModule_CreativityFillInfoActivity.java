/*
 * Registers the child component that injects CreativityFillInfoActivity and enters its builder in
 * the map of injector factories keyed by activity class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.creativity.CreativityFillInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute attaches this child to the component that installs the module;
 * without it the builder below would have no binding.
 */
@dagger.Module(subcomponents = ActivityBindingModule_CreativityFillInfoActivity.CreativityFillInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_CreativityFillInfoActivity {
    private ActivityBindingModule_CreativityFillInfoActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(CreativityFillInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreativityFillInfoActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface CreativityFillInfoActivitySubcomponent extends AndroidInjector<CreativityFillInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreativityFillInfoActivity> {}
    }
}
