/*
 * Runs one equipment operation screen: it optionally asks the operation service to start the
 * operation, shows the live equipment state while it runs, and ends with a result for the caller.
 * The start response goes to the payment util, and its confirmation listener emits into
 * startRequestObservable. onResume waits for the first value there, then listens to the
 * equipment's state stream and pushes this session's user state into equipmentUserStateObservable.
 * Two subscribers on that subject switch the message, spinner and status image, and redraw the
 * progress about every 33 ms. The screen finishes with RESULT_OK once the stream reports no user
 * state, or with RESULT_FIRST_USER and error extras if starting fails.
 */
package com.zennovex.zennovex.activities.equipment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.github.lzyzsd.circleprogress.DonutProgress
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.apis.StartOperationResponseBody
import com.zennovex.zennovex.databinding.ActivityOperationBinding
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.enableLinkSpans
import com.zennovex.zennovex.models.Equipment
import com.zennovex.zennovex.models.EquipmentState
import com.zennovex.zennovex.models.EquipmentStateModel
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.ServiceType
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService
import com.zennovex.zennovex.utils.OperationPaymentUtil
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.errorCodeFromThrowable
import com.zennovex.zennovex.utils.errorJsonFromThrowable
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper
import com.zennovex.zennovex.view_models.discount.ScreenContext
import com.zennovex.zennovex.view_models.operation.OperationInfoFeature
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

class OperationActivity : BaseActivity() {

    companion object {

        /**
         * Keys of the extras read into the annotated fields below; the operation id, vehicle and
         * no-start flag may be absent.
         */
        const val EXTRA_IN_OPERATION_ID = "operation"
        const val EXTRA_IN_EQUIPMENT = "equipment"
        const val EXTRA_IN_SERVICE = "service"
        const val EXTRA_IN_VEHICLE = "vehicle"
        const val EXTRA_IN_NO_START_OPERATION = "noStartOperation"

        /**
         * Result extras set only by finishWithError: either the JSON and code pair, or a generic
         * message when no JSON could be read from the error.
         */
        const val EXTRA_OUT_ERROR_JSON = "errorJson"
        const val EXTRA_OUT_ERROR_CODE = "errorCode"
        const val EXTRA_OUT_ERROR_MESSAGE = "errorMessage"
    }

    /**
     * Stays 0 when the extra is absent, and is then passed as-is to startOperation.
     */
    @IntentExtra(required = false, value = EXTRA_IN_OPERATION_ID)
    @Persistent
    private var operationId: Int = 0

    /**
     * When true, no start request is made and the state stream is opened right away.
     */
    @IntentExtra(required = false, value = EXTRA_IN_NO_START_OPERATION)
    @Persistent
    private var noStartOperation: Boolean = false

    @IntentExtra(EXTRA_IN_EQUIPMENT)
    @Persistent
    private lateinit var equipment: Equipment

    @IntentExtra(EXTRA_IN_SERVICE)
    @Persistent
    private lateinit var service: Service

    @IntentExtra(required = false, value = EXTRA_IN_VEHICLE)
    @Persistent
    private var vehicle: Vehicle? = null

    @Inject
    protected lateinit var loyaltyWashHelper: LoyaltyWashHelper

    @Inject
    protected lateinit var operationService: OperationService

    @Inject
    protected lateinit var equipmentStateService: EquipmentStateService

    @Inject
    protected lateinit var config: Configuration

    @Inject
    protected lateinit var operationInfo: OperationInfoFeature

    @Persistent
    @Inject
    protected lateinit var paymentUtil: OperationPaymentUtil

    /**
     * We need to store the time of the first occupied state in order
     * to display a correct consistent progress counting from the start of the
     * user's operation.
     */
    @Persistent
    private var syntheticOperationStartTime: Long? = null

    /**
     * Acts as a one-shot start signal: once it holds a value, startOperation sends no request, and
     * because a BehaviorSubject replays that value, each onResume subscription reopens the state
     * stream.
     */
    @Persistent
    private var startRequestObservable: BehaviorSubject<Unit> = BehaviorSubject.create()

