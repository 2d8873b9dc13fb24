/*
 * Holds one site's address, coordinates, operator, network, hours and services, and derives
 * display values from them. The address is built from field names in a string-array resource, so
 * the resource controls field order. Distances come from Location.distanceBetween in meters and
 * are shown in miles or kilometers depending on the default locale's country. The logo comes from
 * the site when the configuration allows it, otherwise from the network, then the operator.
 */
package com.zennovex.zennovex.models

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import java.text.NumberFormat
import java.util.Locale

@Suppress("PropertyName")
data class Site(
    val id: Int = 0,
    val operatorId: Int = 0,
    val name: String = "",
    val streetAddress: String? = "",
    val postCode: String? ="",
    val city: String? = "",
    val state: String? = "",
    val country: String? = "",
    val coverPhotoUrl: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val timeZone: String? = "",
    val operator: Operator? = null,
    val network: Network? = null,
    val openHours: List<OpenHours> = ArrayList(),
    val availablePlanIds: List<Int> = ArrayList(),
    val services: List<Service> = ArrayList(),
    val contactInfo: SiteContact = SiteContact(),
    val bookingEnabled: Boolean = false,
    val logoUrl: String? = null
) {
    /**
     * Computed on first access and cached for the instance; an empty services list gives false.
     */
    val hasVacuumingServices: Boolean by lazy { services.any { it.isVacuum } }

    /**
     * Example: with showSiteLogo false, a network logo is used; with no network or network logo,
     * the operator's logo is used, else null.
     */
    fun siteLogoUrl(config: Configuration): String?
        = if (config.showSiteLogo && !logoUrl.isNullOrBlank()) { logoUrl } else { network?.logoUrl ?: operator?.logoUrl }

    fun address(context: Context): String {
        // Names the switch does not recognize become null, and they are dropped along with empty
        // fields. joinToString's default ", " joins the rest, so streetAddress "1 Main" with an
        // empty city gives just "1 Main".
        return context.resources.getStringArray(R.array.site_address_format)
            .map(::pickField)
            .filterNot(String?::isNullOrEmpty)
            .joinToString()
    }

    private fun pickField(fieldName: String): String? = when(fieldName) {
        "streetAddress" -> streetAddress
        "city" -> city
        "state" -> state
        "postCode" -> postCode
        else -> null
    }

    val location get() = LatLng(latitude, longitude)

    fun distance(loc: Location): Float = distance(loc.latitude, loc.longitude)

    fun distance(loc: LatLng): Float = distance(loc.latitude, loc.longitude)

    fun localizedDistanceTo(loc: Location?, context: Context): String {
        loc ?: return ""
        return localizedDistanceTo(LatLng(loc.latitude, loc.longitude), context)
    }

    fun localizedDistanceTo(loc: LatLng?, context: Context): String {
        loc ?: return ""
        val distance = distance(loc)
        val locale = Locale.getDefault()
        // Only these three country codes get miles; every other locale gets kilometers.
        val miles = locale.country == "US" || locale.country == "LR" || locale.country == "MM"
        val numberFormatter = NumberFormat.getNumberInstance(locale)
        numberFormatter.maximumFractionDigits = context.resources.getInteger(R.integer.site_distance_decimals)
        return if (miles) {
            val formatStr = context.getString(R.string.common_miles_format)
            // 1609.34 meters per mile, so 3218.68 m formats as "2".
            String.format(formatStr, numberFormatter.format((distance / 1609.34)))
        } else {
            val formatStr = context.getString(R.string.common_km_format)
            String.format(formatStr, numberFormatter.format((distance / 1000)))
        }
    }

    private fun distance(lat: Double, lon: Double): Float {
        val dist = FloatArray(1)
        // distanceBetween writes the result in meters into dist[0].
        Location.distanceBetween(latitude, longitude, lat, lon, dist)
        return dist[0]
    }
}
