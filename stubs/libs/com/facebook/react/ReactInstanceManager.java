// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the React context: asks every package for its native modules and tells the listeners.
 * No JavaScript runs, so back presses go straight to the host activity's default handler.
 */
public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Context context;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private ReactApplicationContext currentReactContext;
    private DefaultHardwareBackBtnHandler backBtnHandler;

    public ReactInstanceManager(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    public synchronized ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return nativeModules;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(context.getApplicationContext());
        nativeModules.clear();
        for (ReactPackage p : packages) nativeModules.addAll(p.createNativeModules(reactContext));
        synchronized (this) {
            currentReactContext = reactContext;
        }
        for (ReactInstanceEventListener l : new ArrayList<>(listeners)) l.onReactContextInitialized(reactContext);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        backBtnHandler = handler;
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        backBtnHandler = null;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) backBtnHandler.invokeDefaultOnBackPressed();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