    /**
     * A PublishSubject replays nothing, so each subscriber added in onResume sees only the states
     * that arrive after it subscribes.
     */
    private val equipmentUserStateObservable: PublishSubject<EquipmentStateModel> = PublishSubject.create()

    private val progressContainer by bindView<View>(R.id.progress_container)
    private val progressCounter by bindView<DonutProgress>(R.id.progress)
    private val progressCounterLayout by bindView<View>(R.id.progress_counter_layout)
    private val progressSpinnerLayout by bindView<View>(R.id.progress_spinner_layout)
    private val progressText by bindView<TextView>(R.id.progress_text)
    private val message by bindView<TextView>(R.id.message)
    private val progressSpinner by bindView<View>(R.id.progress_spinner)
    private val infoContainer by bindView<View>(R.id.info_container)
    private val infoText by bindView<TextView>(R.id.info_text)
    private val statusImage by bindView<ImageView>(R.id.status_image)

    /**
     * The info panel is loaded only for Automatic services; for all other types it stays hidden.
     */
    private val shouldShowInfo: Boolean
        get() = service.type == ServiceType.Automatic

    /**
     * The first read, in createView, calls setContentView with the operation layout.
     */
    private val binding: ActivityOperationBinding
            by lazy { DataBindingUtil.setContentView(this, R.layout.activity_operation) }
    private val operationViewModel = OperationViewModel()


