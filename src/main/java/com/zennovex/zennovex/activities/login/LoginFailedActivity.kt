/*
 * Shows the screen reached from LoginActivity's default signup flow. A create-account button opens
 * signup type selection, and a close menu action returns to a new login screen on a cleared stack.
 */
package com.zennovex.zennovex.activities.login

import android.os.Bundle
import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView

open class LoginFailedActivity : BaseActivity() {

    private val createAccountButton : View by bindView(R.id.create_account_button)

    //region Base Activity Overrides

    override fun createView() {
        setContentView(R.layout.activity_login_failed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This screen is reached before sign-in, so no session is required.
        requiresSession = false

        createAccountButton.setOnClickListener { createAccountClicked() }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.elevation(0)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close) {
                    startActivity(LoginActivity::class) {
                        // Clearing the stack keeps back from returning to this failed screen.
                        clearStack()
                    }
                }
    }

    /**
     * Overridden with an empty body, so the base class's version does nothing here.
     */
    override fun makeRoomForActionBar() {}

    //endregion

    //region Building blocks

    private fun createAccountClicked() {
        startSignup()
    }

    /**
     * This is open so subclasses can start a different signup screen from the create-account
     * button.
     */
    protected open fun startSignup() {
        startActivity(SignupTypeActivity::class)
    }

    //endregion

}
