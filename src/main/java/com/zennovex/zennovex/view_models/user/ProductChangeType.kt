package com.zennovex.zennovex.view_models.user

/**
 * Kinds of product change that ProductChange carries in its change field.
 */
enum class ProductChangeType {
	None, Purchase, Cancel, Downgrade, Change, Upgrade
}
