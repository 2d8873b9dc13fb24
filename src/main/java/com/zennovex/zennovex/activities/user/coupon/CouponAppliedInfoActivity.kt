/*
 * Shows a confirmation screen after a coupon has been applied. The caller picks the subtitle with
 * one of the Configuration helpers, each of which puts a string resource id into the start
 * options. That id lands in subtitleRes and is shown once the layout is set in createView. Both
 * the confirm button and the back key lead to SiteListActivity, and onResume hides the up arrow,
 * so no path goes back to the coupon screens.
 */
package com.zennovex.zennovex.activities.user.coupon

import android.content.Intent
import android.os.Bundle
import android.view.View

import android.widget.TextView

import androidx.annotation.StringRes

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.StartActivityOptions
import com.zennovex.zennovex.utils.bindView

class CouponAppliedInfoActivity : BaseActivity() {

    /**
     * What the screen says about the coupon, one per way of applying it.
     */
    object Configuration {
        fun couponAppliedInfoForSubscription(options: StartActivityOptions) =
            options.putExtra(EXTRA_IN_SUBTITLE, R.string.activity_coupon_applied_subscription_subtitle)

        fun couponAppliedInfoForCustomer(options: StartActivityOptions) =
            options.putExtra(EXTRA_IN_SUBTITLE, R.string.activity_coupon_applied_customer_subtitle)

        fun couponAppliedInfoForPurchase(options: StartActivityOptions) =
            options.putExtra(EXTRA_IN_SUBTITLE, R.string.activity_coupon_applied_purchase_subtitle)
    }

    /**
     * Optional: when no subtitle id was passed, the subtitle keeps whatever text the layout gives
     * it.
     */
    @StringRes
    @IntentExtra(required = false, value = EXTRA_IN_SUBTITLE)
    private var subtitleRes: Int? = null

    private val confirmButton by bindView<View>(R.id.confirm_button)
    private val subtitle by bindView<TextView>(R.id.subtitle)

    override fun createView() {
        setContentView(R.layout.activity_coupon_applied)
        // This runs after setContentView so that the subtitle view exists in the inflated layout
        // before its text is set.
        subtitleRes?.let { subtitle.setText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmButton.setOnClickListener { navigateHome() }
    }

    override fun onResume() {
        super.onResume()

        // Both the framework and the support action bar are cleared, whichever one the activity is
        // using.
        actionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Back never returns to the previous screen; it always goes home.
     */
    override fun onBackPressed() {
        navigateHome()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        // The close menu is inflated but its action_close item is hidden, so the bar shows only
        // the title.
        abManager
            .elevation(0)
            .home(0)
            .menu(R.menu.close)
            .title(getString(R.string.activity_giftcard_action_bar_title))
            .menuItemVisible(R.id.action_close, false)
    }

    private fun navigateHome() {
        // With CLEAR_TOP, an existing SiteListActivity is brought forward and the screens above it
        // are dropped from the stack.
        startActivity(SiteListActivity::class) { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    companion object {
        private const val EXTRA_IN_SUBTITLE = "subtitle"
    }
}
