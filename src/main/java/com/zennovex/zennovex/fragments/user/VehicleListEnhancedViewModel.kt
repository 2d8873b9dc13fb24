package com.zennovex.zennovex.fragments.user

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.zennovex.zennovex.R
import com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * The rows of fragment_vehicle_list_enhanced: SingleVehicleViewModels, then an optional
 * ListFooterViewModel. The click listeners are handed to each row as it is bound.
 */
class VehicleListEnhancedViewModel {
    val items: ObservableList<Any> = ObservableArrayList()

    /**
     * Shown above the list; empty while there are vehicles.
     */
    val emptyText = ObservableField<String>()

    var vehicleClickedListener: OnVehicleClickedListener? = null
    var footerClickedListener: OnFooterClickedListener? = null

    // 3 and 1 are the generated binding variable ids of vm and clickListener in both row layouts
    val binding = OnItemBind<Any> { itemBinding, _, item ->
        when (item) {
            is SingleVehicleViewModel -> itemBinding.set(3, R.layout.list_item_selectable_vehicle_db).bindExtra(1, vehicleClickedListener)
            is ListFooterViewModel -> itemBinding.set(3, R.layout.list_enhanced_footer_add_item).bindExtra(1, footerClickedListener)
        }
    }
}
