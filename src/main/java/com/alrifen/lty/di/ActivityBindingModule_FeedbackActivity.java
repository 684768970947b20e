/*
 * Sets up the child component that injects FeedbackActivity and binds its builder into the
 * class-keyed injector map.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.FeedbackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_FeedbackActivity.FeedbackActivitySubcomponent.class)
public abstract class ActivityBindingModule_FeedbackActivity {
    private ActivityBindingModule_FeedbackActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {}
    }
}
