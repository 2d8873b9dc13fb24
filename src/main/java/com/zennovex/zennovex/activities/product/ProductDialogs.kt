/*
 * Builds the confirmation dialogs used when changing a product or subscription. Each one is
 * exposed as an Observable of Boolean that is true when the positive button is chosen. All of them
 * use the Context passed to the constructor.
 */
package com.zennovex.zennovex.activities.product

import android.content.Context

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable

import rx.Observable

class ProductDialogs(
	private val context: Context
) {
	fun confirmChangeToPayg() = DialogBuilder(context)
		.title(R.string.activity_manage_subscription_convert_to_payg_title)
		.content(R.string.activity_manage_subscription_change_to_payg_message)
		.positiveText(R.string.activity_manage_subscription_convert_to_payg_ok)
		.negativeText(R.string.common_no_thanks)
		.asObservable().map({it.isPositiveAction})

	fun confirmSubscriptionCancel() = DialogBuilder(context)
			.title(R.string.activity_remove_vehicle_confirm_dialog_title)
			.content(R.string.activity_remove_vehicle_confirm_dialog_content)
			.positiveText(R.string.common_yes)
			.negativeText(R.string.common_no_thanks)
			.asObservable().map({it.isPositiveAction})

	/**
	 * When the configuration turns the upgrade confirmation off, no dialog is built and callers
	 * get a single true, so they go on as if the user had confirmed.
	 */
	fun confirmUpgrade(config: Configuration) = if (config.showUpgradeConfirmation) {
		DialogBuilder(context)
			.title(R.string.upgrade_confirmation_title)
			.content(R.string.upgrade_confirmation_description)
			.positiveText(R.string.common_continue)
			.negativeText(R.string.common_cancel)
			.asObservable().map({it.isPositiveAction})
		} else {
			Observable.just(true)
		}
}
