/*
 * Loyalty state; only RequiresPurchases turns on the progress bar in the helper.
 */
package com.zennovex.zennovex.view_models.discount

enum class LoyaltyWashStatus {
    NotAvailable,
    RequiresPurchases,
    RewardAvailable,
}
