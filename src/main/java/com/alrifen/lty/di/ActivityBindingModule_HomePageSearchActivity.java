/*
 * Registers how a HomePageSearchActivity gets its dependencies. A map entry keyed by the activity
 * class points to a subcomponent builder, and that subcomponent injects the activity's fields.
 */
package com.alrifen.lty.di;

import android.app.Activity;

import com.alrifen.lty.homepage.HomePageSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_HomePageSearchActivity.HomePageSearchActivitySubcomponent.class)
public abstract class ActivityBindingModule_HomePageSearchActivity {

    private ActivityBindingModule_HomePageSearchActivity() {}

    /**
     * The builder is the map value. A lookup by the activity's runtime class finds it, and a
     * second entry with the same key in one component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomePageSearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(HomePageSearchActivitySubcomponent.Builder builder);

    /**
     * Scoped bindings inside are created once per subcomponent, so once per injected activity.
     */
    @ActivityScoped
    @Subcomponent
    public interface HomePageSearchActivitySubcomponent extends AndroidInjector<HomePageSearchActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<HomePageSearchActivity> {

        }
    }

}
