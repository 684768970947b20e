/*
 * Makes FindFriendSearchActivity injectable by declaring a child component for it and binding that
 * component's builder under FindFriendSearchActivity.class.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.dynamic.FindFriendSearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_FindFriendSearchActivity.FindFriendSearchActivitySubcomponent.class)
public abstract class ActivityBindingModule_FindFriendSearchActivity {
    private ActivityBindingModule_FindFriendSearchActivity() {}

    /**
     * The value type is the wildcard factory because every entry in the map must share one type.
     * The builder fits because AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(FindFriendSearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FindFriendSearchActivitySubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface FindFriendSearchActivitySubcomponent extends AndroidInjector<FindFriendSearchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FindFriendSearchActivity> {}
    }
}
