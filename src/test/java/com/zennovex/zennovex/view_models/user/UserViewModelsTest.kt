/*
 * Drives VehicleViewModel and AccountViewModel as their screens would, injected from the app's
 * component, with single members replaced through the MembersInjector classes. The vehicle tests
 * check validation of plate, country, state and car details. They also check which confirmation
 * getUpdateSubscriptionObs asks for as the chosen product changes. The account tests capture the
 * User passed to UserService.update. Tests that touch the backend reset BackendStandIn and log in
 * first, then load the vehicle or session they edit.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import rx.Observable

@RunWith(AppTestRunner::class)
class UserViewModelsTest {

    /**
     * Ids match the products the tests expect from BackendStandIn; 204 is the plan that vehicle
     * 801 keeps in the subscription test.
     */
    private val plan = Product(id = 204, currency = "NOK", price = "13.30", type = "Plan")
    private val premiumPlan = Product(id = 205, currency = "NOK", price = "19.90", type = "Plan")
    private val payg = Product(id = 206, currency = "NOK", price = "149.00", type = "OperationProduct", specialCategories = listOf("PayAsYouGo"))

    /**
     * A vehicle view model as the vehicle screens hold it, injected from the app's component; the
     * configuration can be overridden for the test.
     */
    private fun vehicleVm(app: ZennovexApplicationBase, config: (Configuration) -> Configuration = { it }): VehicleViewModel {
        val vm = VehicleViewModel()
        app.injector.inject(vm)
        // Replaces config after inject, so the override wins over the component's value; the
        // lambda receives the injected config to delegate to.
        VehicleViewModel_MembersInjector.injectConfig(vm, config(fieldOf(vm, "config")))
        vm.context = app
        // onCreate is called last, after context and config are in place.
        vm.onCreate()
        return vm
    }

    /**
     * The vehicle view model editing one of Ola's vehicles, against the stand-in's seed; with the
     * vehicle service it reads from.
     */
    private fun editingOlasVehicle(vehicleId: Int): Pair<VehicleViewModel, VehicleService> {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val vm = vehicleVm(app)
        val vehicleService: VehicleService = fieldOf(vm, "vehicleService")
        // Sets the vehicle as loaded from the backend as the original being edited.
        vm.origVehicle = vehicleService.get(vehicleId).await()
        return vm to vehicleService
    }

    @Test
    fun aVehicleNeedsAPlateACountryAndTheStateOfACountryWithStates() {
        // With requireVehicleInfo off, only plate, country and state decide isValid.
        val vm = vehicleVm(startApp()) { object : Configuration by it { override val requireVehicleInfo = false } }
        vm.mode = VehicleViewModel.Mode.Add

        // Norway is expected to list states, so showState turns on and a state becomes required.
        vm.countryIndex = vm.countries.indexOfFirst { it.id == "NO" }
        vm.plateNumber = ""
        assertTrue(vm.showState.value)
        assertFalse(vm.isValid)

        vm.plateNumber = "EL12345"
        assertFalse("a state is needed in Norway", vm.isValid)
        vm.stateIndex = 0
        assertTrue(vm.isValid)
        // State index 0 is expected to be inserted as state 42.
        assertEquals("42", vm.toInsertModel().details?.state)

        vm.countryIndex = vm.countries.indexOfFirst { it.id == "DK" }
        assertFalse("no states are listed for Denmark", vm.showState.value)
        assertTrue(vm.isValid)
        assertNull(vm.toInsertModel().details?.state)

        // -1 means no country is chosen, which makes the model invalid again.
        vm.countryIndex = -1
        assertFalse(vm.isValid)
    }

    @Test
    fun vehicleDetailsAndAProductAreNeededWhereTheConfigurationAsksForThem() {
        BackendStandIn.startAndReset()
        val vm = vehicleVm(startApp()) {
            object : Configuration by it {
                override val requireVehicleInfo = true
                override val subscriptionRequired = true
            }
        }
        vm.mode = VehicleViewModel.Mode.Add
        vm.subscriptionCancelAllowed = false
        // onResume is expected to start loading makes, which are awaited below.
        vm.onResume()
        vm.countryIndex = vm.countries.indexOfFirst { it.id == "DK" }
        vm.plateNumber = "EL12345"
        assertFalse(vm.isCarInfoValid)

        // Waits for the makes to load before picking Tesla; on an empty list indexOfFirst would
        // give -1.
        vm.makesObs.filter { it.isNotEmpty() }.await()
        vm.makeIndex = vm.makes.indexOfFirst { it.name == "Tesla" }
        vm.modelsObs.filter { it.isNotEmpty() }.await()
        // Takes the first model and the first year; the model is later expected to be Model 3.
        vm.modelIndex = 0
        vm.yearIndex = 0
        assertFalse("the colour is missing", vm.isCarInfoValid)
        vm.color = "White"
        assertTrue(vm.isCarInfoValid)
        assertFalse("a product is required", vm.isValid)

        // With subscriptionRequired, choosing plan 204 is what makes the model valid.
        vm.productId = 204
        assertTrue(vm.isValid)
        assertEquals("Model 3", vm.toInsertModel().details?.model)
    }

    @Test
    fun theSubscriptionChangeAskedForFollowsTheChosenProduct() {
        // Vehicle 801 is expected to hold a subscription, since changing its product prompts for
        // cancel and upgrade.
        val vm = editingOlasVehicle(801).first
        val asked = mutableListOf<String>()
        // Sets both productId and product, then collects the whole stream; every confirmation
        // returns false, so each choice is declined.
        fun update(product: Product?) {
            vm.productId = product?.id
            vm.product = product
            vm.getUpdateSubscriptionObs(
                    confirmSubscriptionCancel = { asked += "cancel"; Observable.just(false) },
                    confirmUpgrade = { asked += "upgrade"; Observable.just(false) },
                    confirmPaygChange = { asked += "payg"; Observable.just(false) }).toList().await()
        }

        // Choosing plan records no prompt: four calls give only three entries in asked.
        update(plan)
        // null asks for cancel, premiumPlan for upgrade and payg for the pay-as-you-go change, in
        // that order.
        update(null)
        update(premiumPlan)
        update(payg)

        assertEquals(listOf("cancel", "upgrade", "payg"), asked)
        assertEquals("declining pay-as-you-go keeps the plan", 204, vm.productId)
    }

    @Test
    fun anAcceptedCancelCancelsTheSubscription() {
        val (vm, vehicleService) = editingOlasVehicle(801)
        vm.productId = null

        // Two confirmations passed by position, both accepting.
        vm.getUpdateSubscriptionObs({ Observable.just(true) }, { Observable.just(true) }).toList().await()

        // Reads the vehicle from the backend again, to see that the cancellation was stored.
        assertTrue(vehicleService.get(801).await().hasCancelledSubscription)
    }

    @Test
    fun aPlanChosenForAVehicleWithoutSubscriptionIsPurchased() {
        // Vehicle 802 has no subscription, so choosing a plan is expected to lead to a purchase.
        val vm = editingOlasVehicle(802).first
        vm.productSiteId = 1
        vm.productId = plan.id
        vm.product = plan

        // The first item is expected to be the OperationPermission for that purchase.
        val permission = vm.getUpdateSubscriptionObs({ Observable.just(true) }, { Observable.just(true) }).await() as OperationPermission

        assertEquals(204, permission.productId)
        assertEquals(802, permission.vehicleId)
    }

    @Test
    fun anAdminsAccountUpdateCarriesTheEditedFieldsAndTheCustomer() {
        BackendStandIn.startAndReset()
        val app = startApp()
        val sent = accountUpdate(app, "ola@example.com") {
            firstName.onNext("Olav")
            emailMarketingEnabled.onNext(true)
            billingEmail.onNext("faktura@example.com")
        }

        assertEquals("Olav", sent.firstName)
        // lastName was not edited, so it comes from the original user.
        assertEquals("Nordmann", sent.lastName)
        assertEquals(true, sent.emailMarketingEnabled)
        assertEquals("faktura@example.com", sent.customer?.billingEmail)
        // Logging in again and reading self shows that the new name was saved on the backend.
        assertEquals("Olav", app.loggedIn("ola@example.com").self().await().firstName)
    }

    @Test
    fun aPlainCustomersAccountUpdateCarriesNoCustomer() {
        BackendStandIn.startAndReset()
        val sent = accountUpdate(startApp(), "kari@example.com") { phoneNumber.onNext("+4790000000") }

        assertEquals("+4790000000", sent.phoneNumber)
        // kari sees no admin-only notifications elsewhere, and here no customer data is sent with
        // the update.
        assertNull(sent.customer)
    }

    /**
     * Edits the logged-in user's account as ManageAccountActivity does and saves it; returns the
     * user the view model sent to UserService.update.
     */
    private fun accountUpdate(app: ZennovexApplicationBase, email: String, edit: AccountViewModel.() -> Unit): User {
        val userService = app.loggedIn(email)
        var sent: User? = null
        val vm = AccountViewModel()
        app.injector.inject(vm)
        // Wraps the real UserService by delegation and overrides only update, which records the
        // user before forwarding it.
        AccountViewModel_MembersInjector.injectUserService(vm, object : UserService by userService {
            override fun update(user: User): Observable<User> {
                sent = user
                return userService.update(user)
            }
        })
        vm.context = app
        vm.onCreate()
        // origUser is given the session's user, which is the starting point for the edits.
        vm.origUser.onNext(userService.session!!.user)
        vm.onResume()
        vm.edit()
        // Checks that the edits registered as changes before saving.
        assertTrue(vm.hasChanges.value)

        vm.save().await()
        // Saving is expected to clear hasChanges once update completes.
        assertFalse(vm.hasChanges.value)
        // sent was set by the wrapped update during save.
        return sent!!
    }
}
