/*
 * Adds a vehicle using the form of ManageVehicleActivityBase in Add mode, with product editing and
 * subscription cancelling turned off. OK may create the vehicle at once. If the chosen product's
 * auto-renew needs a payment method that the user lacks and the coupon does not waive, OK first
 * opens AddCreditCardActivity and creates the vehicle only after that screen returns RESULT_OK.
 * The created vehicle is passed to paymentUtil for payment confirmation. Its listener ends the
 * screen with RESULT_OK and the vehicle under EXTRA_OUT_CREATED_VEHICLE after either outcome.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject

open class AddVehicleActivity: ManageVehicleActivityBase() {

    companion object {
        const val EXTRA_OUT_CREATED_VEHICLE = "vehicle"
        /**
         * Matched in onActivityResult, so that only a successful return from the card screen
         * creates the vehicle.
         */
        private const val REQUEST_CODE_ADD_CREDIT_CARD = 1
    }

    @Inject
    protected lateinit var couponFeature: CouponFeature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPaymentUtilListener()

        viewModel.mode = VehicleViewModel.Mode.Add
        viewModel.productEditAllowed = false
        viewModel.subTitle = getString(R.string.activity_add_vehicle_subtitle)
        viewModel.okButtonText = getString(R.string.activity_add_vehicle_add)
        viewModel.subscriptionCancelAllowed = false
    }

    private fun setPaymentUtilListener() {
        paymentUtil.listener = object : PaymentUtil.PaymentConfirmationListener<Vehicle> {
            override fun onPaymentConfirmationSuccessful(data: Vehicle) {
                // This is on success. The vehicle is put in the result intent so the caller
                // receives the created object.
                finish(Activity.RESULT_OK) { putObjectExtra(EXTRA_OUT_CREATED_VEHICLE, data) }
            }

            override fun onPaymentConfirmationFailed(data: Vehicle, messageId: Int?) {
                showPaymentAuthenticationError(this@AddVehicleActivity, messageId) {
                    // The vehicle already exists after a failed confirmation, so the callback
                    // given to the error display still finishes with RESULT_OK and returns it.
                    this@AddVehicleActivity.finish(Activity.RESULT_OK) { putObjectExtra(EXTRA_OUT_CREATED_VEHICLE, data) }
                }
            }
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_add_vehicle_title)
    }

    override fun okClicked() {
        if (isPaymentMethodRequired()) {
            startActivity(AddCreditCardActivity::class) { requestCode = REQUEST_CODE_ADD_CREDIT_CARD }
        } else {
            createVehicle()
        }
    }

    private fun isPaymentMethodRequired(): Boolean {
        if (viewModel.product != null) {
            if (viewModel.autoRenewRequiresPaymentMethod() && !userService.hasDefaultPaymentMethod &&
                    couponFeature.couponProperties?.canUseWithoutPaymentMethod == false) {
                return true
            }
        }
        return false
    }

    private fun createVehicle() {
        // This skips a second request while one is loading, for example after a repeated tap on
        // OK.
        if (viewModel.isLoading) {
            return
        }
        // lifeCycleCreateDestroy ties the subscription to this activity. Errors only go to
        // defaultErrorHandler, and the form stays open.
        viewModel.createVehicle()
                .delayedLoadingDialog(this)
                .lifeCycleCreateDestroy(this)
                .subscribe(
                        { newCredentials ->
                            paymentUtil.newVehiclePaymentConfirmation(this, newCredentials!!)
                        },
                        { e ->
                            defaultErrorHandler(this, e)
                        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed card screen returns here, leaving the user on the form without a
        // vehicle.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_ADD_CREDIT_CARD
            -> createVehicle()
        }
    }
}
