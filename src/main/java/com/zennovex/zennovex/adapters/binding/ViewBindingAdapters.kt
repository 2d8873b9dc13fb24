/*
 * Data binding adapters that turn boolean or text attributes into view visibility and selection
 * state.
 */
package com.zennovex.zennovex.adapters.binding

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun setIsVisible(view: View, visible: Boolean) {
    if (visible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}


/**
 * The view is made INVISIBLE, not GONE, so it keeps its layout space while hidden.
 */
@BindingAdapter("isInvisible")
fun setIsInvisible(view: View, invisible: Boolean) {
    if (invisible) {
        view.visibility = View.INVISIBLE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * This overload hides the view (GONE) for null, empty or whitespace-only text.
 */
@BindingAdapter("isVisible")
fun setIsVisible(view: View, text: String?) {
    if (text.isNullOrBlank()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("isSelected")
fun setIsSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}
