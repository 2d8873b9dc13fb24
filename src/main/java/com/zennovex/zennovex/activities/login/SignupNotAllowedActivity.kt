/*
 * A screen shown when signup is not allowed, letting the user make contact by email or by phone
 * through two text views in its layout. Tapping the email view passes that view's text to
 * sendEmail. Tapping the phone number dials only if CALL_PHONE is already granted or is granted
 * when asked. Either way, the user must first accept a confirmation question that shows the
 * number.
 */
package com.zennovex.zennovex.activities.login

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.dialogs.question
import com.zennovex.zennovex.extensions.context.makePhoneCall
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView

class SignupNotAllowedActivity : BaseActivity() {
    /**
     * Matched against onRequestPermissionsResult, so only the result of this screen's CALL_PHONE
     * request can trigger a call.
     */
    private val REQUEST_CODE_CALL_PERMISSION = 1
    private val emailTo: TextView by bindView(R.id.email)
    private val callTo: TextView by bindView(R.id.phone_number)

    override fun createView() {
        setContentView(R.layout.activity_login_not_allowed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requiresSession = false

        callTo.setOnClickListener { callContact() }
        emailTo.setOnClickListener { emailContact() }
    }

    override fun makeRoomForActionBar() {

    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_login_not_allowed_title).elevation(0)
    }


    private fun callContact() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            doCall()
        } else {
            // The listener is subscribed before requestPermissions runs, so the result cannot
            // arrive unobserved. take(1) ends the listener after the first matching result, and a
            // denial leads to no call.
            onRequestPermissionsResult
                .filter { requestResult ->
                    requestResult.isRequestFor(REQUEST_CODE_CALL_PERMISSION, android.Manifest.permission.CALL_PHONE)
                }.take(1)
                .filter { requestResult -> requestResult.hasPermission(android.Manifest.permission.CALL_PHONE) }
                .lifeCycleCreateDestroy(this)
                .subscribe { doCall() }

            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CALL_PHONE),
                REQUEST_CODE_CALL_PERMISSION)
        }
    }

    private fun emailContact() {
        sendEmail(emailTo.text?.toString())
    }


    private fun doCall() {
        val phoneNumber = callTo.text?.toString()
        // A missing or blank number shows no dialog and places no call.
        if (phoneNumber != null && !phoneNumber.isBlank()) {
            DialogBuilder(this)
                .question(R.string.activity_login_not_allowed_contact_phone_question_format, phoneNumber)
                .asObservable()
                .filter { it.isPositiveAction }
                .lifeCycleResumePause(this)
                .subscribe({
                    makePhoneCall(phoneNumber)
                })
        }
    }

}
