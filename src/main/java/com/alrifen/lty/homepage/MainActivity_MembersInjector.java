/*
 * Fills a MainActivity's injected fields from ten providers handed in once through the constructor
 * or create. injectMembers first sets the two fragment-injector fields declared on the Dagger
 * support activity base class, then assigns the activity's own fields. DataStore, LtyMediaPlayer
 * and LtyServerAPI are fetched at once. Each of the five fragments is wrapped in a lazy holder, so
 * it is built only when the activity first asks for it. The static inject methods set one field
 * each, so a caller can inject a single member without building the whole injector.
 */
package com.alrifen.lty.homepage;

import android.support.v4.app.Fragment;

import com.alrifen.lty.activities.ActivitiesFragment;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.creativity.CreativityFragment;
import com.alrifen.lty.dynamic.DynamicFragment;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.profile.MyProfileFragment;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Both fragment-injector providers are not read here; they are passed straight to the base-class
   * injector helpers in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<ActivitiesFragment> activitiesFragmentProvider;

  private final Provider<DynamicFragment> dynamicFragmentProvider;

  private final Provider<MyProfileFragment> myProfileFragmentProvider;

  private final Provider<CreativityFragment> creativityFragmentProvider;

  private final Provider<LtyMediaPlayer> ltyMediaPlayerProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
   * without complaint and fails later, at the first get() in injectMembers.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ActivitiesFragment> activitiesFragmentProvider,
      Provider<DynamicFragment> dynamicFragmentProvider,
      Provider<MyProfileFragment> myProfileFragmentProvider,
      Provider<CreativityFragment> creativityFragmentProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert homeFragmentProvider != null;
    this.homeFragmentProvider = homeFragmentProvider;
    assert activitiesFragmentProvider != null;
    this.activitiesFragmentProvider = activitiesFragmentProvider;
    assert dynamicFragmentProvider != null;
    this.dynamicFragmentProvider = dynamicFragmentProvider;
    assert myProfileFragmentProvider != null;
    this.myProfileFragmentProvider = myProfileFragmentProvider;
    assert creativityFragmentProvider != null;
    this.creativityFragmentProvider = creativityFragmentProvider;
    assert ltyMediaPlayerProvider != null;
    this.ltyMediaPlayerProvider = ltyMediaPlayerProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  /**
   * Arguments must come in the same order as the constructor's. Several parameters are fragment
   * providers with similar shapes, so a swap of two with the same type would compile and inject
   * the wrong value.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<ActivitiesFragment> activitiesFragmentProvider,
      Provider<DynamicFragment> dynamicFragmentProvider,
      Provider<MyProfileFragment> myProfileFragmentProvider,
      Provider<CreativityFragment> creativityFragmentProvider,
      Provider<LtyMediaPlayer> ltyMediaPlayerProvider,
      Provider<LtyServerAPI> serverAPIProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        dataStoreProvider,
        homeFragmentProvider,
        activitiesFragmentProvider,
        dynamicFragmentProvider,
        myProfileFragmentProvider,
        creativityFragmentProvider,
        ltyMediaPlayerProvider,
        serverAPIProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the first field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass fields, the same order in which a class
    // hierarchy is initialised.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // get() runs now, so the DataStore exists before the activity's onCreate code can read it.
    instance.dataStore = dataStoreProvider.get();
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and hands back
    // that same instance afterwards. Each fragment is therefore created once per activity, and
    // only when first requested. The next four lines follow the same pattern.
    instance.homeFragmentProvider = DoubleCheck.lazy(homeFragmentProvider);
    instance.activitiesFragmentProvider = DoubleCheck.lazy(activitiesFragmentProvider);
    instance.dynamicFragment = DoubleCheck.lazy(dynamicFragmentProvider);
    instance.myProfileFragment = DoubleCheck.lazy(myProfileFragmentProvider);
    instance.creativityFragment = DoubleCheck.lazy(creativityFragmentProvider);
    // The media player and server API are obtained eagerly, unlike the fragments.
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
    instance.serverAPI = serverAPIProvider.get();
  }

  /**
   * These static setters repeat single steps of injectMembers without its null check. A null
   * instance throws on the field write, and each call asks the provider again.
   */
  public static void injectDataStore(
      MainActivity instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  /**
   * Like injectMembers, this stores a new Lazy wrapper, not a fragment, so a repeated call
   * discards any fragment the previous wrapper had cached.
   */
  public static void injectHomeFragmentProvider(
      MainActivity instance, Provider<HomeFragment> homeFragmentProvider) {
    instance.homeFragmentProvider = DoubleCheck.lazy(homeFragmentProvider);
  }

  public static void injectActivitiesFragmentProvider(
      MainActivity instance, Provider<ActivitiesFragment> activitiesFragmentProvider) {
    instance.activitiesFragmentProvider = DoubleCheck.lazy(activitiesFragmentProvider);
  }

  public static void injectDynamicFragment(
      MainActivity instance, Provider<DynamicFragment> dynamicFragmentProvider) {
    instance.dynamicFragment = DoubleCheck.lazy(dynamicFragmentProvider);
  }

  public static void injectMyProfileFragment(
      MainActivity instance, Provider<MyProfileFragment> myProfileFragmentProvider) {
    instance.myProfileFragment = DoubleCheck.lazy(myProfileFragmentProvider);
  }

  public static void injectCreativityFragment(
      MainActivity instance, Provider<CreativityFragment> creativityFragmentProvider) {
    instance.creativityFragment = DoubleCheck.lazy(creativityFragmentProvider);
  }

  public static void injectLtyMediaPlayer(
      MainActivity instance, Provider<LtyMediaPlayer> ltyMediaPlayerProvider) {
    instance.ltyMediaPlayer = ltyMediaPlayerProvider.get();
  }

  public static void injectServerAPI(
      MainActivity instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
