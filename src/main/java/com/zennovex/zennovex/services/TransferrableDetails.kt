/*
 * Holds whether a transfer is allowed and an optional time it becomes allowed.
 */
package com.zennovex.zennovex.services

import java.util.Date

data class TransferrableDetails (
        val canTransfer: Boolean,
        val canTransferAt: Date?
)
