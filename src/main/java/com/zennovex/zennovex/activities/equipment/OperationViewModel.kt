package com.zennovex.zennovex.activities.equipment

import androidx.databinding.ObservableBoolean

/**
 * Data-binding variable `vm` of activity_operation: the loyalty wash status shows only while the
 * wash runs (the user's state is Occupied).
 */
class OperationViewModel {
    val showLoyaltyWash = ObservableBoolean(false)
}
