package com.alrifen.lty.alme;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The phone's overlay permission (the host's Settings.canDrawOverlays) as the app's own check reads
 * it: the app op 24 (draw over other apps) and the SYSTEM_ALERT_WINDOW permission. Robolectric
 * answers both with "allowed" whatever the setting; a test class adds these two shadows to let a
 * test turn the permission off.
 */
public final class OverlayPermission {
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    private OverlayPermission() {
    }

    private static boolean allowed() {
        return Settings.canDrawOverlays(RuntimeEnvironment.getApplication());
    }

    @Implements(AppOpsManager.class)
    public static class AppOps extends ShadowAppOpsManager {
        @Implementation
        protected int checkOp(int op, int uid, String packageName) {
            return op != OP_SYSTEM_ALERT_WINDOW || allowed() ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED;
        }
    }

    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class Packages extends ShadowApplicationPackageManager {
        @Override
        @Implementation
        protected int checkPermission(String permName, String pkgName) {
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permName) && !allowed()) {
                return PackageManager.PERMISSION_DENIED;
            }
            return super.checkPermission(permName, pkgName);
        }
    }
}
