/*
 * Lists permission states. Gson reads and writes the capitalized names, while value holds a
 * lowercase code.
 */
package com.zennovex.zennovex.models

import com.google.gson.annotations.SerializedName

enum class OperationPermissionState(val value: String) {
    @SerializedName("Active") ACTIVE("active"),
    @SerializedName("Pending") PENDING("pending"),
    @SerializedName("Closed") CLOSED("closed")
}
