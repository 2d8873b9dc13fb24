/*
 * Builds the single UIComponentService that gives each screen its action bar styling and links two
 * shared card screens to this app's Vipps billing screens. Each ActivityHooks holds lambdas that
 * run with the activity as receiver, so they can read resources and call that activity's own
 * overrides. Most screens get white icons and text. Signup screens also get a transparent bar and
 * extra space below it. The service screen gets the accent colour, and the shared add-card screens
 * are paired with the Vipps screens.
 */
package com.zennovex.norgesvask

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.activities.login.LoginFailedActivity
import com.zennovex.zennovex.activities.login.SignupActivity
import com.zennovex.zennovex.activities.login.SignupAddCreditCardActivity
import com.zennovex.zennovex.activities.login.SignupAddVehicleActivity
import com.zennovex.zennovex.activities.login.SignupFlowActivity
import com.zennovex.zennovex.activities.login.SignupNotAllowedActivity
import com.zennovex.zennovex.activities.login.SignupTypeActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.activities.site.SelectSiteActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.activities.site.SiteDetailsActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.activities.user.AddVehicleActivity
import com.zennovex.zennovex.activities.user.ManageAccountActivity
import com.zennovex.zennovex.activities.user.ManageBillingActivity
import com.zennovex.zennovex.activities.user.ManageCreditCardActivity
import com.zennovex.zennovex.activities.user.ManageUserActivity
import com.zennovex.zennovex.activities.user.NotificationsActivity
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity
import com.zennovex.zennovex.activities.user.RemoveVehicleActivity
import com.zennovex.zennovex.activities.user.SettingsActivity
import com.zennovex.zennovex.activities.user.StripePaymentConfirmationActivity
import com.zennovex.zennovex.activities.user.UserListActivity
import com.zennovex.zennovex.activities.user.VehicleListActivity
import com.zennovex.zennovex.activities.user.coupon.AddCouponActivity
import com.zennovex.zennovex.activities.user.coupon.AddCouponFlowActivity
import com.zennovex.zennovex.activities.user.coupon.CouponAppliedInfoActivity
import com.zennovex.zennovex.activities.user.coupon.SettingsAddCouponActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.services.ActivityHooks
import com.zennovex.zennovex.services.UIComponentService
import com.zennovex.zennovex.services.UIComponentServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NorgesvaskUIModule {
    /**
     * Provides and Singleton together mean Dagger calls this once per component, so every injected
     * screen shares these registrations.
     */
    @Provides
    @Singleton
    fun providesUIComponentService(): UIComponentService {
        val uiComponentService = UIComponentServiceImpl()
        // General screens keep their default bar background and only switch icons and title text
        // to white. The non-signup Vipps screen is included here.
        for (activityClass in arrayListOf(
            SiteListActivity::class,
            ManageAccountActivity::class,
            SiteDetailsActivity::class,
            SettingsActivity::class,
            ManageBillingActivity::class,
            EquipmentListActivity::class,
            QRCodeScannerActivity::class,
            AlprRecognizerActivity::class,
            UserListActivity::class,
            ManageUserActivity::class,
            VehicleListActivity::class,
            RemoveVehicleActivity::class,
            AddVehicleActivity::class,
            ManageCreditCardActivity::class,
            SelectSiteActivity::class,
            SelectVehicleActivity::class,
            SelectOperationOptionActivity::class,
            PurchaseProductFragmentActivity::class,
            AddCreditCardActivity::class,
            NotificationsActivity::class,
            StripePaymentConfirmationActivity::class,
            PaymentHistoryActivity::class,
            AddCouponActivity::class,
            SettingsAddCouponActivity::class,
            CouponAppliedInfoActivity::class,
            AddCouponFlowActivity::class,
            AddVehicleFlowActivity::class,
            VippsBillingActivity::class
        )) {
            // The service is keyed by the Java class, so each KClass in the list is converted with
            // .java before registering.
            uiComponentService.registerHooks(
                activityClass.java,
                ActivityHooks(
                    configureActionBar = { abManager ->
                        abManager.iconColor(Color.WHITE)
                        abManager.textColor(Color.WHITE)
                    }
                )
            )
        }

        //SIGNUP
        for (activityClass in arrayListOf(
            LoginFailedActivity::class,
            SignupNotAllowedActivity::class,
            SignupTypeActivity::class,
            SignupVippsBillingActivity::class,
            SignupActivity::class,
            SignupAddVehicleActivity::class,
            SignupFlowActivity::class
        )) {

            // The bar is transparent, so the post-setup hook has the activity make room for it.
            // For example, SignupVippsBillingActivity pads its root layout by the action bar
            // height.
            uiComponentService.registerHooks(
                activityClass.java,
                ActivityHooks(
                    configureActionBar = { abManager ->
                        abManager.backgroundColor(Color.TRANSPARENT)
                        abManager.iconColor(Color.WHITE)
                        abManager.textColor(Color.WHITE)
                    },
                    onPostActionBarSetup = {
                        makeRoomForActionBar()
                    }
                )
            )
        }

        //SERVICE
        val serviceActivityRules = ActivityHooks(
            configureActionBar = { abManager ->
                val serviceBgColor = ContextCompat.getColor(this, R.color.colorAccent)

                abManager.backgroundColor(serviceBgColor)
                abManager.iconColor(Color.WHITE)
                abManager.textColor(Color.WHITE)
            }
        )
        // One hooks instance is registered for the single service screen, so only that screen gets
        // the accent background.
        uiComponentService.registerHooks(
            ServiceActivity::class.java,
            serviceActivityRules
        )

        // The signup card screen is paired with the signup variant, so the close-to-cancel and
        // continue-to-signup behaviour stays inside the signup flow.
        uiComponentService.mapActivity(SignupAddCreditCardActivity::class to SignupVippsBillingActivity::class)
        // The non-signup add-card screen is paired with the plain Vipps billing screen, whose
        // continue button goes back.
        uiComponentService.mapActivity(AddCreditCardActivity::class to VippsBillingActivity::class)
        return uiComponentService
    }
}
