/*
 * Adds a vertical DividerItemDecoration to the list, drawn with the given drawable.
 */
package com.zennovex.zennovex.extensions.recyclerview

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable between the rows of a vertical list.
 */
fun RecyclerView.addItemSeparators(context: Context, @DrawableRes separator: Int) {
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // If the resource yields no drawable, the decoration keeps its default theme divider.
        ContextCompat.getDrawable(context, separator)?.let { setDrawable(it) }
    })
}
