/*
 * Opens a URL with an ACTION_VIEW intent. The safe variant catches any Throwable and passes it to
 * logException instead of letting it propagate.
 */
package com.zennovex.zennovex.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zennovex.zennovex.extensions.any.logException
import timber.log.Timber

fun Activity.openUrl(url: String) {
    Timber.d("openUrl: %s", url)

    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Activity.openUrlSafe(url: String) {
    try {
        openUrl(url)
    } catch (e: Throwable) {
        logException(e)
    }
}
