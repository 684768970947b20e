/*
 * Injects SplashActivity's members for Dagger: the two fragment dispatchers it inherits from
 * DaggerAppCompatActivity and its own autoLoginRepo. Each comes from one Provider held in a final
 * field. injectMembers fills the inherited members first through
 * DaggerAppCompatActivity_MembersInjector, then the repo, and injectAutoLoginRepo sets only the
 * repo.
 */
package com.alrifen.lty.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies the dispatcher for support-library fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the dispatcher for framework fragments.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AutoLoginRepo> autoLoginRepoProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AutoLoginRepo> autoLoginRepoProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails when
    // injectMembers calls it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert autoLoginRepoProvider != null;
    this.autoLoginRepoProvider = autoLoginRepoProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AutoLoginRepo> autoLoginRepoProvider) {
    return new SplashActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        autoLoginRepoProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails fast with a clear message instead of a bare error on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Pulls a value from the provider on each injection; any sharing of instances depends on how
    // the provider was built.
    instance.autoLoginRepo = autoLoginRepoProvider.get();
  }

  /**
   * Sets only autoLoginRepo and skips the inherited fragment dispatchers.
   */
  public static void injectAutoLoginRepo(
      SplashActivity instance, Provider<AutoLoginRepo> autoLoginRepoProvider) {
    instance.autoLoginRepo = autoLoginRepoProvider.get();
  }
}
