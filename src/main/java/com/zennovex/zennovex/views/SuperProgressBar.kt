package com.zennovex.zennovex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Progress bar of the app's screens.
 */
class SuperProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
