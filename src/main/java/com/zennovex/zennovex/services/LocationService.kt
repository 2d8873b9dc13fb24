package com.zennovex.zennovex.services

import android.location.Location
import com.zennovex.zennovex.activities.BaseActivity
import rx.Observable

/**
 * Service retrieving one-off locations
 */
interface LocationService {
    /**
     * Fetches a location, requesting location permission if needed
     */
    fun location(activity: BaseActivity, timeout: Long = 0): Observable<Location>

    /**
     * Fetches a location without prompting the user
     */
    fun locationOrNull(activity: BaseActivity, timeout: Long = 0): Observable<Location?>

    /**
     * Creates an observable that emits when the location permission dialog is closed
     */
    fun waitForLocationPermissionQuery(activity: BaseActivity): Observable<Unit>
}
