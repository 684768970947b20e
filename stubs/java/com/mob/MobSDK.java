// Stand-in for MobSDK (com.mob): keeps the application context for the ShareSDK stand-in.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx, String appKey, String appSecret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
