/*
 * Feeds a map's location layer from an Rx stream of locations. The map calls activate to start
 * receiving fixes and deactivate to stop, and a single subscription field links the two calls.
 * Because activate drops any earlier subscription first, repeated activation never leaves two
 * streams forwarding to the same map.
 */
package com.zennovex.zennovex.extensions.googlemap

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import rx.Observable
import rx.Subscription

fun GoogleMap.setLocationSourceObservable(location: Observable<Location>) {
    setLocationSource(object : LocationSource {
        private var subscription: Subscription? = null

        override fun deactivate() {
            subscription?.unsubscribe()
        }

        override fun activate(changeListener: LocationSource.OnLocationChangedListener) {
            subscription?.unsubscribe()
            subscription = location
                    .filter { it != null }
                    .subscribe({ changeListener.onLocationChanged(it) }, {})
        }
    })
}
