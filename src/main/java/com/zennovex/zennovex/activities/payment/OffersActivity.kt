/*
 * Shows the offers screen, wiring the injected helper's loyalty wash view model into the layout
 * and building a description from an intro string plus a bulleted list taken from a string array
 * resource. Each time the screen resumes, the helper is asked to refresh loyalty wash data for the
 * Offers context, so the bound view model can pick up changes made while the screen was in the
 * background.
 */
package com.zennovex.zennovex.activities.payment

import android.text.SpannableStringBuilder
import androidx.databinding.DataBindingUtil
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.databinding.ActivityOffersBinding
import com.zennovex.zennovex.extensions.textView.enableLinkSpans
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.BulletTextUtil
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper
import com.zennovex.zennovex.view_models.discount.ScreenContext
import javax.inject.Inject

class OffersActivity : BaseActivity() {
    @Inject
    protected lateinit var loyaltyWashHelper: LoyaltyWashHelper

    /**
     * Lazy, so the first access in createView is what inflates the layout and sets it as the
     * content view.
     */
    private val binding by lazy<ActivityOffersBinding> { DataBindingUtil.setContentView(this, R.layout.activity_offers) }

    override fun createView() {
        binding.loyaltyVm = loyaltyWashHelper.loyaltyWashViewModel
        binding.carpayDescription.enableLinkSpans()
        binding.description.text = createDescription()
    }

    private fun createDescription(): CharSequence {
        val bulletGap = resources.getDimensionPixelOffset(R.dimen.margin_small)
        val intro = getText(R.string.activity_offers_description)
        val listItems = BulletTextUtil.makeBulletListFromStringArrayResource(bulletGap, this, R.array.activity_offers_payment_methods)

        return SpannableStringBuilder().apply {
            // The newline puts the first bullet on its own line below the intro text.
            append(intro).append('\n')
            append(listItems)
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
                .title(R.string.activity_offers_title)
                .elevation(0)
    }

    override fun onResume() {
        super.onResume()
        loyaltyWashHelper.updateLoyaltyWash(this, ScreenContext.Offers)
    }
}
