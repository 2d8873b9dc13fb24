package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.utils.StartActivityOptions

/** Prepare launch to change vehicle when purchasing a product. */
private class VehicleSelectionOptions(private val fragment: PurchaseProductFragment) : (StartActivityOptions) -> Unit {
    override fun invoke(options: StartActivityOptions) {
        options.forResult(2)
        // The id is null when no vehicle has been selected yet.
        options.putExtra("selectedVehicleId", fragment.selectedVehicle?.id)
        options.putObjectListExtra("vehicleIds", fragment.vehicles.map { vehicle -> vehicle.id })
        // The signup extra is added only when isSignUp is non-null.
        fragment.isSignUp?.let { signup ->
            options.putExtra("signup", signup)
        }
    }
}
