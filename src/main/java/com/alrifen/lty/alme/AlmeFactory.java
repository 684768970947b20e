/*
 * Keeps one lazily built view manager: createViewManager builds it only if none exists,
 * instanceOfVM returns it or null, and disposeVM releases it so the next create builds a fresh
 * one.
 */
package com.alrifen.lty.alme;

import android.content.Context;

public class AlmeFactory {
  
  private static IViewManager viewManager = null;
  
  public static void createViewManager(Context context) {
    if (viewManager == null) {
      viewManager = new GdxViewManager(context);
    }
  }
  
  public static IViewManager instanceOfVM() {
    return viewManager;
  }
  
  public static void disposeVM() {
    if (viewManager != null) {
      viewManager.dispose();
      viewManager = null;
    }
  }

}
