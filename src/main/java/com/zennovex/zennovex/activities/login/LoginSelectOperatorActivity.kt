package com.zennovex.zennovex.activities.login

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.Transition
import javax.inject.Inject

/*
    Operator selection reached from the login screen. Selecting an operator stores it
    in the preferences and opens the site list with a cleared back stack.
 */
open class LoginSelectOperatorActivity : SelectOperatorActivity() {

    //region Injected Properties

    @Inject protected lateinit var pref : Preferences

    //endregion

    //region Base Activity Overrides

    override fun onActionBarConfigure(abManager : ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(R.string.activity_login_select_operator_title)
                .elevation(0)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close) {
                    // Close returns to login with a cleared stack rather than going back a step.
                    startActivity(LoginActivity::class) {
                        clearStack()
                    }
                }
    }

    override fun onOperatorSelect(operator: Operator) {

        // The operator is saved before the site list is started.
        pref.operator = operator
        startActivity(SiteListActivity::class) {

            // The "signup" extra is added only when isSignUp is non-null. Otherwise the site list
            // receives no such extra at all.
            isSignUp?.let { putExtra("signup", it) }
            enterTransition(Transition.EnterFromBottom)
            exitTransition(Transition.StayPut)
            // Clears login and this picker from the stack, so back from the site list does not
            // lead to either of them.
            clearStack()
        }
    }

    //endregion

}
