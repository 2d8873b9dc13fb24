/*
 * Builds loyalty wash state from the user service's loyalty counts, choosing a header, status and
 * screen-specific info text by how many purchases remain before a reward. Users whose customer
 * type is neither PrivatePerson nor Company get a single null, except on the Offers screen. An
 * error in the status stream also becomes null, so the helper hides the card instead of failing.
 * Offers-link text is made tappable and opens OffersActivity.
 */
package com.zennovex.zennovex.view_models.discount

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.payment.OffersActivity
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.ClickableSpanHelper
import rx.Observable

class TvattaLoyaltyWashService constructor(
    private val userService: UserService
) : LoyaltyWashService {
    /**
     * True only when there is a user whose customer type is PrivatePerson or Company; it is read
     * fresh on each call.
     */
    private val isSupportedCustomer: Boolean
        get() {
            val customerType = userService.user?.customer?.type
            return customerType != null &&
                    (customerType == CustomerType.PrivatePerson
                            || customerType == CustomerType.Company)

        }

    override fun getLoyaltyWashStatus(
        activity: BaseActivity,
        screenContext: ScreenContext
    ): Observable<LoyaltyWashData> {
        if (!isSupportedCustomer && screenContext != ScreenContext.Offers) {
            return Observable.just(null)
        }

        return userService.loyaltyWashStatus
            .map { loyalty ->
                val maxProgress = if (loyalty.requiredPurchases != 0) loyalty.requiredPurchases else 5
                // Example: with 5 required, 4 purchases leave 1 remaining (the one-away header),
                // and 5 purchases leave 0.
                val remainingUntilReward = maxProgress - loyalty.purchases
                var progress = loyalty.purchases

                val infoTextId: Int
                val header: Int
                val state: LoyaltyWashStatus

                if (remainingUntilReward == 1) {
                    header = R.string.loyalty_wash_header_one_away
                    state = LoyaltyWashStatus.RequiresPurchases

                    // Show info text on site list
                    infoTextId = when(screenContext) {
                        ScreenContext.SiteList -> R.string.loyalty_wash_info_offers_link
                        ScreenContext.Offers -> 0
                        ScreenContext.Operation -> 0
                        ScreenContext.OperationOptionList -> 0
                    }
                } else if (remainingUntilReward == 0 && loyalty.redeemedRewards < loyalty.rewardQuantity) {
                    header = R.string.loyalty_wash_header_reward
                    state = LoyaltyWashStatus.RewardAvailable

                    infoTextId = when (screenContext) {
                        ScreenContext.SiteList -> R.string.loyalty_wash_info_reward_site_list
                        ScreenContext.OperationOptionList -> R.string.loyalty_wash_info_reward_operation_option_list
                        ScreenContext.Operation -> R.string.loyalty_wash_info_reward_site_list
                        ScreenContext.Offers -> R.string.loyalty_wash_info_reward_site_list
                    }
                } else if (remainingUntilReward == 0 && loyalty.redeemedRewards == loyalty.rewardQuantity) {
                    header = R.string.loyalty_wash_header
                    state = LoyaltyWashStatus.RequiresPurchases

                    // Show info text on site list
                    infoTextId = when(screenContext) {
                        ScreenContext.SiteList -> R.string.loyalty_wash_info_offers_link
                        ScreenContext.Offers -> 0
                        ScreenContext.Operation -> 0
                        ScreenContext.OperationOptionList -> 0
                    }
                    progress = 0
                } else {
                    header = R.string.loyalty_wash_header
                    state = LoyaltyWashStatus.RequiresPurchases

                    // Show info text on site list
                    infoTextId = when(screenContext) {
                        ScreenContext.SiteList -> R.string.loyalty_wash_info_offers_link
                        ScreenContext.Offers -> 0
                        ScreenContext.Operation -> 0
                        ScreenContext.OperationOptionList -> 0
                    }
                }

                LoyaltyWashData(
                    status = state,
                    progress = progress,
                    maxProgress = maxProgress,
                    header = getString(activity, header),
                    info = getInfoText(activity, infoTextId)
                )
            }
            .onErrorReturn { null }
    }

    /**
     * Only the offers-link id becomes a span over the whole text that starts OffersActivity when
     * tapped. Other ids go through getString, so 0 yields an empty string.
     */
    internal fun getInfoText(activity: BaseActivity, id:Int):CharSequence{
        if (id == R.string.loyalty_wash_info_offers_link)
        {
            val clickSpan = ClickableSpanHelper(activity, null, R.color.colorText){
                activity.startActivity(OffersActivity::class)
            }
            val span = SpannableString(activity.getString(id))
            // The span covers the full text, and INCLUSIVE_EXCLUSIVE extends it to any text
            // inserted at its start.
            span.setSpan(clickSpan, 0, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return span
        }
        return getString(activity, id)
    }

    /**
     * Id 0 marks that a screen has no info text and maps to an empty string instead of a resource
     * lookup.
     */
    internal fun getString(context:Context, id: Int): String {
        if (id == 0) {
            return ""
        }
        return context.getString(id)
    }
}
