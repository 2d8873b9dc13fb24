/*
 * Applies a colour filter to a drawable and returns that same drawable.
 */
package com.zennovex.zennovex.extensions.drawable

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.withTint(color: Int): Drawable {
    // mutate() keeps the filter from spreading to other drawables that share this one's state.
    return this.mutate()
            .apply {
                // A zero color clears the drawable instead of tinting it
                if (color == 0) {
                    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC))
                } else {
                    // SRC_ATOP paints the colour only where the drawable already has pixels,
                    // keeping its shape and alpha.
                    setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
                }
            }
}
