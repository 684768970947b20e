/*
 * Gives the app's services a real lifecycle under Robolectric by replacing ContextImpl's service
 * calls. startService and bindService both go through service(), which builds each service class
 * once per application and reuses it afterwards. The onStartCommand and onServiceConnected calls
 * are posted to the main looper rather than made inline, so they run only when that looper next
 * runs its queue. Unbinding is ignored, so a service stays in the map until the application
 * changes.
 */
package com.alrifen.lty;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's service manager: one real instance of each of the app's services, created by the
 * first startService or bindService, started with onStartCommand, bound with onBind, and kept
 * while it is started (as Android does), whatever unbinds.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ServiceHost extends ShadowContextImpl {
    /**
     * Keyed by the service's class name from the intent's component, so the intent must name its
     * component explicitly.
     */
    private static final Map<String, Service> running = new HashMap<>();
    /**
     * The application the map belongs to; a different application object means a new test, and the
     * old services must not leak into it.
     */
    private static Object application;
    /**
     * Shared by every service and never reset, so start ids keep rising across tests: 1, 2, 3...
     */
    private static int startId;

    private static Service service(Intent intent) {
        // Clearing here rather than in a test hook keeps the map tied to whichever application is
        // current when a service is first asked for.
        if (application != RuntimeEnvironment.getApplication()) {
            running.clear();
            application = RuntimeEnvironment.getApplication();
        }
        String name = intent.getComponent().getClassName();
        Service service = running.get(name);
        if (service == null) {
            try {
                // create() runs the service's onCreate once, before any start or bind reaches it.
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            running.put(name, service);
        }
        return service;
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        Service service = service(intent);
        // Posted, so the caller's code after startService runs first, as it would on a device.
        new Handler(Looper.getMainLooper()).post(() -> service.onStartCommand(intent, 0, ++startId));
        return intent.getComponent();
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        Service service = service(intent);
        // The binder comes from onBind at the time the post runs, not when bindService was called.
        new Handler(Looper.getMainLooper()).post(
                () -> connection.onServiceConnected(intent.getComponent(), service.onBind(intent)));
        return true;
    }

    /**
     * Left empty on purpose so that a started service survives its clients unbinding.
     */
    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
    }
}
