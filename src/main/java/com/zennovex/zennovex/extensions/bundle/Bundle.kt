/*
 * Stores objects in a Bundle as JSON strings through Json.stringify and reads them back with
 * Json.parse into a given class, with lists kept as string array lists.
 */
package com.zennovex.zennovex.extensions.bundle

import android.os.Bundle
import com.zennovex.zennovex.utils.Json
import kotlin.reflect.KClass

fun Bundle.putObject(name: String, obj: Any) = putString(name, Json.stringify(obj))

/**
 * A null object writes nothing, so the key stays absent or keeps any earlier value.
 */
fun Bundle.putNullableObject(name: String, obj: Any?) {
    if (obj != null) {
        putString(name, Json.stringify(obj))
    }
}

fun <T> Bundle.putObjectList(name: String, list: List<T>) = putStringArrayList(name, list.mapTo(java.util.ArrayList<String>()) { Json.stringify(it) })

fun <T : Any> Bundle.getObject(name: String, objectClass: KClass<T>): T = Json.parse(getString(name), objectClass.java)

/**
 * A missing key yields an empty list rather than null.
 */
fun <T : Any> Bundle.getObjectList(name: String, objectClass: KClass<T>): java.util.ArrayList<T> {
    val strings = getStringArrayList(name)

    return java.util.ArrayList<T>().apply {
        strings?.forEach {
            add(Json.parse(it, objectClass.java))
        }
    }
}

fun Bundle.putInt(name: String, value: Int?) {
    if (value != null) {
        putInt(name, value.toInt())
    }
}
