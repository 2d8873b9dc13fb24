package com.zennovex.zennovex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zennovex.zennovex.services.UIComponentService
import kotlin.reflect.KClass

/**
 * How an activity is started: request code, flags, extras and transitions.
 */
class StartActivityOptions(val activityClass: KClass<out Activity>) {
    /**
     * Set for a start for result.
     */
    var requestCode: Int? = null
    var flags: Int = 0

    /**
     * When true, the starter finishes every activity of its task after the start.
     */
    var clearStack: Boolean = false
    val transitions = Transitions()
    private val extras = Bundle()

    fun forResult(requestCode: Int) {
        this.requestCode = requestCode
    }

    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    fun clearStack() {
        clearStack = true
    }

    /**
     * Starts the activity as the root of a new task, dropping the old one.
     */
    fun clearTask() = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    fun enterTransition(transition: Transition) {
        transitions.enter(transition)
    }

    fun exitTransition(transition: Transition) {
        transitions.exit(transition)
    }

    fun putExtra(key: String, value: Any?) = extras.putExtraValue(key, value)

    fun putObjectExtra(key: String, value: Any?) = extras.putExtraObject(key, value)

    fun putObjectListExtra(key: String, list: List<*>) = extras.putExtraValue(key, list)

    /**
     * The intent for the activity that uiService maps the requested class to.
     */
    fun intent(context: Context, uiService: UIComponentService): Intent =
            Intent(context, uiService.resolveActivity(activityClass).java)
                    .putExtras(extras)
                    .addFlags(flags)
}

/**
 * How a finishing activity hands back its result.
 */
class FinishActivityOptions(val resultCode: Int) {
    private val extras = Bundle()

    fun putExtra(key: String, value: Any?) = extras.putExtraValue(key, value)

    fun putObjectExtra(key: String, value: Any?) = extras.putExtraObject(key, value)

    fun intent(): Intent = Intent().putExtras(extras)
}

/**
 * Stores a value the way IntentExtraManager reads it back: primitives, strings, dates and
 * parcelables as themselves, lists as JSON string lists, anything else as JSON. Null stores nothing.
 */
private fun Bundle.putExtraValue(key: String, value: Any?) {
    when (value) {
        null -> Unit
        is String -> putString(key, value)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is java.util.Date -> putSerializable(key, value)
        is android.os.Parcelable -> putParcelable(key, value)
        is List<*> -> putStringArrayList(key, value.mapTo(ArrayList()) { Json.stringify(it) })
        else -> putExtraObject(key, value)
    }
}

private fun Bundle.putExtraObject(key: String, value: Any?) {
    if (value != null) putString(key, Json.stringify(value))
}
