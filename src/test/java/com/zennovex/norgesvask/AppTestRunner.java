package com.zennovex.norgesvask;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host, with the manifest's content providers installed before the
 * Application's onCreate, as a device does: FirebaseInitProvider initialises Firebase (every screen
 * logs to Crashlytics, and the Application builds its graph at start) and ProcessLifecycleOwner's
 * initializer starts the process lifecycle that connects the socket. As on a device, an uncaught
 * exception of a background thread reaches a default handler (Crashlytics' handler passes it on, or
 * ends the process when there is none); here the handler prints it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                System.err.println("Uncaught exception in " + thread);
                error.printStackTrace();
            });
        }
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
