/*
 * Asks the user to confirm leaving signup and, if they confirm, runs an optional callback and then
 * opens the login screen. confirmSignupCancel builds the dialog and turns its result into a
 * Boolean. cancelSignup ties that stream to the activity's resume/pause lifecycle and ignores
 * every answer except true.
 */
package com.zennovex.zennovex.activities.login

import android.content.Context
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import rx.Observable

object SignupHelper {

    fun cancelSignup(activity: BaseActivity, doBefore: (() -> Unit)? = null) {
        confirmSignupCancel(activity)
            .lifeCycleResumePause(activity)
            .filter { dialogValue -> dialogValue == true }
            .subscribe({
                // The callback runs before the login activity is started, so its work happens
                // first.
                doBefore?.invoke()
                activity.startActivity(LoginActivity::class) { }
            })
    }

    /**
     * Emits true only for the positive button, which is labelled close; the cancel button gives
     * false.
     */
    private fun confirmSignupCancel(context: Context): Observable<Boolean> {
        return DialogBuilder(context)
            .title(R.string.signup_cancel_dialog_title)
            .content(R.string.signup_cancel_dialog_message)
            .positiveText(R.string.common_close)
            .negativeText(R.string.common_cancel)
            .asObservable()
            .map { dialogVal -> dialogVal.isPositiveAction }
    }

}
