/*
 * Asks for a zip code, looks it up through the geocoding service, and returns the first result's
 * coordinates to the caller as RESULT_OK with the location extra. IME actions and Next clicks are
 * merged, and those made while the field is blank are dropped. A loading dialog covers the lookup
 * and is dismissed on pause, on an empty result or on an error. Subclasses can override zip
 * validation, the locale sent with the query and what happens with the estimated location.
 */
package com.zennovex.zennovex.activities.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.observeImeAction
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.services.GeoCodingService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject
import rx.Observable

open class EstimateLocationActivity : BaseActivity() {

    @Inject
    protected lateinit var config: Configuration

    @Inject
    protected lateinit var geoCodingService: GeoCodingService

    private val zipCode: EditText by bindView(R.id.zip_code)
    private val nextButton: View by bindView(R.id.next_button)
    private var loadingDialog: MaterialDialog? = null

    override fun createView() {
        requiresSession = false
        setContentView(R.layout.activity_estimate_location)

        // The IME action and the button both trigger the same lookup; the filter drops submissions
        // while the text is null or blank.
        Observable.merge(
                zipCode.observeImeAction(),
                nextButton.observeClick()
        )
                .filter { zipCode.text.isNullOrBlank().not() }
                .subscribe { estimateLocation() }
    }

    /**
     * The lookup subscription is bound to resume/pause, so the dialog is dismissed here, where no
     * result can arrive any longer to close it.
     */
    override fun onPause() {
        super.onPause()
        hideLoadingDialog()
    }

    protected open fun onLocationEstimated(location: EstimatedLocation) {
        finish(Activity.RESULT_OK) { putExtra(EXTRA_OUT_LOCATION, location) }
    }

    /**
     * Any zip passes by default; a subclass can return false to show the invalid-format error
     * without calling the service.
     */
    protected open fun isZipValid(zipCode: String): Boolean = true

    /**
     * The zip is ignored here, and the configured default country code is always sent.
     */
    protected open fun defaultLocaleFromZip(zipCode: String): String = config.defaultCountryCode

    private fun estimateLocation() {
        closeKeyboard()

        val zip = zipCode.text.toString()
        if (!isZipValid(zip)) {
            showError(R.string.activity_estimate_location_invalid_zip_format)
            return
        }

        showLoadingDialog()

        geoCodingService.byZipCode(zip, defaultLocaleFromZip(zip)).lifeCycleResumePause(this)
                .subscribe(
                        {
                            // Only the first result is used; a missing result list, first result,
                            // geometry or location yields null and falls into the no-results
                            // branch.
                            val location = it.results?.getOrNull(0)?.geometry?.location
                            if (location?.lat != null && location?.lng != null) {
                                // The dialog is not hidden on this path; the activity finishes
                                // instead, and onPause dismisses the dialog.
                                onLocationEstimated(EstimatedLocation(location!!.lat!!, location!!.lng!!))
                            } else {
                                showError(R.string.activity_estimate_location_no_results_message)
                                hideLoadingDialog()
                            }
                        },
                        {
                            hideLoadingDialog()
                            defaultErrorHandler(this, it)
                        }
                )
    }

    private fun showLoadingDialog() {
        // Any dialog already showing is dismissed first, so repeated submissions do not stack
        // dialogs.
        loadingDialog?.dismiss()
        loadingDialog = DialogBuilder(this)
                .loading(R.string.common_please_wait)
                .show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun makeRoomForActionBar() {
        val subtitle = findViewById<View>(R.id.subtitle)
        // The subtitle is pushed down by the action bar height so it is not drawn beneath the bar.
        subtitle.addTopPadding(actionBarHeight())
    }

    companion object {
        const val EXTRA_OUT_LOCATION = "location"
    }
}
