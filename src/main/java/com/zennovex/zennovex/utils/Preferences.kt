/*
 * Declares the stored app settings and session values, such as tokens, user, operator and one-time
 * flags, plus a clearUserSettings() operation.
 */
package com.zennovex.zennovex.utils

import com.zennovex.zennovex.models.Operator

interface Preferences {
    var firstLaunch: Boolean
    var previousVehicleId: Int?
    var previousOperationOptionId: Int?
    var refreshToken: String?
    var authenticationToken: String?
    var user: String?
    var operator: Operator?
    var clubModalAdvertShown: Boolean
    var notificationPermissionRequested: Boolean

    fun clearUserSettings()
}
