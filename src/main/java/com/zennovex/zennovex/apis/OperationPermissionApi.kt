/*
 * Retrofit calls that change one operation permission, named by its id in the path: cancel,
 * upgrade, patch, redeem a coupon, pause and unpause. A separate transfer call also exists. Each
 * call answers with an Rx Observable of the resulting permission, and transfer answers with a list
 * of them.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperationPermissionPatch
import com.zennovex.zennovex.models.OperationPermissionPause
import com.zennovex.zennovex.models.OperationPermissionRedeem
import com.zennovex.zennovex.models.OperationPermissionTransfer
import com.zennovex.zennovex.models.OperationPermissionUpgrade

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface OperationPermissionApi {
    @POST("operation-permissions/{id}/cancel")
    fun cancel(@Path("id") id: Int): Observable<OperationPermission>

    @POST("operation-permissions/{id}/upgrade")
    fun upgrade(@Path("id") id: Int, @Body upgrade: OperationPermissionUpgrade): Observable<OperationPermission>

    @PATCH("operation-permissions/{id}")
    fun patch(@Path("id") id: Int, @Body patch: OperationPermissionPatch): Observable<OperationPermission>

    @POST("operation-permissions/{id}/redeem-coupon")
    fun redeemCoupon(@Path("id") id: Int, @Body redeem: OperationPermissionRedeem): Observable<OperationPermission>

    @POST("operation-permissions/{id}/pause")
    fun pause(@Path("id") id: Int, @Body pause: OperationPermissionPause): Observable<OperationPermission>

    /**
     * Unpause sends no body, unlike pause.
     */
    @POST("operation-permissions/{id}/unpause")
    fun unpause(@Path("id") id: Int): Observable<OperationPermission>

    /**
     * Transfer has no id in its path, so the body names what moves. The reply is a list, because
     * more than one permission can come back.
     */
    @POST("operation-permissions/transfer")
    fun transfer(@Body transfer: OperationPermissionTransfer): Observable<List<OperationPermission>>
}
