/*
 * Holds the current subscription period's start and end, both possibly null.
 */
package com.zennovex.zennovex.models

import java.util.Date

data class OperationPermissionSubscription(
        val currentPeriodStart: Date?,
        val currentPeriodEnd: Date?
)
