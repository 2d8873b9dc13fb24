/*
 * Shows a camera preview that decodes QR codes and hands the first decoded text back to the
 * calling activity. createView builds the layout, optionally sets instruction text chosen by
 * service type, and adds a scanner view to the container. The camera runs only between onResume
 * and onPause, and handleResult ends the activity with the scanned contents.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.models.ServiceType
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.bindView

import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class QRCodeScannerActivity : BaseActivity(), ZBarScannerView.ResultHandler {
    private val scannerContainer : ViewGroup by bindView(R.id.scanner_container)
    private val scannerHelperText : TextView by bindView(R.id.scanner_helper_text)
    /**
     * Assigned in createView; onResume and onPause use it, so createView must run before them.
     */
    private lateinit var scannerView : ZBarScannerView

    @IntentExtra(required = false, value = EXTRA_IN_SCAN_SHOW_HELPER_TEXT)
    private val showHelperText : Boolean? = true

    @IntentExtra(required = false, value = EXTRA_IN_SERVICE_TYPE)
    private val serviceType = ServiceType.VacuumCleaner

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        requiresSession = false
        super.onCreate(savedInstanceState)
    }

    override fun createView() = setContentView(R.layout.activity_qr_code_scanner).also {
        // The helper text is only set when the flag is exactly true; null or false leaves the
        // layout's text unchanged.
        if (showHelperText == true)
            // VacuumCleaner gets its own instructions; every other service type shares the generic
            // text.
            scannerHelperText.text = getString(if (serviceType == ServiceType.VacuumCleaner)
                R.string.activity_scan_qr_code_vacuum_instructions
            else R.string.activity_scan_qr_code_instructions)

        scannerView = object : ZBarScannerView(this) {}
        // Limits decoding to QR codes, so other barcode formats in view are not reported.
        scannerView.setFormats(arrayListOf(BarcodeFormat.QRCODE))
        scannerContainer.addView(scannerView)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_scan_qr_code_title)
    }

    override fun onResume() {
        super.onResume()
        backTransitions.enter(Transition.StayPut)
        backTransitions.exit(Transition.ExitToBottom)
        // The handler is registered on each resume, just before the camera starts.
        scannerView.setResultHandler(this)
        scannerView.setBackgroundColor(Color.BLACK)
        scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun handleResult(scanResult: Result) {
        // Returns the decoded contents to the caller under EXTRA_OUT_SCAN_RESULT.
        finish(Activity.RESULT_OK) { putExtra(EXTRA_OUT_SCAN_RESULT, scanResult.contents) }
    }

    /**
     * Keys that callers use to configure the scanner and read back its result.
     */
    companion object {
        const val EXTRA_IN_SCAN_SHOW_HELPER_TEXT = "showScannerHelperText"
        const val EXTRA_IN_SERVICE_TYPE = "serviceType"
        const val EXTRA_OUT_SCAN_RESULT = "scanResult"
    }
}
