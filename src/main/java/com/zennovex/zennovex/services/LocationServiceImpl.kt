/*
 * Provides the device location as an Rx stream that first requires the fine-location permission.
 * location() gets that permission through requestLocationPermission, then lazily creates a single
 * fused provider client and returns the shared locationSubject. Subscriptions are
 * reference-counted through onSubscribe and onUnsubscribe, so updates start with the first
 * subscriber and stop when the last one leaves. Because locationSubject is a BehaviorSubject, late
 * subscribers get the latest fix at once.
 */
package com.zennovex.zennovex.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class LocationServiceImpl @Inject constructor(): LocationService, LocationListener {

    companion object {
        private const val PERMISSION_REQUEST_CODE = 542
    }

    /**
     * Keyed by activity class, not instance, so repeated requests from the same activity type
     * share one pending prompt; an entry is removed when that activity is destroyed.
     */
    private val permissionSubjects = HashMap<Class<out BaseActivity>, BehaviorSubject<Boolean>>()
    /**
     * Number of live location subscriptions, changed only inside the synchronized onSubscribe and
     * onUnsubscribe.
     */
    private var subscribers = 0
    internal val locationSubject = BehaviorSubject.create<Location>()

    private val locationCallback = object: LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            // Feeds the same subject as onLocationChanged, so fixes from either path reach every
            // subscriber.
            locationSubject.onNext(result.lastLocation)
        }
    }

    private lateinit var locationClient: FusedLocationProviderClient

    @SuppressLint("MissingPermission")
    @Synchronized
    override fun location(activity: BaseActivity, timeout: Long): Observable<Location> {
        // A false permission result throws LocationPermissionException, which subscribers receive
        // as an error; take(1) stops a later permission emission from starting a second location
        // stream.
        return requestLocationPermission(activity)
                .doOnNext { hasPermission ->
                    if (!hasPermission) throw LocationPermissionException()
                }.map {
                    // A nonzero timeout makes the stream fail if no fix arrives within that many
                    // milliseconds, whether before the first fix or between fixes; a timeout of 0
                    // waits indefinitely.
                    getLocationClient(activity)
                }.take(1)
                .flatMap { locationClient ->
                    (if (timeout != 0L) locationSubject.timeout(timeout, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) else locationSubject)
                            .doOnSubscribe { onSubscribe(locationClient, activity.mainLooper) }
                            .doOnUnsubscribe { onUnsubscribe(locationClient) }
                }
    }

    override fun locationOrNull(activity: BaseActivity, timeout: Long): Observable<Location?> {
        // Any error, including a permission denial or a timeout, becomes a single null emission.
        return location(activity, timeout).onErrorResumeNext { Observable.just(null) }
    }

    override fun onLocationChanged(location: Location) {
        locationSubject.onNext(location)
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    internal fun onSubscribe(locationClient: FusedLocationProviderClient, looper: Looper) {
        log("onSubscribe: ${subscribers + 1} subscribers")
        // Only the first subscriber starts updates, asking for high-accuracy fixes about every
        // 1000 ms.
        if (subscribers == 0) {
            log("start listening to location")
            val locationRequest = LocationRequest.create().apply {
                interval = 1000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // With no cached fix, the last known location is read first so subscribers can get a
            // value early; updates are requested in the completion listener even if that read
            // fails.
            if (!locationSubject.hasValue()) {
                locationClient.lastLocation
                        .addOnCompleteListener {
                            //request updates regardless of failure
                            locationClient.requestLocationUpdates(locationRequest, locationCallback, looper)
                            if (it.isSuccessful && it.result != null) {
                                locationSubject.onNext(it.result)
                            }
                        }
            } else {
                locationClient.requestLocationUpdates(locationRequest, locationCallback, looper)
            }
        }
        subscribers ++
    }

    @Synchronized
    internal fun onUnsubscribe(locationClient: FusedLocationProviderClient) {
        log("onUnsubscribe: ${subscribers - 1} subscribers")
        // Updates are removed only when the last subscriber leaves; the count is decremented
        // afterwards, mirroring onSubscribe's check-then-increment.
        if (subscribers == 1) {
            log("stop listening to location")
            locationClient.removeLocationUpdates(locationCallback)
        }
        subscribers --
    }

    private fun getLocationClient(context: Context): FusedLocationProviderClient {
        // The client is built from the first context passed in and reused for all later calls.
        if (!this::locationClient.isInitialized) {
            locationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        return locationClient

    }

    @Synchronized
    private fun requestLocationPermission(activity: BaseActivity): Observable<Boolean> {
        // Permission already granted: emit true without prompting or caching a subject.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true)
        }

        val activityClass = activity::class.java
        val existingSubject = permissionSubjects[activityClass]
        // Callers from the same activity class wait on the pending prompt instead of issuing
        // another.
        if (existingSubject != null) return existingSubject

        val permissionSubject = BehaviorSubject.create<Boolean>()
        permissionSubjects[activityClass] = permissionSubject

        activity.onDestroy.take(1).subscribe {
            permissionSubjects.remove(activityClass)
        }

        // Takes only the first result for this request code and permission, tied to the activity's
        // lifecycle.
        activity.onRequestPermissionsResult
                .filter { it.isRequestFor(PERMISSION_REQUEST_CODE, android.Manifest.permission.ACCESS_FINE_LOCATION) }
                .take(1).lifeCycleCreateDestroy(activity)
                .subscribe {
                    permissionSubject.onNext(it.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION))
                }

        // The request is sent after the listeners are attached so that its result cannot be
        // missed.
        ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)

        return permissionSubject
    }

    @Synchronized
    override fun waitForLocationPermissionQuery(activity: BaseActivity): Observable<Unit> {
        // If a query is pending for this activity class, emits when its result arrives; otherwise
        // emits one Unit at once and never completes.
        return permissionSubjects[activity::class.java]?.map { }
                ?: PublishSubject.create<Unit>().startWith(Unit)
    }
}
