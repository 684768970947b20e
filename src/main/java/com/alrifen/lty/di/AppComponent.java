package com.alrifen.lty.di;

import android.app.Application;

import com.alrifen.lty.LtyApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Provides a bridge between the Dagger Android API and the App Dagger component with generated
 * source. Implements {@link AndroidInjector} to cycle back to the {@link DaggerApplication} .
 */
@Singleton
@Component(modules = {
        AppModule.class,
        ServiceModule.class,
        ActivityBindingModule.class,
        AndroidSupportInjectionModule.class
})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    // Separate overload so members declared on LtyApp itself are injected too.
    void inject(LtyApp app);

    void inject(DaggerApplication application);

    // The Application given to application() is what AppModule binds as Context; build() fails if
    // it was not set.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        public AppComponent build();
    }
}
