/*
 * Collects text, colour, duration and actions through chained calls, then builds and styles a
 * Material Snackbar in show(). The defaults are a green background, empty text and a long
 * duration. error() switches to red, and stickyError() also adds an indefinite duration with an OK
 * button, so the message stays until it is dismissed.
 */
package com.zennovex.zennovex.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zennovex.zennovex.R

class SnackbarBuilder(val context: Context) {
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.colorToastGreen)
    private var text: String = ""
    /**
     * The length used unless duration() is called.
     */
    private var duration: Int = Snackbar.LENGTH_LONG
    /**
     * Keyed by the action's string resource id, so adding the same label twice keeps only the last
     * listener.
     */
    private val actions = HashMap<Int, (Snackbar) -> Unit>()

    fun background(colorResId: Int): SnackbarBuilder {
        backgroundColor = ContextCompat.getColor(context, colorResId)
        return this
    }

    fun duration(duration: Int): SnackbarBuilder {
        this.duration = duration
        return this
    }

    fun text(textResId: Int, vararg args: Any): SnackbarBuilder {
        this.text = context.getString(textResId, *args)
        return this
    }

    /**
     * The text always goes through String.format, even with no args, so a literal percent sign
     * must be written as %%.
     */
    fun text(text: String, vararg args: Any): SnackbarBuilder {
        this.text = String.format(text, *args)
        return this
    }

    fun action(textResId: Int, listener: (Snackbar) -> Unit): SnackbarBuilder {
        this.actions[textResId] = listener
        return this
    }

    fun okAction(): SnackbarBuilder {
        // The empty listener gives the button only the snackbar's default behaviour on an action
        // click, which is dismissal.
        this.actions[R.string.common_ok] = { }
        return this
    }

    fun error(textResId: Int, vararg args: Any): SnackbarBuilder {
        return error(context.getString(textResId, *args))
    }

    fun error(text: String): SnackbarBuilder {
        return background(R.color.colorToastRed).apply { this.text = text }
    }

    fun stickyError(textResId: Int, vararg args: Any): SnackbarBuilder {
        return stickyError(context.getString(textResId, *args))
    }

    fun stickyError(text: String): SnackbarBuilder {
        return error(text).duration(Snackbar.LENGTH_INDEFINITE).okAction()
    }

    fun show(view: View) {
        val snackbar = Snackbar.make(view, text, duration)

        val snackbarText = snackbar.view.findViewById<TextView>(R.id.snackbar_text);
        // Lets longer messages wrap to a second line.
        snackbarText?.maxLines = 2
        snackbarText?.setTextColor(ContextCompat.getColor(context, R.color.colorToastText))
        snackbar.view.setBackgroundColor(backgroundColor)
        snackbar.setActionTextColor(Color.WHITE)

        for (action in actions) {
            snackbar.setAction(action.key) { action.value(snackbar) }
        }

        snackbar.show()
    }

    fun show(activity: Activity) {
        // Anchors the snackbar to the activity's content root view.
        show(activity.findViewById(android.R.id.content))
    }
}
