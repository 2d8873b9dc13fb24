/*
 * Each action names its subscription by permissionId; cancel emits only Unit, while upgrade,
 * vehicle change, coupon redemption, pause and unpause each emit an OperationPermission.
 * canTransfer asks about a single permission, whereas transfer takes a list and a target vehicle
 * id and emits a list back.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperationPermissionUpgrade
import rx.Observable

/**
 * Actions on a subscription (an operation permission).
 */
interface OperationPermissionService {
    fun cancel(permissionId: Int): Observable<Unit>
    fun upgrade(permissionId: Int, upgrade: OperationPermissionUpgrade): Observable<OperationPermission>
    fun changeVehicle(permissionId: Int, newVehicleId: Int): Observable<OperationPermission>
    fun redeemCoupon(permissionId: Int, couponCode: String): Observable<OperationPermission>
    fun pause(permissionId: Int, pauseMonths: Int): Observable<OperationPermission>
    fun unpause(permissionId: Int): Observable<OperationPermission>
    fun canTransfer(permission: OperationPermission): Observable<TransferrableDetails>
    fun transfer(permissions: List<OperationPermission>, vehicleId: Int): Observable<List<OperationPermission>>
}
