package com.zennovex.zennovex.activities.login

import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.user.AddVehicleActivity
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject

/**
 * The vehicle step of signup, opened when a subscription is required. There is no session yet, so
 * the vehicle is not created here: it stays in the signup vehicle model, which SignupViewModel
 * sends with the signup request.
 */
class SignupAddVehicleActivity : AddVehicleActivity() {

    @Inject
    protected lateinit var signupService: SignupService

    override val viewModel: VehicleViewModel
        get() = signupService.vehicleModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requiresSession = false

        viewModel.subTitle = getString(R.string.signup_add_vehicle_title)
        viewModel.okButtonText = getString(R.string.signup_add_vehicle_done_button)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(signupService.signupTypeModel.title)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close) {
                    SignupHelper.cancelSignup(this)
                }
    }

    override fun onResume() {
        super.onResume()

        // The same page as the vehicle step of SignupFlowActivity.
        signupService.pageIndicatorViewModel?.currentPage = if (configuration.userDetailsFirstInSignup) 3 else 2
        signupService.bindPageIndicator(this)
    }

    override fun okClicked() {
        startActivity(SignupAddCreditCardActivity::class)
    }
}
