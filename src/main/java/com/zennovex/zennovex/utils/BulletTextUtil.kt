package com.zennovex.zennovex.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import androidx.annotation.ArrayRes

object BulletTextUtil {
    /**
     * The array's texts as a bulleted list, one line each; gap is the space in pixels between a
     * bullet and its text.
     */
    @JvmStatic
    fun makeBulletListFromStringArrayResource(gap: Int, context: Context, @ArrayRes arrayRes: Int): CharSequence {
        val builder = SpannableStringBuilder()
        context.resources.getTextArray(arrayRes).forEachIndexed { index, line ->
            if (index > 0) builder.append('\n')
            builder.append(SpannableString(line).apply {
                setSpan(BulletSpan(gap), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }
        return builder
    }
}
