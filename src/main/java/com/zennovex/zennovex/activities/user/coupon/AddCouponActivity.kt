/*
 * Lets the user type or scan a coupon code, validates it through the operator group service, and
 * returns the resulting coupon properties to the caller. The giftCard subject holds the current
 * code. It is seeded from the incoming extra in onCreate and kept in step with the text field
 * while the screen is resumed. It is also combined with the loading subject to decide which
 * buttons are enabled. OK sets loading and calls validateCoupon, and on success the activity
 * finishes with RESULT_OK and the properties list. The apply and skip handlers are empty hooks for
 * subclasses. Scanning requests camera permission first when needed and writes the scanned text
 * back into giftCard.
 */
package com.zennovex.zennovex.activities.user.coupon

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupServiceImpl
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.twoWayBind
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

open class AddCouponActivity : BaseActivity() {

	companion object {
		const val EXTRA_IN_COUPON = "coupon"
		const val EXTRA_OUT_COUPON_PROPERTIES = "couponProperties"
		private const val REQUEST_CODE_SCAN_QR = 1
		private const val REQUEST_CODE_CAMERA_PERMISSION = 2
	}

	@Inject protected lateinit var operatorGroupService: OperatorGroupServiceImpl
	/**
	 * Current coupon code, where an empty string means no code. The text binding and the scan
	 * result both write it trimmed.
	 */
	@Persistent var giftCard = BehaviorSubject.create("")
	/**
	 * True while a validation request is in flight. Both the success and error paths of
	 * validateCoupon reset it.
	 */
	@Persistent var loading = BehaviorSubject.create(false)
	@IntentExtra(value = EXTRA_IN_COUPON, required = false) private var couponIn = ""

	private val rootView: View by bindView(R.id.root_layout)
	protected val viewTitle: TextView by bindView(R.id.subtitle)
	private val readCodeButton: View by bindView(R.id.scan_code_button)
	protected val applyCodeButton: View by bindView(R.id.apply_button)
	protected val skipViewButton: View by bindView(R.id.skip_button)
	protected val okButton: View by bindView(R.id.ok_button)
	private val codeEntryText: EditText by bindView(R.id.code_entry_text)

	override fun createView() { setContentView(R.layout.activity_giftcard) }

	override fun onActionBarConfigure(abManager: ActionBarManager) {
		super.onActionBarConfigure(abManager)
		val title = getString(R.string.activity_giftcard_action_bar_title)
		abManager.title(title).elevation(0).menuItemAction(android.R.id.home) { finish() }
	}

	override fun makeRoomForActionBar() {
		val view = findViewById<View>(R.id.root_layout)
		view.addTopPadding(actionBarHeight())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewTitle.text = getString(R.string.activity_giftcard_title)
		// With no incoming extra this emits an empty code, so only skip starts enabled once
		// onResume combines the streams.
		giftCard.onNext(couponIn)

		rootView.setOnClickListener { closeKeyboard() }
		codeEntryText.setOnEditorActionListener { _: TextView?, action: Int, _: KeyEvent? ->
			var handled = false
			if (action == EditorInfo.IME_ACTION_DONE) {
				closeKeyboard()
				rootView.requestFocus()
				handled = true
			}
			handled
		}
		codeEntryText.setOnFocusChangeListener { view, hasFocus ->
			if(!hasFocus) {
				// Recomputes enabling straight from the field text on focus loss, separately from
				// the combined stream set up in onResume.
				applyCodeButton.isEnabled = !codeEntryText.text.isBlank() && loading.value != true
				okButton.isEnabled = !codeEntryText.text.isBlank() && loading.value != true
				closeKeyboardWithoutFocusCheck(view)
			}
		}
		readCodeButton.setOnClickListener { closeKeyboard(); scanQrCode() }
		skipViewButton.setOnClickListener{ onSkipButtonClicked()  }
		applyCodeButton.setOnClickListener { onApplyButtonClicked() }
		okButton.setOnClickListener { onOkButtonClicked() }
	}

	override fun onResume() {
		super.onResume()
		// Rebound on every resume because resumePauseLifeCycle ties it to the resumed period. Each
		// edit is pushed back trimmed, so " AB1 " is stored as "AB1".
		giftCard.twoWayBind(codeEntryText, resumePauseLifeCycle) { giftCard.onNext(it!!.trim()) }

		// Pair of (isBusy, hasCoupon)
		Observable
				.combineLatest(loading, giftCard) { loading, text -> Pair(loading, text.isNotEmpty()) }
				.lifeCycleResumePause(this)
				.subscribe { enableButtons(it.first, it.second) }
	}

	/**
	 * Example: isBusy false and hasCoupon true enables apply and OK and disables skip. An empty
	 * code enables only skip, and while busy all three are disabled.
	 */
	private fun enableButtons(isBusy: Boolean, hasCoupon: Boolean) {
		applyCodeButton.isEnabled = hasCoupon && !isBusy
		okButton.isEnabled = hasCoupon && !isBusy
		skipViewButton.isEnabled = !hasCoupon && !isBusy
	}

	override fun onBackPressed() {
		// The first back press only hides the keyboard and moves focus off the field, and a later
		// press leaves the screen.
		if (codeEntryText.hasFocus()) {
			closeKeyboard()
			rootView.requestFocus()
		} else {
			super.onBackPressed()
		}
	}

	private fun scanQrCode() {
		val startQRCodeScanner = {
			startActivity(QRCodeScannerActivity::class) { forResult(REQUEST_CODE_SCAN_QR) }
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			startQRCodeScanner.invoke()
		} else {
			// Subscribes before requesting so the single permission result is caught. take(1)
			// stops after that result, and the scanner starts only if camera access was granted.
			onRequestPermissionsResult.take(1).filter { it.hasPermission(Manifest.permission.CAMERA) }
					.lifeCycleCreateDestroy(this)
					.subscribe { startQRCodeScanner.invoke() }
			ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled scan leaves the current code and button states unchanged.
		if (resultCode != RESULT_OK) return
		if (requestCode == REQUEST_CODE_SCAN_QR) {
			// A missing extra becomes an empty string, which disables apply and OK.
			val scanResult = data!!.getStringExtra("scanResult") ?: ""

			applyCodeButton.isEnabled = !scanResult.isBlank()
			okButton.isEnabled = !scanResult.isBlank()
			giftCard.onNext(scanResult.trim())
		}
	}

	private fun closeKeyboardWithoutFocusCheck(v: View) {
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(v.windowToken, 0)
	}

	protected open fun onOkButtonClicked() {
		val value = giftCard.value
		// A null or blank code returns early, so no request starts and loading stays false.
		if (value.isNullOrBlank()) return
		loading.onNext(true)
		validateCoupon(value)
	}

	protected fun validateCoupon(coupon: String) {
		// The result is delivered only until the activity is destroyed. Both outcomes clear
		// loading so the buttons re-enable, and the error path shows the default handler first.
		operatorGroupService.publicCouponProperties(coupon)
				.lifeCycleCreateDestroy(this)
				.subscribe({ loading.onNext(false); onCouponValidationSuccess(it) },
						{ defaultErrorHandler(this, it); loading.onNext(false) })
	}

	protected open fun onCouponValidationSuccess(couponProperties: List<CouponProperties>) {
		// Wraps the list in an ArrayList and returns it under EXTRA_OUT_COUPON_PROPERTIES with
		// RESULT_OK.
		finish(Activity.RESULT_OK) { putExtra(EXTRA_OUT_COUPON_PROPERTIES, ArrayList(couponProperties)) }
	}

	protected open fun onApplyButtonClicked() {}

	protected open fun onSkipButtonClicked() {}
}
