package com.evvonex.printer;

import com.evvonex.printer.stub.StandIns;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for the app's tests and the start: starts the server stand-ins (stubs/server) before the
 * app, and keeps their package out of Robolectric's sandboxes, so every test class of the JVM shares the one
 * running set (and the Cloud object a test changes is the one that answers).
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StandIns.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evvonex.printer.stub")
                .build();
    }
}
