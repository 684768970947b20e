/*
 * Makes LyricEditorActivity injectable. The activity's class is the map key, and the value is a
 * builder for a subcomponent that performs the injection.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.creativity.LyricEditorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_LyricEditorActivity.LyricEditorActivitySubcomponent.class)
public abstract class ActivityBindingModule_LyricEditorActivity {

    private ActivityBindingModule_LyricEditorActivity() {}

    /**
     * When the activity is injected, the matching entry is looked up by its class, and the
     * builder's create step produces the subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(LyricEditorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(LyricEditorActivitySubcomponent.Builder builder);

    @ActivityScoped
    @Subcomponent
    public interface LyricEditorActivitySubcomponent extends AndroidInjector<LyricEditorActivity> {
        /**
         * create(activity) seeds the activity instance into the graph before building, so bindings
         * can depend on it.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<LyricEditorActivity> {}
    }
}
