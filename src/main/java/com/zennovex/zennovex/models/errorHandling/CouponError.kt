/*
 * Parses a coupon error from a Gson JsonObject; the error carries an error code and the coupon it
 * concerns.
 */
package com.zennovex.zennovex.models.errorHandling

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennovex.zennovex.extensions.any.logException

class CouponError(val code: String, val coupon: String) {
    companion object {
        /**
         * Returns null when the object is null or when Gson throws. A parse failure is logged
         * rather than propagated.
         */
        fun fromJson(gson: Gson, json: JsonObject?): CouponError? {
            return try {
                json?.let { gson.fromJson(it, CouponError::class.java) }
            } catch (throwable: Throwable) {
                logException(throwable)
                null
            }
        }
    }
}
