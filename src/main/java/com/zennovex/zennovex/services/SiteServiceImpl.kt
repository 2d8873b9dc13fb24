/*
 * Fetches sites in the configured operator group from the API, keeps only the stored operator's
 * sites when one is set, and sorts by name when no location is given.
 */
package com.zennovex.zennovex.services

import com.google.android.gms.maps.model.LatLng
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.SiteApi
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.utils.Preferences
import javax.inject.Inject
import rx.Observable

class SiteServiceImpl @Inject constructor(
        val config: Configuration,
        val pref: Preferences,
        val api: SiteApi
) : SiteService {

    override fun list(loc: LatLng?): Observable<List<Site>> {
        // A location is sent as text such as [51.5,-0.1]; without one, null is passed.
        return api.list(
                config.operatorGroupId,
                if(loc == null) null else "[${loc.latitude},${loc.longitude}]"
        )
                .map {
                    val operator = pref.operator
                    // When no operator is stored, every site is kept.
                    it.filter { operator == null || it.operatorId == operator.id }
                }
                // Without a location, sites are ordered by name
                .map { if(loc == null) it.sortedBy { it.name } else it }
    }

    override fun get(id: Int): Observable<Site> {
        return api.get(id)
    }
}
