// Stand-in for React Native (not part of this build's host: its native runtime cannot run on the JVM
// and its JS bundle is not part of this code). Only the members the app calls.
package com.swmansion.reanimated;

import com.facebook.react.shell.MainReactPackage;

/** A React Native community package: its modules serve JavaScript, which does not run here. */
public class ReanimatedPackage extends MainReactPackage {
}
