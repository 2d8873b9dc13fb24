package com.zennovex.zennovex.dialogs

import com.afollestad.materialdialogs.DialogAction

/**
 * How a dialog ended: the button pressed (null when dismissed without one) and the text entered.
 */
data class DialogResult(val action: DialogAction?, val input: String) {
    // Read both as a property and as a function by callers; the property's getter is renamed so
    // the two do not clash on the JVM.
    @get:JvmName("positiveAction")
    val isPositiveAction: Boolean get() = action == DialogAction.POSITIVE

    val isNegativeAction: Boolean get() = action == DialogAction.NEGATIVE

    fun isPositiveAction(): Boolean = isPositiveAction

    companion object {
        /**
         * The positive button of a dialog without input.
         */
        val POSITIVE = DialogResult(DialogAction.POSITIVE, "")
    }
}
