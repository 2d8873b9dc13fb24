/*
 * Resolves the colour resource once, when the span is built, and applies it on each draw; a tap
 * runs the given lambda.
 */
package com.zennovex.zennovex.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A tappable span drawn in the given colour (and typeface, when one is given).
 */
class ClickableSpanHelper(
        context: Context,
        private val typeface: Typeface?,
        @ColorRes colorId: Int,
        private val onClick: () -> Unit
) : ClickableSpan() {
    private val color = ContextCompat.getColor(context, colorId)

    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        // The base call sets the link colour and underline; the lines after it replace the colour
        // and, when one is set, the typeface, and keep the underline.
        super.updateDrawState(ds)
        ds.color = color
        typeface?.let { ds.typeface = it }
    }
}
