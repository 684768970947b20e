/*
 * Fills FindPasswordActivity's injected fields from Dagger providers. injectMembers first passes
 * the two fragment-injector providers to DaggerAppCompatActivity_MembersInjector, then sets
 * serverAPI and context from their providers. injectServerAPI and injectContext each set one of
 * those fields on their own. Every provider is read with get() at injection time, so the activity
 * receives whatever each provider returns at that moment.
 */
package com.alrifen.lty.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.http.LtyServerAPI;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  /**
   * The null assertions run only when JVM assertions are enabled. Without them, a null provider is
   * stored here and fails later when get() is called on it.
   */
  public FindPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A static factory that forwards all four providers to the constructor unchanged.
   */
  public static MembersInjector<FindPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider) {
    return new FindPasswordActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, serverAPIProvider, contextProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    // Rejects a null target up front, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
    // Assigns the fields directly, so serverAPI and context must not be private in
    // FindPasswordActivity, which is in the same package.
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectServerAPI(FindPasswordActivity instance,
      Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(FindPasswordActivity instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
