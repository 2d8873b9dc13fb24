package com.zennovex.zennovex.extensions.retrofit

import retrofit2.HttpException

/**
 * This class wraps an HttpException object.
 * The response error body must be consumed in a background thread.
 * @see errorBodyString
 */
class HttpExceptionWrapper(original: HttpException) : HttpException(original.response()!!) {
    /**
     * Lazily reads the error body string once and caches it.
     * Reading may block, so call it off the main thread.
     */
    val errorBodyString: String? by lazy { response()?.errorBody()?.string() }
}
