package com.zennovex.zennovex.models.socket

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.zennovex.zennovex.extensions.any.log
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * Encapsulation for socket errors messages
 *
 */
data class ErrorMessage(val code: String?, val message: String) {

    companion object {

        /**
         * Deserialize a JSONObject received from the server as a parameter of an error message
         *
         * @param json The JSONObject from the server.
         * @return An instance of ErrorMessage representing [json].
         */
        fun fromJson(json: JSONObject): ErrorMessage? {
            val jsonString = json.toString()
            return try {
                Gson().fromJson(jsonString, ErrorMessage::class.java) as ErrorMessage
            } catch (e: JsonSyntaxException) {
                // Both parse failures log the raw JSON text and the exception message, then return
                // null instead of throwing.
                json.log("Error when parsing json $jsonString")
                json.log(e.localizedMessage ?: "")
                null
            } catch (e: JsonParseException) {
                json.log("Error when parsing json $jsonString")
                json.log(e.localizedMessage ?: "")
                null

            }
        }
    }

    /**
     * Check if this error corresponds to unauthorized.
     * Message contains the original small json from api where we can get the statusCode
     */
    fun isNetworkAuthorizationError() : Boolean {
        var isNetworkAuthorizationError = false
        try {
            // The message is expected to be JSON text holding an integer "statusCode", for example
            // {"statusCode":401}, which gives true. Non-JSON text, a missing key or a non-integer
            // value throws, and the catch leaves the result false.
            val errorObject = JSONObject(this.message)
            val statusCode = errorObject.getInt("statusCode")
            isNetworkAuthorizationError = statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
            }
        catch (e: Exception){
        }
        return isNetworkAuthorizationError
    }
}
