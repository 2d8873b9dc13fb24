/*
 * Builds a User-Agent string once, at construction, from the app's name resource, the build
 * version name and code, the device model and the Android release. It also supplies an OkHttp
 * interceptor that adds this string as a header to each request.
 */
package com.zennovex.zennovex.utils

import android.content.Context
import android.os.Build
import com.zennovex.zennovex.BuildConfig
import com.zennovex.zennovex.R
import okhttp3.Interceptor
import okhttp3.Response

class UserAgent(val context: Context)
{
    val userAgent: String = generate(context)

    fun createOkHttpInterceptor(): (Interceptor.Chain) -> Response
    {
        return { chain ->
            val request = chain.request().newBuilder()
                .addHeader("User-Agent", userAgent)
                .build()

            chain.proceed(request)
        }
    }

    private fun generate(context: Context): String
    {
        val appName = context.getString(R.string.app_name_user_agent)

        // Produces the form name/versionName/versionCode (model; Android release).
        return String.format("%s/%s/%d (%s; Android %s)",
            appName, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
            Build.MODEL, Build.VERSION.RELEASE)
    }
}
