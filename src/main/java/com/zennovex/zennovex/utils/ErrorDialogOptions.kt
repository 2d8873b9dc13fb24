package com.zennovex.zennovex.utils

/**
 * By default only toasts are shown; generic dialogs stay off until enabled.
 */
data class ErrorDialogOptions(
    val showDialogs: Boolean = false, // Flag to control if we should show generic dialogs when something is wrong.
    val showToasts: Boolean = true, // Flag to control if we should show toasts for exceptions etc.
    val finishOnDismissed: Boolean = false, // Flag to finish the activity once a shown error dialog is dismissed.
)
