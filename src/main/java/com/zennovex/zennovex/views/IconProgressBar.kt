/*
 * Keeps the number of child ImageViews equal to the maximum and sets each one's alpha from the
 * progress. Both setters run the same update, so they can be called in either order.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zennovex.zennovex.R

/**
 * Progress shown as a row of icons, one per step: the steps reached are opaque, the rest faded.
 * The icon comes from android:src.
 */
class IconProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val iconRes: Int
    private var maxProgress = 0
    private var progress = 0

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
        // Without android:src, the row falls back to the free_wash drawable.
        iconRes = array.getResourceId(0, R.drawable.free_wash)
        array.recycle()
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        update()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        update()
    }

    private fun update() {
        while (childCount < maxProgress) {
            addView(ImageView(context).apply { setImageResource(iconRes) })
        }
        if (childCount > maxProgress) removeViews(maxProgress, childCount - maxProgress)
        for (i in 0 until childCount) {
            // Example: progress 2 of 4 shows icons 0 and 1 opaque and icons 2 and 3 at 0.3. A
            // progress past the maximum leaves every icon opaque.
            getChildAt(i).alpha = if (i < progress) 1f else FADED_ALPHA
        }
    }

    private companion object {
        const val FADED_ALPHA = 0.3f
    }
}
