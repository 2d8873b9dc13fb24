package com.zennovex.zennovex.models

/**
 * The customer's loyalty progress: purchases made towards requiredPurchases, and rewards
 * redeemed out of rewardQuantity.
 */
data class LoyaltyWash(
    val requiredPurchases: Int = 0,
    val purchases: Int = 0,
    val redeemedRewards: Int = 0,
    val rewardQuantity: Int = 0
)
