/*
 * A predicate that passes only dialog results whose isPositiveAction flag is set.
 */
package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.dialogs.DialogResult

private object PositiveDialogResultFilter : (DialogResult) -> Boolean {
    override fun invoke(dialogResult: DialogResult): Boolean {
        return dialogResult.isPositiveAction
    }
}
