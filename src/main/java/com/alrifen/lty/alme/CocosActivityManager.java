/*
 * Opens SpineViewActivity only while the shared view manager reports no Cocos view, so an existing
 * view is not launched again; createViewManager must have run first, because the manager is used
 * without a null check.
 */
package com.alrifen.lty.alme;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.SpineViewActivity;

/**
 * Alme管理
 * @filename CocosActivityManager
 */
public class CocosActivityManager  implements IActivityManager {
  
  public CocosActivityManager () {
    
  }
  
  @Override
  public void startActivityForAlme (Context context) {
    IViewManager vm = AlmeFactory.instanceOfVM();
    if (vm.getCocosView() == null) {
      
      Intent intent = new Intent(context, SpineViewActivity.class);
      context.startActivity(intent);
    }
  }
}
