/*
 * Injects the dependencies of ProfileActivity. It keeps one Provider per dependency, and when
 * injectMembers runs it pulls a value from each and writes it into the activity. The two
 * fragment-injector providers go to DaggerAppCompatActivity_MembersInjector, which fills the
 * DaggerAppCompatActivity members. The other five are written straight into non-private fields of
 * the activity. The static inject methods each set a single field, for callers that need one
 * dependency rather than the whole set.
 */
package com.alrifen.lty.model.mainpage;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProgressImageViewDownloader> downloaderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<DataStore> dataStoreProvider, 
      Provider<LtyServerAPI> serverAPIProvider, 
      Provider<Context> contextProvider, 
      Provider<ProgressImageViewDownloader> downloaderProvider, 
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with NullPointerException only when injectMembers calls get on it.
    assert supportFragmentInjectorProvider != null;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that forwards to the constructor and returns the result typed as
   * MembersInjector<ProfileActivity>, so callers depend only on that interface.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<DataStore> dataStoreProvider, 
      Provider<LtyServerAPI> serverAPIProvider, 
      Provider<Context> contextProvider, 
      Provider<ProgressImageViewDownloader> downloaderProvider, 
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileActivity_MembersInjector(
        supportFragmentInjectorProvider, 
        frameworkFragmentInjectorProvider, 
        dataStoreProvider, 
        serverAPIProvider, 
        contextProvider, 
        downloaderProvider, 
        userRepositoryProvider);
  }


  @Override
  public void injectMembers(ProfileActivity instance) {
    // Rejects a null activity before any provider is queried, since nothing could receive the
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fragment injectors are filled before the activity's own fields, through the
    // shared DaggerAppCompatActivity injector.
    DaggerAppCompatActivity_MembersInjector
        .injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector
        .injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
    // get is called on every injection. Whether it yields a new object or a shared one depends on
    // how the provider is bound, which this class does not decide.
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check instance for null, so a null activity
   * ends in a NullPointerException at the field write.
   */
  public static void injectDataStore(ProfileActivity instance,
      Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(ProfileActivity instance,
      Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(ProfileActivity instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDownloader(ProfileActivity instance,
      Provider<ProgressImageViewDownloader> downloaderProvider) {
    instance.downloader = downloaderProvider.get();
  }

  public static void injectUserRepository(ProfileActivity instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
