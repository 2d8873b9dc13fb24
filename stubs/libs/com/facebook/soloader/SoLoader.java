// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.soloader;

import android.content.Context;

/** React Native's native-library loader; nothing native is loaded here. */
public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
