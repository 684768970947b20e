/*
 * Injects a SettingsActivity from three providers that are fixed at construction. injectMembers
 * hands the two fragment-injector providers to DaggerAppCompatActivity_MembersInjector, then sets
 * ltyMediaPlayer. injectLtyMediaPlayer sets that one field alone.
 */
package com.alrifen.lty.profile;

import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    // Checked only when Java assertions are enabled. A null provider otherwise fails at get during
    // injection.
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    return new SettingsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ltyMediaPlayerProvider);
  }

  /**
   * Must run before onClick can start clearing the cache. SettingsActivity still checks
   * ltyMediaPlayer for null, so a missing injection skips the player step instead of crashing.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects null before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // The player is whatever the provider's get returns at injection time; later changes to the
    // provider do not reach the activity.
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  /**
   * No null check on instance here. A null instance fails at the assignment after the provider's
   * get has already run.
   */
  public static void injectLtyMediaPlayer(
      SettingsActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }
}