    /**
     * The payment listener is set before startOperation, so a confirmation produced by the start
     * response always reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the layout draw behind the system bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onCreate(savedInstanceState)
        setPaymentUtilListener()
        startOperation()
    }

    private fun startOperation() {
        // Sends the request only if no start signal exists yet and starting was not turned off;
        // otherwise, if starting is off, it emits the signal directly.
        if ((!startRequestObservable.hasValue() && !noStartOperation)) {
            // The subscription is tied to create/destroy, not resume/pause, so a running start
            // request survives a pause.
            operationService.startOperation(equipment.id, operationId, vehicle?.id)
                    .lifeCycleCreateDestroy(this)
                    .subscribe({ data ->
                        paymentUtil.handlePendingPayment(this, data, data)
                    }, { e ->
                        log("startOperation error:", e)
                        // The error body, when one can be parsed, goes back to the caller with its
                        // code; if it is null or blank, finishWithError falls back to the generic
                        // message.
                        val errorJson = errorJsonFromThrowable(e)
                        finishWithError(errorCodeFromThrowable(e), errorJson?.toString())
                    })
        } else if (noStartOperation) {
            // Repeated emissions here are harmless, because the onResume chain takes only the
            // first value.
            startRequestObservable.onNext(Unit)
        }
    }

    override fun createView() {
        binding.vm = operationViewModel
        binding.loyaltyVm = loyaltyWashHelper.loyaltyWashViewModel
        // The donut's own text is made transparent, and the remaining minutes are shown in
        // progressText instead.
        progressCounter.textColor = Color.TRANSPARENT
        infoContainer.visibility = View.GONE
        // The config flag makes exactly one of the counter layout and the spinner layout visible.
        progressCounterLayout.visibility = if (config.isOperationProgressbarVisible) View.VISIBLE else View.GONE
        progressSpinnerLayout.visibility = if (!config.isOperationProgressbarVisible) View.VISIBLE else View.GONE
    }

    private fun setPaymentUtilListener() {
        paymentUtil.setListener(object : PaymentUtil.PaymentConfirmationListener<StartOperationResponseBody> {

            override fun onPaymentConfirmationSuccessful(data: StartOperationResponseBody) {
                // If the confirmed response still needs authorization or authentication,
                // startOperation runs again; since no signal has been emitted yet, it sends a new
                // start request.
                if (data.authorizingPayment?.requiresAuthorization == true
                        || data.authenticatingPayment?.requiresAuthentication == true) {
                    return startOperation()
                }
                // Payment is settled, so this releases the onResume chain to start listening for
                // equipment state.
                startRequestObservable.onNext(Unit)
            }

            override fun onPaymentConfirmationCancelled(data: StartOperationResponseBody) {
                finish(RESULT_CANCELED)
            }

            override fun onPaymentConfirmationFailed(data: StartOperationResponseBody, messageId: Int?) {
                showPaymentAuthenticationError(this@OperationActivity, messageId) { finish(RESULT_CANCELED) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Leaving this screen keeps the previous screen in place while this one fades out.
        backTransitions = Transitions().enter(Transition.StayPut).exit(Transition.FadeOut)

        // Maps each user state to a screen mode; only Occupied shows progress and the loyalty
        // section.
        equipmentUserStateObservable
                .filterNotNull()
                .lifeCycleResumePause(this)
                .subscribe { state ->
                    when (state.state) {
                        // The first Occupied state also fixes syntheticOperationStartTime inside
                        // showProgress.
                        EquipmentState.Occupied -> {
                            showProgress()
                            hideStatus()
                            operationViewModel.showLoyaltyWash.set(true)
                        }

                        EquipmentState.DriveIn -> {
                            showMessage(R.string.activity_operation_drive_in)
                            hideWithAnimation(progressSpinner)
                            showStatus(R.drawable.activity_operation_status_drive_in)
                            operationViewModel.showLoyaltyWash.set(false)
                        }

                        EquipmentState.DriveOut -> {
                            showMessage(R.string.activity_operation_drive_out)
                            hideWithAnimation(progressSpinner)
                            showStatus(R.drawable.activity_operation_status_drive_out)
                            operationViewModel.showLoyaltyWash.set(false)
                        }

                        else ->
                        {
                            // Any state other than Occupied, DriveIn or DriveOut counts as waiting
                            // and shows the spinner.
                            showMessage(R.string.activity_operation_wait)
                            showWithAnimation(progressSpinner)
                            hideStatus()
                            operationViewModel.showLoyaltyWash.set(false)
                        }
                    }
                }


        // switchMap drops the previous ticker on each new state, so the latest state is redrawn
        // about 30 times a second until the next one arrives.
        equipmentUserStateObservable
                .filterNotNull()
                .switchMap { state -> Observable.interval(33, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .map { state }
                }
                .lifeCycleResumePause(this)
                .subscribe { state ->

                    // Calculate a consistent progress animation using the timestamp of the first
                    // received occupied status and the estimated duration of the current operation.
                    val elapsedMs = state.elapsedTimeMs(syntheticOperationStartTime)?.toInt()
                    // Both times are computed by the state model relative to
                    // syntheticOperationStartTime, which stays null until the first Occupied
                    // state.
                    val remainingTimeMs = state.remainingTimeFromNowMs(syntheticOperationStartTime)?.toInt()
                    // Converts seconds to milliseconds; for example, 90 seconds gives a counter
                    // max of 90000.
                    val totalDuration = state.metadata?.durationSeconds?.let { it * 1000 }?.toInt()

                    // With any value missing, or a zero duration, the counter is cleared instead
                    // of being drawn against a max of 0.
                    if (elapsedMs == null || remainingTimeMs == null || totalDuration == null || totalDuration == 0) {
                        progressCounter.progress = 0
                        progressText.text = ""
                        return@subscribe
                    }
                    progressCounter.max = totalDuration
                    // Caps the progress at the max; for example, 95000 ms elapsed against 90000
                    // total shows 90000, a full ring.
                    progressCounter.progress = Math.min(elapsedMs, totalDuration)
                    // Rounds up to whole minutes: 61000 ms shows 2, 59000 ms shows 1, and 0 ms
                    // shows 0.
                    progressText.text = getString(R.string.activity_operation_remaining_format,
                            ceil(remainingTimeMs / 60000.0).toInt())
                }

        // Waits for the first start signal, refreshes the loyalty data, then switches to the
        // equipment's state stream for as long as the screen stays resumed.
        startRequestObservable
                .take(1)
                .doOnNext({
                    loyaltyWashHelper.updateLoyaltyWash(this, ScreenContext.Operation)
                })
                .flatMap { equipmentStateService.listenState(equipment.id) }
                .lifeCycleResumePause(this)
                .subscribe({ controllerState ->
                    val state = controllerState.userState(userService.session)
                    // A null user state for this session is read as the operation being over, and
                    // the screen closes as successful.
                    if (state == null) {
                        finishWithSuccess()
                    } else {
                        Timber.d("Equipment state: %s", state.state)
                        equipmentUserStateObservable.onNext(state)
                    }
                }, { e ->
                    defaultErrorHandler(this, e)
                })

        // The info text may contain link spans, so they are turned on after the text is set.
        if (shouldShowInfo) {
            operationInfo.getOperationInfoText(this)
                .lifeCycleResumePause(this)
                .subscribe { text ->
                    infoText.setText(text)
                    infoText.enableLinkSpans()
                    infoContainer.visibility = View.VISIBLE
                }
        } else {
            infoContainer.visibility = View.GONE
        }

        // This runs on every resume, in addition to the refresh made when the start signal
        // arrives.
        loyaltyWashHelper.updateLoyaltyWash(this, ScreenContext.Operation)
    }

    private fun showStatus(resId: Int) {
        // Alpha is set to 0 before the view is made visible, so the fade-in starts from fully
        // transparent.
        statusImage.alpha = 0f
        statusImage.visibility = View.VISIBLE
        Glide.with(this)
            .load(resId)
            .into(statusImage)
        showWithAnimation(statusImage)
    }

    private fun hideStatus() {
        // clearImage runs both when the fade ends and when it is cancelled, hiding the view and
        // releasing the Glide load.
        hideWithAnimation(statusImage, object : AnimatorListenerAdapter() {

            private fun clearImage() {
                statusImage.visibility = View.GONE
                Glide.with(this@OperationActivity).clear(statusImage)
            }

            override fun onAnimationEnd(animation: Animator) { clearImage() }

            override fun onAnimationCancel(animation: Animator) { clearImage() }
        })
    }

    /**
     * The message fades in while the progress container fades out.
     */
    private fun showMessage(resId: Int) {
        showWithAnimation(message)
        hideWithAnimation(progressContainer)
        message.setText(getString(resId))
    }

