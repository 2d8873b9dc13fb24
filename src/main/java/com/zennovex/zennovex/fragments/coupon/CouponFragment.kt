/*
 * Shows a screen where the user types or scans a coupon code, checks it with
 * `operatorGroupService` and reports the outcome to `listener`. The `coupon` subject holds the
 * current code. It is seeded once from the arguments, edited through the text field while the
 * fragment is resumed, and filled from the QR scanner result. On each change it is combined with
 * `loadingSubject` to decide which buttons are enabled. Apply reads the latest `coupon` value and
 * sends it for validation, passing the first returned properties to the listener. Scanning first
 * makes sure camera permission is granted, then starts the scanner activity for a result.
 */
package com.zennovex.zennovex.fragments.coupon

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity
import com.zennovex.zennovex.databinding.FragmentCouponBinding
import com.zennovex.zennovex.extensions.bundle.putInt
import com.zennovex.zennovex.extensions.context.closeKeyboard
import com.zennovex.zennovex.extensions.rxjava.lifeCycle
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.views.SuperButton
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class CouponFragment : BaseFragment() {

    private lateinit var binding: FragmentCouponBinding

    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService

    @IntentExtra(required = false, value = EXTRA_IN_SHOW_SKIP)
    private var showSkipButton: Boolean = false

    @IntentExtra(required = false, value = EXTRA_IN_COUPON)
    private var couponIn: String = ""

    /**
     * The single source of the current code, always stored trimmed. It starts empty, and both
     * button states and validation read from it.
     */
    @Persistent
    private val coupon = BehaviorSubject.create("")

    @IntentExtra(required = false, value = EXTRA_IN_BACKGROUND)
    private var backgroundDrawableRes: Int? = null

    @IntentExtra(required = false, value = EXTRA_IN_SUBTITLE)
    private var subtitleRes: Int = R.string.activity_giftcard_title

    @IntentExtra(required = false, value = EXTRA_IN_APPLY_BUTTON_TEXT)
    private var applyButtonTextRes: Int = R.string.activity_giftcard_apply_code

    private val rootView: View
        get() = binding.rootLayout

    private val readCodeButton: View
        get() = binding.scanCodeButton

    protected val applyCodeButton: SuperButton
        get() = binding.applyButton

    protected val skipViewButton: SuperButton
        get() = binding.skipButton

    private val codeEntryText: EditText
        get() = binding.codeEntryText

    /**
     * `onCouponSkipped` has an empty default, so an implementer only has to handle a validated
     * coupon.
     */
    interface CouponListener {
        fun onCouponValidated(couponProperties: CouponProperties)
        fun onCouponSkipped() {}
    }

    /**
     * Every callback goes through `?.`, so while this is null, validation and skip results are
     * dropped without error.
     */
    var listener: CouponListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument value is pushed only on first creation, so a recreated fragment does not
        // replace the code already held in `coupon` with the original argument.
        if (savedInstanceState == null) {
            coupon.onNext(couponIn)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding =
            FragmentCouponBinding.inflate(
                inflater,
                container,
                false,
            )
        // The background is only replaced when the caller passed a drawable; otherwise the
        // layout's own background stays.
        backgroundDrawableRes?.let {
            binding.root.setBackgroundResource(it)
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.text = getString(subtitleRes)

        // hide keyboard if rootView is tapped
        rootView.setOnClickListener {
            requireContext().closeKeyboard(rootView)
        }

        // hide keyboard if Done is tapped on the keyboard
        codeEntryText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireContext().closeKeyboard(rootView)
                // if this is not here, codeEntryText retains focus and therefore looks toggled on after onEditorActionListener is executed
                rootView.requestFocus()
                true
            } else {
                false
            }
        }
        codeEntryText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Losing focus recomputes the apply state from the raw text, so whitespace-only
                // input such as "  " keeps the button disabled.
                applyCodeButton.isEnabled = !isLoading() && !codeEntryText.text.isBlank()
                requireContext().closeKeyboard(view)
            }
        }

        readCodeButton.setOnClickListener {
            requireContext().closeKeyboard(it)
            scanQrCode()
        }

        skipViewButton.visibility = if (showSkipButton) View.VISIBLE else View.GONE
        skipViewButton.setOnClickListener {
            onSkipButtonClicked()
        }

        applyCodeButton.setText(applyButtonTextRes)
        applyCodeButton.setOnClickListener {
            onApplyButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()

        // Bound for the resume–pause window only, and rebound on every resume. Each edit is
        // trimmed before it is stored, so typing " AB1 " puts "AB1" into `coupon`.
        coupon.twoWayBind(codeEntryText, resumePauseLifeCycle) {
            coupon.onNext(it!!.trim())
        }

        // Emits only once both sources have a value, then on every change of either. For example,
        // loading=false with "AB1" yields (false, true).
        Observable
            .combineLatest(loadingSubject, coupon) { loading, gift -> loading to gift.isNotEmpty() }
            .lifeCycle(resumePauseLifeCycle)
            .subscribe {
                enableButtons(it.first, it.second)
            }
    }

    /**
     * While idle, exactly one button is active: apply when a code is present, skip when the field
     * is empty. While busy, both are disabled.
     */
    private fun enableButtons(isBusy: Boolean, hasCode: Boolean) {
        applyCodeButton.isEnabled = !isBusy && hasCode
        skipViewButton.isEnabled = !isBusy && !hasCode
    }

    private fun scanQrCode() {
        fun startQRCodeScanner() {
            startActivity(QRCodeScannerActivity::class) { it.forResult(REQUEST_CODE_SCAN_QR) }
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startQRCodeScanner()
        } else {
            // The listener on the permission result is attached before the request is made, so the
            // answer cannot be missed. `take(1)` runs before `filter`, so a denial uses up the
            // single emission and the scanner is not started.
            baseActivity.onRequestPermissionsResult
                .take(1)
                .filter { it.hasPermission(Manifest.permission.CAMERA) }
                .lifeCycleCreateDestroy(this)
                .subscribe {
                    startQRCodeScanner()
                }
            ActivityCompat.requestPermissions(baseActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves `coupon` and the buttons untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == REQUEST_CODE_SCAN_QR) {
            // A missing "scanResult" extra becomes an empty string. The apply state is set at once
            // here, and the trimmed value then flows through `coupon` to the combined button logic
            // when it is subscribed.
            val scannedText = data!!.getStringExtra("scanResult") ?: ""
            applyCodeButton.isEnabled = scannedText.isNotBlank()
            coupon.onNext(scannedText.trim())
        }
    }

    private fun onSkipButtonClicked() {
        listener?.onCouponSkipped()
    }

    private fun onApplyButtonClicked() {
        // Reads the latest trimmed code held by the subject, not the raw field text.
        val couponToValidate = coupon.value

        validateCoupon(couponToValidate)
    }

    private fun validateCoupon(coupon: String) {
        // The request feeds `loadingSubject`, which the combined subscription uses to disable both
        // buttons. Failures are handed to `defaultErrorHandler` with the hosting activity, and the
        // listener is not called.
        operatorGroupService
            .publicCouponProperties(coupon)
            .whileSubscribedSetTrue(loadingSubject)
            .lifeCycleResumePause(this)
            .subscribe(this::onCouponValidationSuccess) {
                defaultErrorHandler(baseActivity, it)
            }
    }

    private fun onCouponValidationSuccess(couponProperties: List<CouponProperties>) {
        // Only the first element of the returned list reaches the listener.
        listener?.onCouponValidated(couponProperties.first())
    }

    companion object {
        const val TAG = "CouponFragment"

        /**
         * A null coupon is left out of the bundle, so `couponIn` keeps its empty default; a
         * non-null one is trimmed first. The nullable resource ids go through the project's
         * `putInt` extension.
         */
        fun newInstance(
            coupon: String?,
            showSkipButton: Boolean,
            @StringRes subtitleRes: Int? = null,
            @StringRes applyButtonTextRes: Int? = null,
            @DrawableRes backgroundDrawableRes: Int? = null,
        ) = CouponFragment().apply {
            arguments =
                Bundle().apply {
                    coupon?.let {
                        putString(EXTRA_IN_COUPON, it.trim())
                    }
                    putBoolean(EXTRA_IN_SHOW_SKIP, showSkipButton)
                    putInt(EXTRA_IN_SUBTITLE, subtitleRes)
                    putInt(EXTRA_IN_APPLY_BUTTON_TEXT, applyButtonTextRes)
                    putInt(EXTRA_IN_BACKGROUND, backgroundDrawableRes)
                }
        }

        private const val EXTRA_IN_SHOW_SKIP = "show_skip"
        private const val EXTRA_IN_COUPON = "coupon"
        private const val EXTRA_IN_SUBTITLE = "subtitle_res"
        private const val EXTRA_IN_APPLY_BUTTON_TEXT = "apply_button_text"
        private const val EXTRA_IN_BACKGROUND = "background_drawable_res"
        /**
         * The two request codes separate the scanner's activity result from the camera permission
         * request.
         */
        private const val REQUEST_CODE_SCAN_QR = 1
        private const val REQUEST_CODE_CAMERA_PERMISSION = 2
    }
}
