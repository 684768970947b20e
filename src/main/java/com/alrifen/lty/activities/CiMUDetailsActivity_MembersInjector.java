/*
 * Fills the injected fields of a CiMUDetailsActivity from four providers. injectMembers first sets
 * the support and framework fragment injectors through DaggerAppCompatActivity_MembersInjector. It
 * then assigns ltyMediaPlayer and presenter by calling get on their providers, once for each
 * injection. The static injectLtyMediaPlayer and injectPresenter helpers each set one field.
 */
package com.alrifen.lty.activities;

import android.support.v4.app.Fragment;

import com.alrifen.lty.app.LtyMediaPlayer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CiMUDetailsActivity_MembersInjector
    implements MembersInjector<CiMUDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<CiMuDetailsPresenter> presenterProvider;

  public CiMUDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider, Provider<CiMuDetailsPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException on its first get call.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CiMUDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider, Provider<CiMuDetailsPresenter> presenterProvider) {
    return new CiMUDetailsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, ltyMediaPlayerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CiMUDetailsActivity instance) {
    // Rejects a null target before any provider is touched, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each injection takes the value its provider returns now; whether repeated injections share
    // an instance depends on that provider's scope.
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only ltyMediaPlayer and leaves the presenter and fragment injectors as they are.
   */
  public static void injectLtyMediaPlayer(
      CiMUDetailsActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectPresenter(
      CiMUDetailsActivity instance, Provider<CiMuDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
