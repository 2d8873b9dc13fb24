/*
 * Runs a camera fragment that reads license plates inside a marked region, pools each second's
 * readings and sends them to the server to identify the vehicle for the given equipment. Each
 * camera recognition becomes an emission of startRecognition, which onResume buffers, scores and
 * sends. The sending flag keeps one request in flight at a time. A returned vehicle ends the
 * activity with a result, while createViewFinder dims everything outside the recognition region.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.apis.License
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.Equipment
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.EquipmentService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.Transition
import fi.brivevo.alpr.AlprRecognizerFragment
import fi.brivevo.alpr.AlprRecognizerPool
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Shows a camera view that will recognize license plates on vehicles and send them to the server.
 * When the server recognizes a vehicle from the provided license plate, the vehicle information will be returned
 * to the caller activity in EXTRA_OUT_RECOGNIZED_VEHICLE extra.
 */
class AlprRecognizerActivity : BaseActivity() {
    companion object {
        const val EXTRA_IN_EQUIPMENT = "equipment"
        const val EXTRA_OUT_RECOGNIZED_VEHICLE = "recognizedVehicle"
        /**
         * Passed to createLicenseCandidates for every recognition, so each plate reading becomes
         * candidates built with this 0.1 minimum.
         */
        private const val MIN_LICENSE_PLATE_CONFIDENCE = 0.1

        private const val VISIBLE_VIEW_FINDER_SIZE_MULTIPLIER = 0.7f
        // Recognition regions relative to the size of the camera view
        internal val LANDSCAPE_VIEW_FINDER_RECT = RectF(0.25f, 0.25f, 0.75f, 0.75f)
        /**
         * Portrait uses a full-width band from 40% to 60% of the height; landscape uses the
         * centered half of each dimension.
         */
        internal val PORTRAIT_VIEW_FINDER_RECT = RectF(0f, 0.4f, 1f, 0.6f)
    }

    @Inject
    protected lateinit var config: Configuration
    @Inject
    protected lateinit var alprRecognizer: AlprRecognizerPool
    @Inject
    protected lateinit var equipmentService: EquipmentService

    @Persistent
    @IntentExtra(EXTRA_IN_EQUIPMENT)
    private lateinit var equipment: Equipment

    /**
     * Set when a batch is sent and cleared when its result arrives; batches arriving meanwhile are
     * filtered out rather than queued.
     */
    private var sending = false

    private val viewFinderContainer: ViewGroup by bindView(R.id.view_finder_container)
    private val progress: ProgressBar by bindView(R.id.progress)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fades the progress bar out; it is re-posted on every recognition, so it only runs 2 seconds
     * after recognitions stop.
     */
    private val progressTimeout = Runnable { progress.animate().alpha(0f).setDuration(300).start() }

    override fun createView() = setContentView(R.layout.activity_alpr_recognizer)

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_alpr_recognizer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate because window features must be set before content is
        // added; the action bar then overlays the camera view.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        // Add the view finder to its container
        viewFinderContainer.addView(createViewFinder())

        backTransitions.exit(Transition.ExitToBottom)
        backTransitions.enter(Transition.StayPut)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on each resume so a send left unfinished before a pause cannot block new
        // batches.
        sending = false
        // One second of frames is flattened and grouped by plate text, with confidences summed:
        // frames giving ABC123 at 0.4 and 0.5 and ABC128 at 0.2 yield ABC123 at 0.9 and ABC128 at
        // 0.2, sorted ascending by confidence, then by text, as [ABC128, ABC123]. Buffering on the
        // main thread keeps sending read and written on one thread.
        startRecognition()
                .buffer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map { it.flatten().groupBy { (license) -> license }.mapValues { (license, licenses) ->
                    License(license, licenses.map { it.confidence }.sum())
                } }
                .map { it.values.sortedWith(compareBy({ it.confidence }, { it.license })) }
                .filter { it.isNotEmpty() && !sending }
                .doOnNext { sending = true }
                .flatMap {
                    // A failed send is handled here, so the stream goes on with the next batch.
                    equipmentService.sendRecognitions(equipment.id, it).take(1)
                            .map { it.vehicle }
                            .onErrorResumeNext { defaultErrorHandler(this, it); Observable.just(null) }
                }
                .lifeCycleResumePause(this)
                .subscribe {
                    sending = false
                    // A null result leaves the activity open, so the next non-empty batch is sent.
                    if (it != null) finish(Activity.RESULT_OK) { putObjectExtra(EXTRA_OUT_RECOGNIZED_VEHICLE, it) }
                }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending fade-out from running while paused.
        handler.removeCallbacks(progressTimeout)
    }

    private fun startRecognition(): Observable<List<License>> {
        // Reuses the fragment already in the container if present, so resuming does not add a
        // second camera.
        val cameraFragment = insertFragmentIfNotExists(R.id.alpr_fragment, AlprRecognizerFragment::class)

        // The fragment is configured inside create, so the listener is attached when onResume
        // subscribes; with no backpressure, every recognition is emitted straight to the buffer.
        return Observable.create<List<License>>({ emitter ->
            cameraFragment.setRecognizerPool(alprRecognizer)
                    .setDebugViewEnabled(false)
                    .setRelativeLandscapeRecognizeRegion(LANDSCAPE_VIEW_FINDER_RECT)
                    .setRelativePortraitRecognizeRegion(PORTRAIT_VIEW_FINDER_RECT)
                    .setRecognitionListener({ _, recognition ->
                        if (resumePauseLifeCycle.isAlive()) {
                            // Progress is only animated while resumed, but recognitions are
                            // emitted regardless.
                            if (progress.alpha == 0f) progress.animate().alpha(1f).setDuration(300).start()
                            handler.removeCallbacks(progressTimeout)
                            handler.postDelayed(progressTimeout, 2000)
                        }
                        // Each recognition may hold several readings; all their candidates go out
                        // together as one list.
                        emitter.onNext(recognition.flatMap { it.createLicenseCandidates(MIN_LICENSE_PLATE_CONFIDENCE) }
                                .map { License(it.license, it.confidence) })
                    })
        }, Emitter.BackpressureMode.NONE)
    }

    private fun createViewFinder(): View {
        // Rounded corners of the clear finder region, 5dp.
        val cornerRadius = dpToPixels(5).toFloat()
        val paint = Paint().apply {
            color = ContextCompat.getColor(this@AlprRecognizerActivity, R.color.colorOverlay)
            style = Paint.Style.FILL
        }
        return object : View(this) {
            // Covers everything but the recognition region with the overlay color
            override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                val region = if (width > height) LANDSCAPE_VIEW_FINDER_RECT else PORTRAIT_VIEW_FINDER_RECT
                // For a 1000x2000 portrait view the finder is (0, 800, 1000, 1200).
                val finder = RectF(region.left * width, region.top * height,
                        region.right * width, region.bottom * height)
                val path = Path().apply {
                    // With even-odd filling, the rounded rectangle inside the full rectangle is
                    // left unpainted, leaving the finder clear.
                    fillType = Path.FillType.EVEN_ODD
                    addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                    addRoundRect(finder, cornerRadius, cornerRadius, Path.Direction.CW)
                }
                canvas.drawPath(path, paint)
            }
        }
    }
}
