// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The view React renders into; starting the application creates the React context when there is none. */
public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private String moduleName;
    private Bundle initialProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.reactInstanceManager = manager;
        this.moduleName = moduleName;
        this.initialProperties = initialProperties;
        if (manager.getCurrentReactContext() == null) manager.createReactContextInBackground();
    }

    public Bundle getAppProperties() {
        return initialProperties;
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public void unmountReactApplication() {
        reactInstanceManager = null;
    }
}
