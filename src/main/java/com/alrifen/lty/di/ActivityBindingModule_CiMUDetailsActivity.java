/*
 * Declares the child component that injects CiMUDetailsActivity and binds its builder into the
 * class-keyed injector map.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.activities.CiMUDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_CiMUDetailsActivity.CiMUDetailsActivitySubcomponent.class)
public abstract class ActivityBindingModule_CiMUDetailsActivity {
    /**
     * The module has only abstract members and is never instantiated.
     */
    private ActivityBindingModule_CiMUDetailsActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(CiMUDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CiMUDetailsActivitySubcomponent.Builder builder);

    /**
     * No modules are listed, so the graph here holds the parent's bindings, constructor-injected
     * types and the seeded CiMUDetailsActivity.
     */
    @Subcomponent
    @ActivityScoped
    public interface CiMUDetailsActivitySubcomponent extends AndroidInjector<CiMUDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CiMUDetailsActivity> {}
    }
}
