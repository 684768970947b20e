package com.alrifen.lty.alme;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.SpineViewActivity;

/**
 * Starts the Cocos SpineViewActivity only when no Cocos view exists yet, then always starts
 * AlmeActivity.
 */
public class GdxActivityManager implements IActivityManager{

    @Override
    public void startActivityForAlme(Context context) {
        IViewManager viewManager=AlmeFactory.instanceOfVM();
        if(viewManager.getCocosView()==null)
        {
            // Started before AlmeActivity, so AlmeActivity is the later launch and opens over it.
            Intent intent1=new Intent(context, SpineViewActivity.class);
            context.startActivity(intent1);
        }
        Intent intent2=new Intent(context, AlmeActivity.class);
        context.startActivity(intent2);
    }

}
