/*
 * Configuration flags, each nullable with a null default, so an absent value stays distinct from
 * an explicit false.
 */
package com.zennovex.zennovex.models

data class AppConfiguration(
        val showPricesWithTax: Boolean? = null,
        val userCanSkipSubscriptionPurchaseInSignup: Boolean? = null,
        val isManualStartEnabledForSubscription: Boolean? = null,
        val showSwipeToStartInEquipmentSiteView: Boolean? = null,
        val hideVehicleMakeAndModel: Boolean? = null)
