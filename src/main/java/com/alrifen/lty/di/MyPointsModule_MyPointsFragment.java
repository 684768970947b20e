/*
 * Registers how MyPointsFragment gets injected: a fragment-scoped subcomponent is declared, and
 * its builder is bound into the fragment injector map under the MyPointsFragment class key, so a
 * dispatching injector can find that builder when the fragment asks to be injected.
 */
package com.alrifen.lty.di;

import android.support.v4.app.Fragment;

import com.alrifen.lty.profile.MyPointsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyPointsModule_MyPointsFragment.MyPointsFragmentSubcomponent.class)
public abstract class MyPointsModule_MyPointsFragment {
    /**
     * The class only holds bindings, so no instance of it is ever made.
     */
    private MyPointsModule_MyPointsFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(MyPointsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            MyPointsFragmentSubcomponent.Builder builder
    );

    @FragmentScoped
    @Subcomponent
    public interface MyPointsFragmentSubcomponent extends AndroidInjector<MyPointsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyPointsFragment> {
        }
    }
}
