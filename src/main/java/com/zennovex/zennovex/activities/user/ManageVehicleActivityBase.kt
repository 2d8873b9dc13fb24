package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.utils.PaymentUtil

/**
 * With no pending payment, confirmation succeeds at once. The cast throws if the activity is not
 * an ActivityStarter.
 */
fun PaymentUtil<Vehicle>.newVehiclePaymentConfirmation(activity: BaseActivity, vehicle: Vehicle) {
    if (vehicle.pendingPayment != null) {
        handlePendingPayment(activity as ActivityStarter, vehicle.pendingPayment!!, vehicle)
    } else {
        listener.onPaymentConfirmationSuccessful(vehicle)
    }
}
