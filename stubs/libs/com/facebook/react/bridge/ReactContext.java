// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}
