/*
 * Wraps OperationPermissionApi so callers can cancel, upgrade, change the vehicle of, redeem
 * coupons on, pause, unpause and transfer operation permissions. Most methods pass the permission
 * id and a small request model straight to the matching API call. canTransfer is the one method
 * with its own logic. It reads the operator group's public properties from OperatorGroupService
 * and decides from the configured transfer period and the permission's transferredAt whether a
 * transfer is allowed now.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.OperationPermissionApi
import com.zennovex.zennovex.extensions.date.addDays
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperationPermissionPatch
import com.zennovex.zennovex.models.OperationPermissionPause
import com.zennovex.zennovex.models.OperationPermissionRedeem
import com.zennovex.zennovex.models.OperationPermissionTransfer
import com.zennovex.zennovex.models.OperationPermissionUpgrade
import com.zennovex.zennovex.models.OperatorGroupProperties
import java.util.Date
import javax.inject.Inject
import rx.Observable

class OperationPermissionServiceImpl @Inject constructor(
    private val api:OperationPermissionApi,
    private val operatorGroupService:OperatorGroupService,
):OperationPermissionService {
    /**
     * cache() makes one subscription's result replay to later subscribers of the same returned
     * Observable, but each call to this method builds a new one.
     */
    private fun getOperatorGroupProperties():Observable<OperatorGroupProperties>{
        return operatorGroupService.publicProperties().cache()
    }

    override fun cancel(permissionId: Int): Observable<Unit> {
        // map{} turns each API response into Unit, so callers only learn whether the call
        // succeeded or failed.
        return api.cancel(permissionId).map{}
    }

    override fun upgrade(permissionId: Int, upgrade: OperationPermissionUpgrade): Observable<OperationPermission> {
        return api.upgrade(permissionId, upgrade)
    }

    override fun changeVehicle(permissionId: Int, newVehicleId: Int): Observable<OperationPermission> {
        // Changing the vehicle is sent as a patch carrying only the new vehicle id.
        return api.patch(permissionId, OperationPermissionPatch(newVehicleId))
    }

    override fun redeemCoupon(permissionId:Int, couponCode: String): Observable<OperationPermission> {
        return api.redeemCoupon(permissionId, OperationPermissionRedeem(couponCode))
    }

    override fun pause(permissionId: Int, pauseMonths: Int): Observable<OperationPermission> {
        return api.pause(permissionId, OperationPermissionPause(pauseMonths))
    }

    override fun unpause(permissionId: Int): Observable<OperationPermission> {
        return api.unpause(permissionId)
    }

    override fun canTransfer(permission: OperationPermission): Observable<TransferrableDetails> {
        return getOperatorGroupProperties().map{ props ->
            val pausable: Boolean
            val pausableTimestamp: Date?
            if(props.permissionTransferTimePeriod != null) {
                // A period of 0, or a permission never transferred, allows the transfer at once
                // with no timestamp; for example, period 0 yields TransferrableDetails(true,
                // null).
                if(props.permissionTransferTimePeriod != 0 && permission.transferredAt != null) {
                    // pausableTimestamp is addDays(period) applied to transferredAt, and pausable
                    // is true only when that moment is at or before the current time from Date().
                    pausableTimestamp = permission.transferredAt.addDays(props.permissionTransferTimePeriod)
                    pausable = pausableTimestamp <= Date()
                }else{
                    pausable = true
                    pausableTimestamp = null
                }
            }else{
                // No transfer period configured: transfers are not allowed
                pausable = false
                pausableTimestamp = null
            }
            // The timestamp is non-null only in the compare case, so callers waiting on a period
            // can show when it ends.
            TransferrableDetails(pausable, pausableTimestamp)
        }
    }

    override fun transfer(permissions:List<OperationPermission>, vehicleId: Int): Observable<List<OperationPermission>> {
        // Only the ids are sent, and an empty list sends a transfer with no ids.
        val ids = permissions.map{
          it.id
        }
        return api.transfer(OperationPermissionTransfer(vehicleId, ids))
    }
}
