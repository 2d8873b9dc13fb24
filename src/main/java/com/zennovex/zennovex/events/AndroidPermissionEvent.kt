/*
 * Holds one permission result and answers two checks: whether it matches a request code and
 * permission, and whether a named permission was granted.
 */
package com.zennovex.zennovex.events

import android.content.pm.PackageManager

/**
 * A runtime permission answer, as handed to onRequestPermissionsResult.
 */
class AndroidPermissionEvent(val requestCode: Int, val permissions: Array<out String>, val grantResults: IntArray) {

    fun isRequestFor(requestCode: Int, permission: String): Boolean =
            this.requestCode == requestCode && permissions.contains(permission)

    fun hasPermission(permission: String): Boolean {
        val index = permissions.indexOf(permission)
        // indexOf gives -1 for an absent permission, and the size check guards a shorter results
        // array; both count as not granted.
        return index >= 0 && index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
    }
}
