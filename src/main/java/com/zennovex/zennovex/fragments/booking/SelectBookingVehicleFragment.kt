/*
 * Lists vehicles from vehicleService.listOrdered for picking and feeds the result to the base
 * class's setItems, which shows the list or the empty text and restores the selection.
 */
package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject

class SelectBookingVehicleFragment : SelectFromListBaseFragment<Vehicle>() {

    @Inject
    protected lateinit var vehicleService: VehicleService

    override val adapter: GenericRecyclerAdapter<Any, Any?> = adapter {
        simpleItemType(VehicleItemType(this@SelectBookingVehicleFragment))
    }

    override val emptyTextResId = R.string.activity_booking_select_vehicle_empty_text

    override fun fetchContent() {
        vehicleService.listOrdered()
                .delayedLoadingDialog(baseActivity)
                .lifeCycleCreateDestroy(this)
                .subscribe({
                    setItems(it)
                },
                {
                    defaultErrorHandler(baseActivity, it)
                })
    }

    /**
     * Matches by vehicle id, so the base class's refreshSelection and getSelectedItem find the
     * vehicle whose id equals selectedId, wherever it sits in the list.
     */
    override fun  findFirstFilter (value: Vehicle):  Boolean{
        return value.id == this.selectedId
    }
}
