/*
 * Application entry point: it sets up multidex, the crash reporter and MobSDK, builds the
 * dependency-injection component, and starts and binds the playback service at launch. The bound
 * service is kept in a static field, so any code can reach it through
 * getApplication().getPlayService(). That field stays null until the asynchronous bind connects.
 */
package com.alrifen.lty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.multidex.MultiDex;

import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.alrifen.lty.app.LtyPlayService;
import com.alrifen.lty.di.AppComponent;
import com.alrifen.lty.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class LtyApp extends DaggerApplication {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static LtyApp application;
    private static LtyPlayService playService;
    private boolean isBounded = false;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playService = ((LtyPlayService.PlayServiceBinder) service).getService();
            isBounded = true;
            // The unbind happens as soon as the reference is taken. onServiceDisconnected is not
            // called on a normal unbind, only when the service's process is lost, so playService
            // keeps the object it received.
            LtyApp.this.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playService = null;
            isBounded = false;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        startPlayService();
    }


    private void startPlayService() {
        LtyPlayService.startService(this);
        // BIND_AUTO_CREATE creates the service if it is not already running. The result arrives
        // later on serviceConnection, not from this call.
        bindService(new Intent(this, LtyPlayService.class),
                serviceConnection,
                BIND_AUTO_CREATE);

    }

    public static LtyApp getApplication() {
        return application;
    }


    public LtyPlayService getPlayService() {
        return playService;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent appComponent = DaggerAppComponent.builder().application(this).build();
        // Injects this application's own fields before the component goes to DaggerApplication,
        // which then uses it to inject activities and fragments.
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded during
        // startup.
        MultiDex.install(this);
    }
}
