/*
 * Fills CheckAppVersion's package-private serverAPI field from a provider, overwriting whatever
 * the constructor set. injectMembers checks for a null instance first, while the static
 * injectServerAPI assigns directly, so a null instance there throws a plain NullPointerException.
 */
package com.alrifen.lty.app;

import com.alrifen.lty.http.LtyServerAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAppVersion_MembersInjector implements MembersInjector<CheckAppVersion> {
  private final Provider<LtyServerAPI> serverAPIProvider;

  public CheckAppVersion_MembersInjector(Provider<LtyServerAPI> serverAPIProvider) {
    assert serverAPIProvider != null;
    this.serverAPIProvider = serverAPIProvider;
  }

  public static MembersInjector<CheckAppVersion> create(Provider<LtyServerAPI> serverAPIProvider) {
    return new CheckAppVersion_MembersInjector(serverAPIProvider);
  }

  @Override
  public void injectMembers(CheckAppVersion instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serverAPI = serverAPIProvider.get();
  }

  public static void injectServerAPI(
      CheckAppVersion instance, Provider<LtyServerAPI> serverAPIProvider) {
    instance.serverAPI = serverAPIProvider.get();
  }
}
