/*
 * Observable fields bound to the loyalty wash view. The helper overwrites every field on each
 * emission, so the true and empty starting values last only until the first result.
 */
package com.zennovex.zennovex.view_models.discount

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import javax.inject.Inject

class LoyaltyWashViewModel @Inject constructor() {
    val isVisible = ObservableBoolean(true)
    val progress = ObservableInt()
    val maxProgress = ObservableInt()
    val showProgress = ObservableBoolean(true)
    val headerText = ObservableField<String>()
    val infoText = ObservableField<CharSequence>()
    val showInfoText = ObservableBoolean(true)
}
