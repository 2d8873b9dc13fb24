/*
 * Android helpers on Context, Activity and Fragment for dp and color conversion, call, email and
 * store intents, vibration, locale and dark-mode checks, keyboard control and formatted HTML text.
 * Each is a standalone call with no shared state.
 */
package com.zennovex.zennovex.extensions.context

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import java.util.Locale

// convert dp to pixels:
fun Context.dpToPixels(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * For example, 8 dp on a screen of density 2.0 gives 16 pixels, and toInt truncates fractions
 * rather than rounding.
 */
fun Context.dpToPixels(dp: Int): Int = dpToPixels(dp.toFloat())

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * ACTION_CALL dials at once and so needs the call-phone permission; a null or blank number does
 * nothing.
 */
fun Activity.makePhoneCall(phoneNumber: String?) {
    phoneNumber
        ?.takeIf { it.isNotBlank() } // skip blank numbers
        ?.let {
            startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", it, null)))
        }
}

fun Fragment.makePhoneCall(phoneNumber: String?) {
    phoneNumber
        ?.takeIf { it.isNotBlank() } // skip blank numbers
        ?.let {
            startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", it, null)))
        }
}

/**
 * startActivity throws ActivityNotFoundException if no app handles the mailto Uri.
 */
fun Activity.sendEmail(email: String?) {
    email
        ?.takeIf { it.isNotBlank() } // skip blank addresses
        ?.let {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it, null)))
        }
}

fun Fragment.sendEmail(email: String?) {
    email
        ?.takeIf { it.isNotBlank() } // skip blank addresses
        ?.let {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it, null)))
        }
}

fun Context.vibrate(durationMs: Long) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // VibrationEffect exists only from API 26, so older devices take the duration overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        //deprecated on API26
        vibrator.vibrate(durationMs)
    }
}

/**
 * From API 24 the configuration holds a locale list whose first entry is the primary locale, while
 * older versions expose a single locale.
 */
fun Context.currentLocale(): Locale = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> resources.configuration.locales[0]!!
    else -> resources.configuration.locale!!
}

fun Context.showInPlayStore() {
    val packageName = packageName

    try {
        // The market scheme opens the store app; if none can handle it, the catch opens the web
        // page for the same package.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Keeps only the night bits of uiMode, so this is true only when night mode is explicitly on.
 */
fun Context.uiInDarkMode(): Boolean = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.applicationName() = applicationInfo.loadLabel(packageManager).toString()

/**
 * An unknown name resolves to id 0, and gives null.
 */
fun Context.getStringByName(idName: String): String? =
    resources.run { getIdentifier(idName, "string", packageName).takeIf { it != 0 }?.let(::getString) }

fun Context.closeKeyboard(view: View) {
    // If the service lookup returns null, nothing is hidden.
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED keeps the keyboard up until it is closed explicitly, and toggling hides it when
    // it is already shown.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Supports text with HTML tags, you can use String.format in your R.string, and HTML in additions text
 */
fun Context.getText(@StringRes id: Int, vararg args: Any): CharSequence {
    // Arguments are inserted before HTML parsing, so markup inside them is rendered too; an
    // argument "<b>5</b>" shows in bold.
    val formattedString = String.format(getString(id), *(args.copyOf()))
    return HtmlCompat.fromHtml(formattedString, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
