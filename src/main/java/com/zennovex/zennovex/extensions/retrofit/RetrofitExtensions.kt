package com.zennovex.zennovex.extensions.retrofit

import com.google.gson.JsonObject
import com.zennovex.zennovex.utils.Json
import java.io.IOException
import retrofit2.HttpException

// a wrapper already holds the cached error body, since the raw body can be read only once
@Throws(IOException::class)
fun HttpException.errorBodyJson(): JsonObject? {
    val json: String = when (this) {
        is HttpExceptionWrapper -> errorBodyString
        else -> response()?.errorBody()?.string()
    } ?: return null

    // Malformed or non-object JSON returns null; only reading the body can throw IOException.
    return try {
        Json.parse(json, JsonObject::class.java)
    } catch (t: Throwable) {
        null
    }
}
