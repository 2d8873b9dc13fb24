/*
 * Describes an error presentation: toast or dialog, a string-resource message and optional title,
 * plus optional buttons, with a no-op Cancel button by default.
 */
package com.zennovex.zennovex.utils

import androidx.annotation.StringRes
import com.zennovex.zennovex.R

data class ErrorAction(
    val type: ErrorActionType,
    @StringRes val message: Int,
    @StringRes val title: Int? = null,
    val okButton: ErrorActionButton? = null,
    val cancelButton: ErrorActionButton? = ErrorActionButton(R.string.common_cancel, { })
)
