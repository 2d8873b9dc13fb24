/*
 * Selects whether an error appears as a short toast or as a dialog.
 */
package com.zennovex.zennovex.utils

enum class ErrorActionType {
    ShowToast,
    ShowDialog
}
