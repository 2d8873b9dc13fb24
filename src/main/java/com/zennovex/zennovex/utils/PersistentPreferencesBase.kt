/*
 * Wraps one named, private SharedPreferences file with typed getters and setters for subclasses.
 * Each setter commits its value through its own editor with apply(), so every write is
 * asynchronous and separate from the others.
 */
package com.zennovex.zennovex.utils

import android.content.Context
import android.content.SharedPreferences

import com.zennovex.zennovex.extensions.any.logException

abstract class PersistentPreferencesBase(context: Context, prefName: String) {
    @Suppress("MemberVisibilityCanBePrivate")
    protected val pref: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * Ints are kept as strings, so a missing key gives null; a stored value that is not a valid
     * integer makes toInt() throw.
     */
    protected fun getInt(name: String): Int? = pref.getString(name, null)?.toInt()
    protected fun setInt(name: String, value: Int?) = setString(name, value?.toString())

    protected fun getString(name: String): String? =
        pref.getString(name, null)

    protected fun setString(name: String, value: String?) =
        with (pref.edit()) { putString(name, value); apply() }

    protected fun getBoolean(name: String, defValue: Boolean): Boolean =
        pref.getBoolean(name, defValue)

    protected fun setBoolean(name: String, value: Boolean) =
        with (pref.edit()) { putBoolean(name, value); apply() }

    /**
     * With an empty set as the default, a missing key yields an empty set rather than null.
     */
    protected fun getStringSet(name: String): Set<String>? =
        pref.getStringSet(name, emptySet())

    protected fun setStringSet(name: String, set: Set<String>) =
        with (pref.edit()) { putStringSet(name, set); apply() }

    // Returns null when nothing is stored or the stored value can't be parsed
    protected inline fun <reified T: Any> getObject(name: String): T? =
        getString(name)?.let {
            try {
                Json.parse(it, T::class.java)
            } catch (e: Exception) {
                logException(e)
                null
            }
        }

    /**
     * A null object is written as a null string, which removes the key, so getObject then returns
     * null.
     */
    protected inline fun <reified T: Any> setObject(name: String, obj: T?) =
        setString(name, obj?.run { Json.stringify(this) })
}
