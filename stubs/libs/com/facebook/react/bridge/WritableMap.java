// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map handed to JavaScript. */
public interface WritableMap {
    HashMap<String, Object> toHashMap();
}
