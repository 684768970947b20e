/*
 * Supplies SimpleDownloadedSongRepo to Dagger by pulling a Context from its provider and
 * constructing a new repo on each get call; create is a static shortcut to the constructor.
 */
package com.alrifen.lty.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleDownloadedSongRepo_Factory implements Factory<SimpleDownloadedSongRepo> {
  private final Provider<Context> contextProvider;

  public SimpleDownloadedSongRepo_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleDownloadedSongRepo get() {
    return new SimpleDownloadedSongRepo(contextProvider.get());
  }

  public static Factory<SimpleDownloadedSongRepo> create(Provider<Context> contextProvider) {
    return new SimpleDownloadedSongRepo_Factory(contextProvider);
  }
}
