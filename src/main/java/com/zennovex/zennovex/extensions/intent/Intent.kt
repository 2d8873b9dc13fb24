/*
 * Carries arbitrary objects in an Intent by turning them into strings with Json. A single object
 * becomes a string extra, and a list becomes a string array list with one entry per element. The
 * getters parse those strings back into the requested class.
 */
package com.zennovex.zennovex.extensions.intent

import android.content.Intent
import com.zennovex.zennovex.utils.Json
import java.util.ArrayList
import kotlin.reflect.KClass

fun Intent.putObjectExtra(name: String, obj: Any) {
    putExtra(name, Json.stringify(obj))
}

fun <T> Intent.putObjectListExtra(name: String, list: List<T>) {

    putStringArrayListExtra(name, list.mapTo(ArrayList<String>(), { Json.stringify(it) }))

}

fun <T : Any> Intent.getObjectExtra(name: String, objectClass: KClass<T>): T {
    return Json.parse(getStringExtra(name), objectClass.java)
}

/**
 * If the extra is absent, this returns null instead of passing null to the parser.
 */
fun <T : Any> Intent.getObjectExtraOrNull(name: String, objectClass: KClass<T>): T? {
    return getStringExtra(name)?.let { Json.parse(it, objectClass.java) }
}

fun <T : Any> Intent.getObjectListExtra(name: String, objectClass: KClass<T>): ArrayList<T> {

    // A missing extra yields an empty list rather than null.
    val list = getStringArrayListExtra(name)
    val result = ArrayList<T>()
    list?.mapTo(result, { Json.parse(it, objectClass.java) })

    return result

}
