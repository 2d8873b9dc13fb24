/*
 * Fetches loyalty wash state from the injected service and pushes it into the injected view
 * model's observable fields. The subscription is tied to the activity through
 * lifeCycleResumePause. A null emission hides the card, resets both numbers to zero and empties
 * both texts.
 */
package com.zennovex.zennovex.view_models.discount

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import javax.inject.Inject
import timber.log.Timber

class LoyaltyWashHelper @Inject constructor() {
        @Inject protected lateinit var loyaltyWashService: LoyaltyWashService
        @Inject
        lateinit var loyaltyWashViewModel: LoyaltyWashViewModel

        fun updateLoyaltyWash(activity:BaseActivity,screenContext: ScreenContext){
            loyaltyWashService.getLoyaltyWashStatus(activity, screenContext)
                .lifeCycleResumePause(activity)
                .subscribe { loyaltyWash ->
                    loyaltyWashViewModel.isVisible.set(loyaltyWash != null)
                    loyaltyWashViewModel.maxProgress.set(loyaltyWash?.maxProgress ?: 0)
                    loyaltyWashViewModel.progress.set(loyaltyWash?.progress ?: 0)
                    // The progress bar shows only in the RequiresPurchases state, so a null
                    // result, NotAvailable or RewardAvailable hides it.
                    loyaltyWashViewModel.showProgress.set(loyaltyWash?.status == LoyaltyWashStatus.RequiresPurchases)
                    loyaltyWashViewModel.headerText.set(loyaltyWash?.header ?: "")
                    loyaltyWashViewModel.infoText.set(loyaltyWash?.info ?: "")
                    // This reads the field set on the previous line, so it is false for null data
                    // or an empty info text. The !! holds because that line never stores null.
                    loyaltyWashViewModel.showInfoText.set(loyaltyWashViewModel.infoText.get()!!.isNotEmpty())
                    Timber.d("Loyalty wash progress: ${loyaltyWash?.progress}/${loyaltyWash?.maxProgress}")
                }
        }
}
