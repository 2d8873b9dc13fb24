/*
 * Places a phone call only after two gates: the CALL_PHONE runtime permission and a confirmation
 * dialog. call() goes straight to doCall() when the permission is already held. Otherwise it
 * listens on the activity's permission-result stream and then requests the permission, so the
 * dialog follows only a grant.
 */
package com.zennovex.zennovex.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.dialogs.question
import com.zennovex.zennovex.extensions.context.makePhoneCall
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause

object PhoneCallHelper {
    /**
     * Request code that ties the permission result back to this helper's request.
     */
    private const val REQUEST_CODE_CALL_PERMISSION = 1000

    fun call(activity: BaseActivity, phone: String) {
        val callPermission = REQUEST_CODE_CALL_PERMISSION
        val permission = Manifest.permission.CALL_PHONE

        val hasCallPermission = ContextCompat.checkSelfPermission(activity, permission) ==
            PackageManager.PERMISSION_GRANTED

        if (hasCallPermission) {
            doCall(activity, phone)
            return
        }

        // Place the call once the permission request comes back granted
        activity.onRequestPermissionsResult
            .filter { it.isRequestFor(callPermission, permission) }
            .take(1)
            .filter { it.hasPermission(permission) }
            .lifeCycleCreateDestroy(activity)
            .subscribe {
                doCall(activity, phone)
            }

        // Issued only after the subscription above exists, so the result is already being listened
        // for. take(1) ends that listener after the first matching result, whether it was granted
        // or denied.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), callPermission)
    }

    internal fun doCall(activity: BaseActivity, phone: String) {

        // The number is dialled only when the user confirms the question, whose text is formatted
        // with the number.
        DialogBuilder(activity)
            .question(R.string.fragment_site_header_call_format, phone)
            .asObservable()
            .filter { it.isPositiveAction }
            .lifeCycleResumePause(activity)
            .subscribe {
                activity.makePhoneCall(phone)
            }
    }
}
