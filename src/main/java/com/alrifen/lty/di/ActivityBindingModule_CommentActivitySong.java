/*
 * Gives CommentActivitySong an injector of its own: a child component plus a map entry from
 * CommentActivitySong.class to the component's builder.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.profile.CommentActivitySong;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CommentActivitySong.CommentActivitySongSubcomponent.class)
public abstract class ActivityBindingModule_CommentActivitySong {
    private ActivityBindingModule_CommentActivitySong() {}

    @Binds
    @IntoMap
    @ActivityKey(CommentActivitySong.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommentActivitySongSubcomponent.Builder builder);

    @Subcomponent
    @ActivityScoped
    public interface CommentActivitySongSubcomponent extends AndroidInjector<CommentActivitySong> {
        /**
         * Calling create(activity) on this builder calls seedInstance with the activity and then
         * build, returning the injector that fills the activity's fields.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommentActivitySong> {}
    }
}
