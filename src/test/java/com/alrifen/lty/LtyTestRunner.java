package com.alrifen.lty;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.LtyServer;

/**
 * Runs the app under Robolectric against the replacement server: starts the server once for the
 * JVM and points the app's one setting (the system property lty.server) at it. The server's
 * classes and this one stay outside the sandbox, so tests and the app's requests see the same
 * server.
 */
public class LtyTestRunner extends RobolectricTestRunner {
    private static LtyServer server;

    public LtyTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized LtyServer server() {
        if (server == null) {
            server = LtyServer.start(0);
            System.setProperty("lty.server", server.baseUrl());
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(LtyTestRunner.class.getName())
                .build();
    }
}
