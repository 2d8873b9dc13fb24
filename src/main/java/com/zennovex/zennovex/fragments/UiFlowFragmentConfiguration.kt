package com.zennovex.zennovex.fragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds optional string and drawable resource IDs plus a skip flag for a UI flow fragment; any
 * field not given defaults to null.
 */
data class UiFlowFragmentConfiguration(
        @StringRes val title: Int? = null,
        @StringRes val nextButtonText: Int? = null,
        @StringRes val skipButtonText: Int? = null,
        @DrawableRes val backgroundDrawable: Int? = null,
        val allowSkip : Boolean? = null
)
