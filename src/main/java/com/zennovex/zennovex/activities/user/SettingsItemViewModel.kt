package com.zennovex.zennovex.activities.user

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * One settings row, drawn with item_settings: a label, an icon, an optional count and the action a
 * tap runs.
 */
class SettingsItemViewModel(@StringRes val label: Int, @DrawableRes val icon: Int, private val action: () -> Unit) {
    /**
     * Shown next to the label when set; the count label is hidden while it is null.
     */
    val countText = ObservableField<String>()

    val isEnabled = ObservableBoolean(true)

    fun onClick() = action()
}
