/*
 * A slide-to-confirm control whose handle child is dragged sideways. Releasing the handle at or
 * past half its width from the right edge emits true on a PublishSubject exposed by getObservable,
 * and the handle then animates back to x = 0. onDraw paints a rounded track from the handle's
 * centre to a right-hand margin, plus a text label clipped to the area right of the handle's left
 * edge. Each move and each animation frame calls invalidate, so the drawing follows handle.x. The
 * subject is created only outside edit mode, so getObservable and a release must not happen in the
 * layout editor.
 */
package com.zennovex.zennovex.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.utils.bindView

import rx.Observable
import rx.subjects.PublishSubject

class SlideToUnlockView: FrameLayout {
    private val handle: View by bindView(this, R.id.handle)

    private val bgPaint = Paint()
    private val textPaint = Paint()
    private val rectf = RectF()
    private val rect = Rect()

    /**
     * Left unset in edit mode, where reading it throws.
     */
    private lateinit var subject: PublishSubject<Boolean>
    /**
     * Pixel gap between the end of the track and the view's right edge, set in init.
     */
    private var bgMargin = 0f
    private var bgHeight = 0f
    private var bgRound = 0f
    private var text = ""
    /**
     * Reused on every draw so that onDraw does not allocate a new Path.
     */
    private val textPath = Path()

    fun getObservable(): Observable<Boolean> {
        return subject
    }

    constructor(context: Context): super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { init() }

    private fun init() {
        FrameLayout.inflate(context, R.layout.view_slide_to_unlock, this)

        bgMargin = context.dpToPixels(35).toFloat()
        bgHeight = context.dpToPixels(48).toFloat()
        bgRound = context.resources.getDimension(R.dimen.view_slide_to_unlock_background_corner_radius)

        bgPaint.color = ContextCompat.getColor(context, R.color.colorEquipmentSliderBackground)
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true

        textPaint.color = ContextCompat.getColor(context, R.color.colorEquipmentSliderTextGlimmer)
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.create("sans-serif-light", Typeface.BOLD)
        textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.slide_to_unlock_text_size).toFloat()

        text = context.getString(R.string.fragment_equipment_slide_to_start)

        if (!isInEditMode) {
            subject = PublishSubject.create<Boolean>()
        }

        // Event coordinates are relative to the handle, so the move and up handlers add handle.x
        // to get a position within this view.
        handle.setOnTouchListener { _, motionEvent ->
            if (!isEnabled)
                return@setOnTouchListener false

            when (motionEvent.action) {
                // Consuming DOWN is what lets the handle receive the following MOVE and UP events.
                MotionEvent.ACTION_DOWN -> { return@setOnTouchListener true }
                MotionEvent.ACTION_MOVE -> { return@setOnTouchListener handleMove(motionEvent) }
                MotionEvent.ACTION_UP -> { return@setOnTouchListener handleUp(motionEvent) }
            }
            // Other actions, such as cancel, are not consumed and leave the handle where it is.
            return@setOnTouchListener false
        }

        this.setClipChildren(true)
        // FrameLayout skips onDraw by default; without this call the track and text would never be
        // painted.
        this.setWillNotDraw(false)
    }

    private fun handleUp(motionEvent: MotionEvent): Boolean {
        // Finger position in this view's coordinates.
        val newXPos = handle.x + motionEvent.x

        val valueAnimator = ValueAnimator.ofFloat(handle.x, 0f)
        valueAnimator.duration = ANIMATION_LENGTH
        valueAnimator.addUpdateListener { valueAnimator ->
            handle.x = valueAnimator.animatedValue as Float
            invalidate()
        }
        // With a view width of 400 and a handle width of 80, the threshold is 400 - 40 = 360.
        if (newXPos >= measuredWidth - (handle.measuredWidth / 2)) {
            subject.onNext(true)
            // After a successful slide the handle stays at the end for one second before sliding
            // back; otherwise it returns at once.
            valueAnimator.startDelay = ANIMATION_DELAY
        }
        valueAnimator.start()

        return true
    }

    private fun handleMove(motionEvent: MotionEvent): Boolean {
        // Centres the handle under the finger, then clamps it to 0..width - handleWidth. With a
        // width of 400, a handle of 80 and the finger at 390, the raw value is 350, which is
        // clamped to 320.
        var newXPos = handle.x + motionEvent.x - (handle.measuredWidth / 2)
        if (newXPos + handle.measuredWidth  > measuredWidth) {
            newXPos = measuredWidth.toFloat() - handle.measuredWidth
        }
        if (newXPos < 0f) {
            newXPos = 0f
        }
        handle.x = newXPos
        invalidate()

        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track starts at the handle's centre, so it shrinks as the handle moves right, and it
        // is centred vertically at bgHeight tall.
        rectf.left = handle.x + (handle.measuredWidth / 2)
        rectf.top = (height - bgHeight) / 2
        rectf.right = width - bgMargin
        rectf.bottom = rectf.top + bgHeight
        canvas.drawRoundRect(rectf, bgRound, bgRound, bgPaint)

        textPaint.getTextBounds(text, 0, text.length, rect)
        // Centres the text bounds; adding half the bounds height to half the view height
        // approximates a vertically centred baseline.
        val x = (width - rect.width()) / 2.0f
        val y = (height + rect.height()) / 2.0f

        textPaint.getTextPath(text, 0, text.length, x, y, textPath)
        textPath.close()

        rectf.left = handle.x
        rectf.top = 0f
        rectf.right = width.toFloat()
        rectf.bottom = height.toFloat()
        // This clip hides the part of the label left of the handle, and it stays active for the
        // rest of onDraw because it follows the background drawing.
        canvas.clipRect(rectf)
        canvas.drawPath(textPath, textPaint)
    }

    companion object {
        private const val ANIMATION_LENGTH = 200L // ms
        private const val ANIMATION_DELAY = 1000L // ms

    }
}
