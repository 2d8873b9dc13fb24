package com.zennovex.zennovex.utils

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.zennovex.zennovex.extensions.any.log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * This function checks to see if the security provider has been updated.
 */
fun updateAndroidSecurityProvider(context: Context) {
	try {
		// installIfNeeded may replace the security provider. A repairable Play Services problem
		// shows the user a notification. Missing Play Services is only logged, and the call still
		// returns normally.
		ProviderInstaller.installIfNeeded(context)
	} catch (e: GooglePlayServicesRepairableException) {
		// Indicates that Google Play Services is out of date, disabled, etc.

		// Prompt the user to install/update/enable GooglePlay Services.
		GoogleApiAvailability.getInstance().showErrorNotification(context, e.connectionStatusCode)
	} catch (e: GooglePlayServicesNotAvailableException) {
		Unit.log("SecurityException", "Google Play Services not available.")
	}
}

/**
 * Values are sent as JSON strings, and a null value as JSON null. With a repeated key the last
 * pair wins, so ("a","1"), ("a","2") gives {"a":"2"}.
 */
fun createJsonRequestBody( vararg params:Pair<String,String?>):RequestBody =
	JSONObject(mapOf(*params)).toString().toRequestBody(
	"application/json; charset=utf-8".toMediaTypeOrNull())
