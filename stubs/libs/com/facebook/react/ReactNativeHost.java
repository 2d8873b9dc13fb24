// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** Holds the app's packages and builds the one instance manager from them on first use. */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) reactInstanceManager = new ReactInstanceManager(application, getPackages());
        return reactInstanceManager;
    }
}
