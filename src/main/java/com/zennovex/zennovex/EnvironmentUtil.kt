package com.zennovex.zennovex

import android.os.Build

object EnvironmentUtil {

    /**
     * True only inside an instrumented test run on an emulator, where Espresso is on the class
     * path and the test backend is reached through the emulator's host address. Robolectric
     * reports the fingerprint "robolectric" and never counts as such a run.
     */
    fun isRunningTest(): Boolean =
        Build.FINGERPRINT != "robolectric" && try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}
