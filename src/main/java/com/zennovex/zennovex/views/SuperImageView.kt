/*
 * An AppCompatImageView that can tint every drawable set on it with a colour from XML and can crop
 * its image to the top or bottom edge. Once read, the tint is stored and applied again through
 * setImageDrawable and setImageResource using withTint. Scale type values 1 and 2 switch the view
 * to MATRIX scaling. onLayout then computes a uniform scale that fills the padded area and either
 * leaves the image at the top or shifts it so its bottom edge lines up with the bottom of that
 * area.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.drawable.withTint
import com.zennovex.zennovex.utils.let2

class SuperImageView: AppCompatImageView {
    private val SPECIAL_SCALE_TYPE_TOP_CROP = 1
    private val SPECIAL_SCALE_TYPE_BOTTOM_CROP = 2

    private var tint: Int? = null
    /**
     * Null when the attribute is absent; values other than 1 or 2 leave scaleType unchanged and
     * are ignored by onLayout.
     */
    private var specialScaleType: Int? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attr: AttributeSet?) {
        attr?.let {
            var array: TypedArray? = null

            try {
                array = context.obtainStyledAttributes(it, R.styleable.SuperImageView, 0, 0)

                // The src drawable was set by the superclass constructor while no tint was stored,
                // so it is tinted here.
                if (array.hasValue(1)) {
                    val tint = array.getColor(1, -1)
                    this.tint = tint
                    setImageDrawable(drawable?.withTint(tint))
                }

                if (array.hasValue(0)) {
                    specialScaleType = array.getInt(0, 0)
                    if (specialScaleType == SPECIAL_SCALE_TYPE_TOP_CROP
                        || specialScaleType == SPECIAL_SCALE_TYPE_BOTTOM_CROP) {
                        scaleType = ImageView.ScaleType.MATRIX
                    }
                }
            } finally {
                array?.recycle()
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Falls back to the given drawable when let2 yields null.
        super.setImageDrawable(let2(drawable, tint) { d, t -> d.withTint(t) } ?: drawable)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // The drawable loaded by the resource call is tinted afterwards by passing it back through
        // setImageDrawable.
        let2(drawable, tint) { d, t -> setImageDrawable(d.withTint(t)) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        when (specialScaleType) {
            SPECIAL_SCALE_TYPE_BOTTOM_CROP, SPECIAL_SCALE_TYPE_TOP_CROP -> if (drawable != null) {
                val matrix = imageMatrix

                val width = width - paddingLeft - paddingRight
                val height = height - paddingTop - paddingBottom

                val drawable = drawable
                val dwidth = drawable.intrinsicWidth
                val dheight = drawable.intrinsicHeight

                val scale: Float
                // Picks the scale that covers the area. For a 100x100 area and a 200x100 drawable,
                // 200*100 > 100*100, so the scale is 100/100 = 1 and the image overflows and is
                // cropped on the right.
                if (dwidth * height > width * dheight) {
                    scale = height.toFloat() / dheight.toFloat()
                } else {
                    scale = width.toFloat() / dwidth.toFloat()
                }
                matrix.setScale(scale, scale)

                if (specialScaleType == SPECIAL_SCALE_TYPE_BOTTOM_CROP)
                    // For a 100x100 area and a 100x300 drawable, the scale is 1 and the
                    // translation is 100 - 300 = -200, which aligns the drawable's bottom with the
                    // area's bottom.
                    matrix.postTranslate(0f, height - dheight * scale)

                // Assigning the matrix back applies it to the view.
                imageMatrix = matrix
            }
        }
        // The matrix is recomputed on every layout pass, before the superclass lays out.
        super.onLayout(changed, left, top, right, bottom)
    }
}
