/*
 * Turns the vehicle list from VehicleService into subscription notifications. Each emitted list is
 * filtered to vehicles that are not pay-as-you-go and have either no subscription or a halted one,
 * and each remaining vehicle becomes one notification. A halted subscription picks the halted
 * type, and a missing subscription picks the invalid type.
 */
package com.zennovex.zennovex.notifications

import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.VehicleService
import rx.Observable
import javax.inject.Inject

/**
 * Notification source reporting vehicles with an invalid or halted subscription
 */
class SubscriptionNotificationSource @Inject constructor(
    private val vehicleService: VehicleService
) : NotificationSource {

    override fun listNotifications(): Observable<List<Notification>> {
        return vehicleService.list().map { vehicles ->
            vehicles
                .filter { getShouldNotify(it) }
                .map { if (isHalted(it)) createHaltedNotification(it) else createInvalidNotification(it) }
        }
    }

    private fun createHaltedNotification(vehicle: Vehicle): Notification {
        // The non-null assertion depends on the caller: listNotifications only routes here when
        // isHalted is true, and that requires a non-null subscription.
        val subscription = vehicle.subscription!!
        // The timestamp falls back to the current time when haltedAt is null.
        return Notification(
            NotificationType.SubscriptionHalted,
            "",
            subscription.haltedAt?.time ?: System.currentTimeMillis(),
            SubscriptionNotificationData(vehicle)
        )
    }

    private fun createInvalidNotification(vehicle: Vehicle): Notification {
        return Notification(
            NotificationType.SubscriptionInvalid,
            "",
            System.currentTimeMillis(),
            SubscriptionNotificationData(vehicle)
        )
    }

    private fun getShouldNotify(vehicle: Vehicle): Boolean {
        return (isInvalid(vehicle) || isHalted(vehicle)) && !vehicle.isPayAsYouGo
    }

    private fun isInvalid(vehicle: Vehicle): Boolean {
        return vehicle.subscription == null
    }

    private fun isHalted(vehicle: Vehicle): Boolean {
        return vehicle.subscription?.isHalted ?: false
    }
}
