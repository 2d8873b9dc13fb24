// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class Arguments {
    public static WritableMap makeNativeMap(Map<String, Object> map) {
        HashMap<String, Object> copy = new HashMap<>(map);
        return () -> new HashMap<>(copy);
    }
}