    private fun showProgress() {
        // The start time is set only once, at the first Occupied state, so later Occupied states
        // do not restart the progress.
        if (syntheticOperationStartTime == null) {
            syntheticOperationStartTime = System.currentTimeMillis()
        }

        hideWithAnimation(message)
        hideWithAnimation(progressSpinner)
        showWithAnimation(progressContainer)
    }

    private fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun finishWithError(errorCode: Int, errorJson: String?) {
        val intent = Intent()
        // The JSON and the code are sent together; without JSON, only the generic message is sent.
        if (errorJson.isNullOrBlank()) {
            intent.putExtra(EXTRA_OUT_ERROR_MESSAGE, getString(R.string.error_generic))
        } else {
            intent.putExtra(EXTRA_OUT_ERROR_JSON, errorJson)
            intent.putExtra(EXTRA_OUT_ERROR_CODE, errorCode)
        }
        // RESULT_FIRST_USER tells the caller to look for the error extras rather than a
        // cancellation.
        setResult(RESULT_FIRST_USER, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment util handles its own activity results first; all other results go to the
        // base class.
        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This is a 300 ms fade. Passing a null listener replaces any listener left on the view's
     * animator by an earlier hideStatus call.
     */
    private fun showWithAnimation(view: View, listener: Animator.AnimatorListener? = null) {
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(listener)
            .start()

    }

    /**
     * Only alpha is animated, so the view stays laid out and visible to layout while transparent;
     * hideStatus's listener is what sets it to GONE.
     */
    private fun hideWithAnimation(view: View, listener: Animator.AnimatorListener? = null) {
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(listener)
            .start()

    }
}
