/*
 * One loyalty wash snapshot that the helper copies into view model fields.
 */
package com.zennovex.zennovex.view_models.discount

data class LoyaltyWashData(
    val status: LoyaltyWashStatus,
    val progress: Int,
    val maxProgress: Int,
    val header: String,
    val info: CharSequence)
