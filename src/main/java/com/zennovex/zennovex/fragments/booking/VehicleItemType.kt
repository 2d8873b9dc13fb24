package com.zennovex.zennovex.fragments.booking

import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.SimpleItemTypeBuilder
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.makeAndModel

/**
 * A vehicle row of the booking flow: plate and make and model, checked when it is the chosen one.
 * A tap chooses it by its id and tells the fragment an item was clicked.
 */
internal class VehicleItemType(private val fragment: SelectBookingVehicleFragment) : (SimpleItemTypeBuilder<Any, Any?>) -> Unit {
    override fun invoke(type: SimpleItemTypeBuilder<Any, Any?>) = with(type) {
        layout(R.layout.list_item_detail_button)
        matches { it is Vehicle }
        onBind {
            val vehicle = item as Vehicle
            textView(R.id.title).text = fragment.getString(R.string.fragment_vehicle_list_item_licenseplate, vehicle.license)
            textView(R.id.detail).text = vehicle.makeAndModel
            textView(R.id.right_overlay_text).text = ""
            imageView(R.id.selected_checkmark).visibility = if (vehicle.id != null && vehicle.id == fragment.selectedId) View.VISIBLE else View.GONE
        }
        onClick {
            fragment.setSelectedItemId((item as Vehicle).id)
            fragment.itemClicked()
        }
    }
}
