package com.zennovex.zennovex.fragments.product

import android.app.Activity
import com.zennovex.zennovex.extensions.openUrl
import com.zennovex.zennovex.models.OperatorGroupProperties

/** Opens the url returned by the pickUrl function, if there is one. */
private class OpenPickedUrl(private val pickUrl: (OperatorGroupProperties) -> String?, private val fragment: PurchaseProductFragment) : (OperatorGroupProperties) -> Unit {
    override fun invoke(groupProperties: OperatorGroupProperties) {
        // Nothing is opened when pickUrl returns null; the group properties alone decide which
        // url, if any, is used.
        pickUrl(groupProperties)?.let { url ->
            (fragment.baseActivity as Activity).openUrl(url)
        }
    }
}
