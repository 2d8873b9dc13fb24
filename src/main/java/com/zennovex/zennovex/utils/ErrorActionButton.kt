package com.zennovex.zennovex.utils

import androidx.annotation.StringRes

/**
 * A button of an error dialog; a null action only dismisses the dialog.
 */
data class ErrorActionButton(@StringRes val title: Int, val action: (() -> Unit)?)
