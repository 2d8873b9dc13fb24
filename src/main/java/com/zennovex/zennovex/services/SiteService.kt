package com.zennovex.zennovex.services

import com.google.android.gms.maps.model.LatLng
import com.zennovex.zennovex.models.Site
import rx.Observable

interface SiteService {
    /**
     * Sites of this operator group; with a location the backend orders them by distance.
     */
    fun list(loc: LatLng? = null): Observable<List<Site>>

    fun get(id: Int): Observable<Site>
}
