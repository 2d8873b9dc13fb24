package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.OperationPermission

/**
 * Input of SelectProductFragment, carried as JSON in its arguments. The current subscription, when
 * set, is what a pricier plan is compared against for the upgrade disclaimer.
 */
data class SelectProductInput(val currentSubscription: OperationPermission?)
