/*
 * Hosts UserDetailsFragment as one signup step and forwards its callbacks. createFragments places
 * the fragment in R.id.fragment, and onFragmentAttached registers this activity as its listener,
 * so onNextPressed and onTermsClicked arrive here. onResume marks page 1 on the shared
 * SignupService page indicator, which follows page 0 set by SignupTypeActivity.
 */
package com.zennovex.zennovex.activities.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.openUrlSafe
import com.zennovex.zennovex.fragments.signup.UserDetailsFragment
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import javax.inject.Inject

class SignupUserDetailsActivity : BaseFragmentActivity(), UserDetailsFragment.UserDetailsListener {
    private val signupPageIndicatorIndex = 1

    @Inject
    protected lateinit var signupService: SignupService

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate, so the value is already set while the base class runs its
        // creation steps.
        requiresSession = false
        super.onCreate(savedInstanceState)
    }

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun createFragments() {
        supportFragmentManager.beginTransaction().apply {
            // replace, rather than add, ensures that running this again swaps out any fragment
            // already in the container instead of stacking a second one.
            replace(R.id.fragment, UserDetailsFragment.newInstance(), "UserDetailsFragment")
        }.commit()
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)

        // Only UserDetailsFragment receives this listener; other attached fragments are left
        // unchanged.
        if (fragment is UserDetailsFragment) {
            fragment.listener = this
        }
    }

    override fun onResume() {
        super.onResume()
        setupPageIndicator()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        // The title comes from the signup type chosen earlier in
        // SignupTypeActivity.selectSignupType.
        abManager.title(signupService.signupTypeModel.title)
                .elevation(0)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close, {
                    // The cancel helper is given finish as its completion action for this screen.
                    SignupHelper.cancelSignup(this, { finish() })
                })
    }

    override fun onNextPressed() {
        // Uses the same flag order as SignupTypeActivity without the user-details branch: the
        // first true flag picks the screen, and with no flag set the credit card screen opens.
        when {
            configuration.allowGiftCardOnSignup -> SignupFlowActivity::class
            configuration.subscriptionRequired -> SignupAddVehicleActivity::class
            else -> SignupAddCreditCardActivity::class
        }.let { startActivity(it) }
    }

    override fun onTermsClicked(ogEulaUrl: String?) {
        // A null URL is ignored, so tapping the terms does nothing.
        ogEulaUrl?.let {
            openUrlSafe(it)
        }
    }

    private fun setupPageIndicator() {
        signupService.pageIndicatorViewModel?.apply {
            currentPage = signupPageIndicatorIndex
        }
        signupService.bindPageIndicator(this)
    }
}
