/*
 * Runs the Vipps billing screen as a signup step. It opens without a session, offers a close
 * action that cancels signup, always shows the continue button, and moves on to SignupActivity
 * instead of going back.
 */
package com.zennovex.norgesvask

import android.os.Bundle
import com.zennovex.zennovex.activities.login.SignupActivity
import com.zennovex.zennovex.activities.login.SignupHelper
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.utils.ActionBarManager

class SignupVippsBillingActivity : VippsBillingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set right after the base onCreate, so the screen is usable before an account
        // session exists.
        requiresSession = false
    }

    override fun makeRoomForActionBar() {
        // This is called from the signup post-setup hook registered in NorgesvaskUIModule, after
        // the transparent bar is set up.
        binding.rootLayout.addTopPadding(actionBarHeight())
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .title(R.string.activity_manage_billing_title)
            .elevation(0)
            .menu(R.menu.close)
            .menuItemAction(R.id.action_close) {
                // Close aborts the whole signup rather than just this screen.
                SignupHelper.cancelSignup(this)
            }
    }

    override fun onContinuePressed(){
        startActivity(SignupActivity::class)
    }

    override val showContinueButton: Boolean
        get() = true
}
