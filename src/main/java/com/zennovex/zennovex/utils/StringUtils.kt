/*
 * Checks a string against Android's standard email pattern; null gives false.
 */
package com.zennovex.zennovex.utils

import android.util.Patterns

object StringUtils {
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
