/*
 * Reads JSON with Gson and org.json. translation picks a localised string from an object keyed by
 * language code. pick and toClass wrap org.json and Gson calls so that failures are logged and
 * turned into null.
 */
package com.zennovex.zennovex.extensions.jsonObject

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.zennovex.zennovex.extensions.any.log
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.reflect.KClass

fun JsonObject.translation(property: String): String? {
    // Uses the device language in lower case; for example, a German locale tries "de", then "DE",
    // then "en", then "EN".
    return translation(property, Locale.getDefault().language.lowercase())
}

fun JsonObject.translation(property: String, lang: String): String? {

    if (!this.isJsonObject) return null

    // Fall back to the upper-case key, then to English
    val langObj = get(lang) ?: get(lang.uppercase()) ?: get("en") ?: get("EN")

    // Returns null when the chosen language entry is not an object or the property is missing or
    // not a primitive; number primitives come back as their text.
    return (langObj as? JsonObject)
            ?.get(property)
            ?.let { it as? JsonPrimitive }
            ?.asString
}

inline fun JSONObject.pick(element: String): JSONObject? = try {
    getJSONObject(element)

} catch (e: JSONException) {
    log("Error when getting element: $element")
    log(e.localizedMessage ?: "")
    null
}

inline fun <reified T: Any> JSONObject.toClass(classOf: KClass<T>): T? {
    // The org.json object is turned into text so Gson can bind it to the requested class.
    val json = toString()

    try {
        return Gson().fromJson(json, classOf.java)
    } catch (e: JsonSyntaxException) {
        log("Error when parsing json $json")
        log(e.localizedMessage ?: "")
    } catch (e: JsonParseException) {
        log("Error when parsing json $json")
        log(e.localizedMessage ?: "")
    }

    return null
}
