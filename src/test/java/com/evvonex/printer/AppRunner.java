/*
 * Overrides three hooks of RobolectricTestRunner: the constructor, the class loader config and the
 * per-test lifecycle. Together they share the server classes across the JVM and give each test its
 * own request queue.
 */
package com.evvonex.printer;

import com.android.volley.toolbox.Volley;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.util.RequestHelper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

/**
 * Robolectric runner for the app's tests and the start: starts the server stand-ins (stubs/server) before the
 * app, and keeps their package out of Robolectric's sandboxes, so every test class of the JVM shares the one
 * running set (and the Cloud object a test changes is the one that answers).
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Runs when JUnit creates the runner for a test class, before any of its tests and before
        // Robolectric loads the app.
        StandIns.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage makes Robolectric load the stub classes through the ordinary class
        // loader instead of its instrumenting one, so their static state exists in one copy.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evvonex.printer.stub")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric creates this class to run its hooks around each test.
        return Lifecycle.class;
    }

    /**
     * Gives each test a fresh request queue. Robolectric drops the main looper's pending posts between tests, and
     * with them the replies an earlier test still had on their way; the app's static queue then never finishes
     * those requests and parks every later request to the same URL behind them (Volley's waiting requests).
     */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // Every pending request is cancelled and the dispatcher threads stopped before the
            // queue is replaced, so the old queue cannot deliver into the new test.
            RequestHelper.requestQueue.cancelAll(request -> true);
            RequestHelper.requestQueue.stop();
            // The new queue is built on the current test's application context.
            RequestHelper.requestQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
            super.beforeTest(method);
        }
    }
}
