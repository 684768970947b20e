/*
 * Checks the app's permission state through the package manager and app ops. checkPermission only
 * logs, for each permission the package requests, whether it is granted.
 * getAppFloatingWindowPermission returns whether the app may draw over other apps, choosing a
 * check by device brand and API level. Neither method changes any state.
 */
package com.alrifen.lty.homepage;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

public class CheckPermission {
    public static void checkPermission(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),PackageManager.GET_PERMISSIONS);

            String[] permissionStrings = packageInfo.requestedPermissions;
            for(int i = 0;i<permissionStrings.length;i++){
                Log.d("CheckPermissions","permmission "+i+ ":"+permissionStrings[i]);
                boolean hadPermission = pm.checkPermission(permissionStrings[i], context.getPackageName())
                        == PackageManager.PERMISSION_GRANTED;
                if(hadPermission){
                    Log.d("CheckPermissions","permmission "+i+ ":"+permissionStrings[i]+" had.");
                }else {
                    Log.d("CheckPermissions","permmission "+i+ ":"+permissionStrings[i]+" not had.");
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("CheckPermissions","error:"+e.getMessage());
        } catch (Exception e) {
            // Any other failure inside the loop is logged with a different prefix and ends the
            // loop early.
            Log.d("CheckPermissions","error2:"+e.getMessage());
        }
    }


    public static boolean getAppFloatingWindowPermission(Context context) {
        boolean result = false;

        String brand = Build.BRAND;

        Log.d("CheckPermissions","brand: "+brand);
        // The app ops path runs for the one named brand on any API level and for every device on
        // API 26 or higher; other brands on API 23 to 25 use the overlay setting.
        if(brand.equalsIgnoreCase("Xiaomi") ||Build.VERSION.SDK_INT>=26) {
            try {
                Object mAppOps = context.getSystemService(Context.APP_OPS_SERVICE);
                if (mAppOps != null) {
                    Class<?> c = mAppOps.getClass();
                    Class<?>[] clazz = new Class[]{int.class, int.class, String.class};
                    // checkOp is looked up by reflection with an int op code, a uid and a package
                    // name as parameters.
                    Method m = c.getMethod("checkOp", clazz);
                    if (m != null) {
                        // 24 is the app op code for system alert windows
                        Object[] arg = new Object[]{24, Binder.getCallingUid(), context.getPackageName()};
                        // Binder.getCallingUid gives this process's own uid when no binder call is
                        // being handled. Only MODE_ALLOWED counts as granted, and an exception
                        // here leaves result false.
                        result = (int) m.invoke(mAppOps, arg) == AppOpsManager.MODE_ALLOWED;
                    }
                }
            } catch (Exception ignore) {
            }

            Log.d("CheckPermissions","brand: "+brand);
            // When app ops said no, devices other than the named brand get a second check through
            // the manifest permission grant.
            if (!result && !brand.equalsIgnoreCase("Xiaomi")) {
                PackageManager pm = context.getPackageManager();
                result = pm.checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 to 25 the user's overlay setting decides
            result = Settings.canDrawOverlays(context);
        } else {
            // Other devices are assumed to have the permission
            result = true;
        }
        return result;
    }
}
