/*
 * Fills a MyProfileFragment's injectable fields from seven providers captured at construction.
 * injectMembers sets the child-fragment injector through the DaggerFragment injector, then assigns
 * the data store, server API, context, image downloader, bottom-sheet delegate and user
 * repository, in that order. The static inject methods each repeat one of those assignments for a
 * given fragment and provider, so a caller can inject a single field without building this
 * injector.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alrifen.lty.app.BottomSheetDelegate;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.store.DataStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<LtyServerAPI> serverAPIProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the value for the fragment's downloader field; like the other providers, it is
   * queried once per injectMembers call.
   */
  private final Provider<ProgressImageViewDownloader> downloaderProvider;

  private final Provider<BottomSheetDelegate> bottomSheetDelegateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameter order must match create and the field list. The first four providers are the
   * same kinds the points fragment's injector takes, and the last three serve only this fragment.
   */
  public MyProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<BottomSheetDelegate> bottomSheetDelegateProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null providers only when assertions are enabled; with them disabled, a
    // null provider is stored and fails at the first injection.
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert bottomSheetDelegateProvider != null;
    this.bottomSheetDelegateProvider = bottomSheetDelegateProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Forwards all seven providers unchanged to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<LtyServerAPI> serverAPIProvider,
      Provider<Context> contextProvider,
      Provider<ProgressImageViewDownloader> downloaderProvider,
      Provider<BottomSheetDelegate> bottomSheetDelegateProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MyProfileFragment_MembersInjector(
        childFragmentInjectorProvider,
        dataStoreProvider,
        serverAPIProvider,
        contextProvider,
        downloaderProvider,
        bottomSheetDelegateProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // Rejecting null up front means no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited child-fragment injector is set first. The remaining assignments don't read
    // each other, so their order matters only if a provider's get() has side effects.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.dataStore = dataStoreProvider.get();
    instance.serverAPI = serverAPIProvider.get();
    instance.context = contextProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.bottomSheetDelegate = bottomSheetDelegateProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectDataStore(
      MyProfileFragment instance, Provider<DataStore> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectServerAPI(
      MyProfileFragment instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectContext(MyProfileFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectDownloader(
      MyProfileFragment instance, Provider<ProgressImageViewDownloader> downloaderProvider) {
    instance.downloader = downloaderProvider.get();
  }

  public static void injectBottomSheetDelegate(
      MyProfileFragment instance, Provider<BottomSheetDelegate> bottomSheetDelegateProvider) {
    instance.bottomSheetDelegate = bottomSheetDelegateProvider.get();
  }

  public static void injectUserRepository(
      MyProfileFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
