/*
 * Checks a remote minimum app version against the installed build and publishes whether an update
 * is required. checkForAppUpdates fetches the update info for this app id on Android, maps it
 * through isUpdateRequired and treats any error as false. It then pushes the result into a
 * BehaviorSubject that starts at false, and appUpdateAvailable replays the latest value while
 * suppressing repeats.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.BuildConfig
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycle
import com.zennovex.zennovex.utils.ObservableLifeCycle
import io.github.g00fy2.versioncompare.Version
import javax.inject.Inject
import rx.subjects.BehaviorSubject
import com.zennovex.zennovex.apis.AppApi

class AppUpdateServiceImpl @Inject constructor(
    private val appApi: AppApi
) : AppUpdateService {
    private val appId = "YOUR_APP_ID"

    private val appUpdateAvailableSubject = BehaviorSubject.create(false)
    override val appUpdateAvailable = appUpdateAvailableSubject.distinctUntilChanged()

    override fun checkForAppUpdates(lifeCycle: ObservableLifeCycle) {
        appApi.appUpdates(appId, "Android").lifeCycle(lifeCycle)
            .map { isUpdateRequired(it.minimumAppVersion) }
            .onErrorReturn {false}
            .subscribe {
                log("App update available: $it")
                appUpdateAvailableSubject.onNext(it)
            }
    }

    private fun isUpdateRequired(availableVersion: String): Boolean {
        if (availableVersion.isEmpty()) {
            return false // Do not require app update if no specific version is specified
        }

        // Versions of the installed build
        val installedApiVersion = BuildConfig.VERSION_CODE
        val installedVersion = BuildConfig.VERSION_NAME

        // Parentheses are stripped before splitting on spaces, so "2.3.1 (45)" becomes ["2.3.1",
        // "45"], giving app version 2.3.1 and API version 45. A single token with a dot is an app
        // version, and one without a dot is an API version code.
        val components = availableVersion
            .replace("(", "")
            .replace(")", "")
            .split(" ")
        val apiVersion: String?
        val appVersion: String?
        if (components.size == 1) {
            // Version has been specified without alias
            if (components[0].contains('.')) {
                apiVersion = null
                appVersion = components[0]
            } else {
                apiVersion = components[0]
                appVersion = null
            }
        } else {
            apiVersion = components[1]
            appVersion = components[0]
        }

        // A non-numeric API part makes toInt throw; inside checkForAppUpdates that error becomes
        // false through onErrorReturn.
        val apiVersionStatus = apiVersion?.toInt()?.compareTo(installedApiVersion) ?: 0
        val appVersionHigher = appVersion?.let { Version(it).isHigherThan(Version(installedVersion)) } ?: false

        // A required API version above the installed version code wins outright, so 45 against an
        // installed 44 returns true whatever the names. Only on a tie, or when no API version was
        // given, does a higher app version name decide.
        return apiVersionStatus > 0 || (apiVersionStatus == 0 && appVersionHigher)
    }
}
