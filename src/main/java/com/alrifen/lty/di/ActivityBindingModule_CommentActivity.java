/*
 * Registers CommentActivity with dagger.android by giving it a child component and mapping its
 * class to that component's builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.CommentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommentActivity.CommentActivitySubcomponent.class)
public abstract class ActivityBindingModule_CommentActivity {
    private ActivityBindingModule_CommentActivity() {}

    /**
     * Lookup uses the runtime class of the activity being injected, so only an exact
     * CommentActivity matches this key and a subclass does not.
     */
    @Binds
    @IntoMap
    @ActivityKey(CommentActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommentActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface CommentActivitySubcomponent extends AndroidInjector<CommentActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommentActivity> {}
    }
}
