/*
 * Holds only the coupon code of an operation permission redeem.
 */
package com.zennovex.zennovex.models

data class OperationPermissionRedeem(val couponCode: String)
