/*
 * Dagger factory: one shared instance whose get always builds a new LtyMediaPlayer.
 */
package com.alrifen.lty.app;

import dagger.internal.Factory;

public final class LtyMediaPlayer_Factory implements Factory<LtyMediaPlayer> {
  private static final LtyMediaPlayer_Factory INSTANCE = new LtyMediaPlayer_Factory();

  @Override
  public LtyMediaPlayer get() {
    return new LtyMediaPlayer();
  }

  public static Factory<LtyMediaPlayer> create() {
    return INSTANCE;
  }
}
