/*
 * Hosts the user-details signup step next to a SignupFragment that is added by tag with no
 * container and handles the Next action. createFragments adds SignupFragment only if none is found
 * by tag, and always puts a fresh UserDetailsFragment into the container. The attach hook makes
 * this activity that fragment's listener. On resume, the signup loading stream is copied into the
 * user-details model and the page indicator is set to this step. Closing cancels the signup, and
 * activity results go to paymentUtil first.
 */
package com.zennovex.zennovex.activities.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.openUrlSafe
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.signup.SignupFragment
import com.zennovex.zennovex.fragments.signup.UserDetailsFragment
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.VehiclePaymentUtil
import javax.inject.Inject

class SignupActivity : BaseFragmentActivity(), UserDetailsFragment.UserDetailsListener {

    @Persistent @Inject protected lateinit var paymentUtil    : VehiclePaymentUtil
    @Inject                protected lateinit var signupService: SignupService

    /**
     * Page indicator position that marks this step.
     */
    private val signupPageIndicatorIndex = 5

    /**
     * Looked up by tag on each access, so it is null until the fragment has been added.
     */
    private val signupFragment: SignupFragment?
        get() = supportFragmentManager.findFragmentByTag("SignupFragment") as SignupFragment?

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requiresSession = false
    }

    override fun createFragments() {
        // Skipped when a SignupFragment already exists, for example after recreation, so no second
        // copy is added.
        if (supportFragmentManager.findFragmentByTag("SignupFragment") == null) {
            supportFragmentManager.commit {
                // Added with a tag and no container id, so it takes no place in the layout.
                add(SignupFragment.newInstance(), "SignupFragment")
            }
        }

        supportFragmentManager.commit {
            // Runs on every call, replacing whatever is in the container with a new
            // UserDetailsFragment.
            replace(R.id.fragment, UserDetailsFragment.newInstance(), "UserDetailsFragment")
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)

        if (fragment is UserDetailsFragment) {
            // Set on each attach, so a fragment that was recreated gets its listener again.
            fragment.listener = this
        }
    }

    override fun onNextPressed() {
        // Does nothing if the SignupFragment cannot be found.
        signupFragment?.onNextPressed()
    }

    override fun onTermsClicked(ogEulaUrl: String?) {
        val operatorEulaUrl = signupService.vehicleModel.productOperatorEulaUrl
        // The operator's EULA wins when it is non-blank; otherwise ogEulaUrl is used, and if both
        // are missing nothing opens.
        if (operatorEulaUrl != null && operatorEulaUrl.isNotBlank()) {
            openUrlSafe(operatorEulaUrl)
        } else if (ogEulaUrl != null) {
            openUrlSafe(ogEulaUrl)
        }
    }

    override fun onResume() {
        super.onResume()

        signupService.signupModel.loading
                .lifeCycleResumePause(this)
                .subscribe {
                    // Mirrors every loading value from the signup model into the user-details
                    // model.
                    signupService.userDetailsModel.isLoading = it
                }

        setupPageIndicator()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager
            .title(signupService.signupTypeModel.title)
            .elevation(0)
            .menu(R.menu.close)
            .menuItemAction(R.id.action_close) {
                SignupHelper.cancelSignup(this)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // paymentUtil sees each result first; only results it does not handle go on to the base
        // class.
        if (!paymentUtil.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupPageIndicator() {
        // With no pageIndicatorViewModel the page is not set, but binding still runs.
        signupService.pageIndicatorViewModel?.currentPage = signupPageIndicatorIndex

        signupService.bindPageIndicator(this)
    }
}
