/*
 * Declares four fragment injectors. For each abstract method, Dagger creates a fragment-scoped
 * subcomponent and a map entry keyed by the returned fragment class.
 */
package com.alrifen.lty.di;

import com.alrifen.lty.activities.ActivitiesFragment;
import com.alrifen.lty.dynamic.DynamicFragment;
import com.alrifen.lty.homepage.HomeFragment;
import com.alrifen.lty.profile.MyProfileFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class MainModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract DynamicFragment dynamicFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract ActivitiesFragment activitiesFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract MyProfileFragment myProfileFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeFragment homeFragment();
}
