/*
 * Shows the user's vehicles, limited to the ids passed in when there are any, so one can be picked
 * and returned to the caller. On each resume, fetchVehicles reloads the ordered list, filters it,
 * and feeds the result to the adapter, the empty text and the subscription banner in turn. The
 * rows are vehicles plus, when canAddVehicle allows, a trailing add-button sentinel. Results from
 * the add-vehicle and plan-purchase flows update selectedVehicleId, and the refetch on the
 * following resume scrolls to that vehicle.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.makeAndModel
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler

import javax.inject.Inject

class SelectVehicleActivity : BaseActivity() {

    @Inject protected lateinit var vehicleService: VehicleService
    @Inject protected lateinit var config: Configuration

    /**
     * When this is null no filtering is applied and every fetched vehicle is shown; otherwise only
     * vehicles whose id is listed get through.
     */
    @IntentExtra(EXTRA_IN_VEHICLE_IDS, required = false) @Persistent private var vehicleIds: List<Int>? = null
    /**
     * Set from the intent, from add or purchase results and by VehicleClickAction; the next list
     * update highlights the matching vehicle and scrolls to it.
     */
    @IntentExtra(EXTRA_IN_SELECTED_VEHICLE_ID, required = false) @Persistent var selectedVehicleId: Int? = null

    /**
     * Site handed to the purchase flow; its plan ids decide whether the banner may show at all.
     */
    @IntentExtra(EXTRA_IN_CLUB_BANNER_SITE, required = false) @Persistent private var clubBannerSite: Site? = null

    private val list: RecyclerView by bindView(R.id.list)
    private val emptyText: View by bindView(R.id.empty_text)
    private val clubBannerContainer: ViewGroup by bindView(R.id.club_banner_container)

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Items are typed Any so vehicles and the Int sentinel can share one list; each row type is
     * chosen by its predicate.
     */
    internal val adapter: GenericRecyclerAdapter<Any, Unit> = adapter {
        val addButtonItem = -1
        // Appends -1 last when the user may add vehicles, so vehicle positions still equal their
        // indices in the fetched list. Example: 3 vehicles give the items [v0, v1, v2, -1].
        onSetItems { items -> if (canAddVehicle()) items + addButtonItem else items }

        // the vehicle type and the add vehicle button type
        simpleItemType(R.layout.viewholder_vehicle_list, { it != addButtonItem }) {
            onBind {
                val vehicle = item as Vehicle
                textView(R.id.license_number).text = vehicle.license
                textView(R.id.make_model).text = vehicle.makeAndModel
            }
            onClick(VehicleClickAction(this@SelectVehicleActivity))
        }
        simpleItemType(R.layout.list_footer_add_item, { it == addButtonItem }) {
            onBind(AddButtonBindAction(this@SelectVehicleActivity))
        }
    }
    /**
     * setupList must follow setContentView so that the list view exists in the inflated layout.
     */
    override fun createView() {
        setContentView(R.layout.activity_select_vehicle)
        setupList()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
                .title(R.string.activity_select_vehicle_title)
                .elevation(0)

    }

    /**
     * Runs after onActivityResult when returning from a child flow, so new ids and selections are
     * already applied when the list reloads.
     */
    override fun onResume() {
        super.onResume()
        fetchVehicles()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed child flow leaves the selection and the filter untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_ADD_VEHICLE -> {
                val vehicle = data?.getObjectExtra("vehicle", Vehicle::class)
                selectedVehicleId = vehicle?.id
                // Appends the new id so the filter keeps the new vehicle; when vehicleIds is null
                // nothing changes, because every vehicle already gets through.
                vehicleIds = vehicleIds?.plus(vehicle?.id ?: 0)
                showMessage(R.string.activity_add_vehicle_added_format, vehicle?.license ?: "")
            }
            REQUEST_CODE_PURCHASE_PLAN -> {
                val product = data?.getObjectExtra("selectedProduct", Product::class)
                val vehicle = data?.getObjectExtra("vehicle", Vehicle::class)
                selectedVehicleId = vehicle?.id
                showMessage(R.string.activity_add_vehicle_plan_purchased_format, product?.name ?: "", vehicle?.license ?: "")
            }
        }
    }

    /** set up the list view with its layout manager and adapter **/
    private fun setupList() {
        layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    private fun fetchVehicles() {
        vehicleService.listOrdered()
                .lifeCycleResumePause(this)
                .map { vehicles -> vehicles.filter { vehicle -> vehicleIds?.contains(vehicle.id) ?: true } }
                .subscribe({
                    updateVehicleList(it)
                    updateEmptyText(it)
                    updateClubBanner(it)
                }, { defaultErrorHandler(this, it) })
    }

    private fun updateVehicleList(vehicles: List<Vehicle>) {
        adapter.setItems(vehicles)

        // if we find a vehicle matching the selected vehicle id, then we should scroll to this item.
        val selectedIndex = vehicles.indexOfFirst { it.id == selectedVehicleId }
        // indexOfFirst returns -1 when no vehicle matches or the id is null, which leaves the
        // selection and the scroll position alone.
        if (selectedIndex != -1) {
            adapter.setSelectedIndex(selectedIndex)
            // The offset puts the row near mid-screen, below the action bar. Example: a 1920 px
            // window, 24 dp as 72 px and a 168 px action bar give 960 − 72 − 168 = 720 px from the
            // top.
            layoutManager.scrollToPositionWithOffset(selectedIndex, windowHeight() / 2 - dpToPixels(24f) - actionBarHeight())
        }
    }

    private fun updateEmptyText(vehicles: List<Vehicle>) {
        emptyText.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateClubBanner(vehicles: List<Vehicle>) {
        val inflater = LayoutInflater.from(this@SelectVehicleActivity)

        //inflate club banner
        clubBannerContainer.removeAllViews()
        if (advertisesSecondCarSubscription(vehicles)) {
            inflater.inflate(R.layout.view_second_car_subscription_banner, clubBannerContainer, true)
        } else {
            inflater.inflate(R.layout.view_subscription_banner, clubBannerContainer, true).apply {
                findViewById<View>(R.id.club_icon).visibility = if (config.showClubIcon) View.VISIBLE else View.GONE

                val title = getString(R.string.club_title)
                // The title is shown only when the icon is hidden and the string has text;
                // otherwise it keeps the visibility it had when the layout was inflated.
                if (!config.showClubIcon && !title.isBlank()) {
                    findViewById<View>(R.id.club_title).visibility = View.VISIBLE
                }
            }
        }

        // Visibility is decided separately from which banner was inflated, so a banner that was
        // built can still stay hidden.
        clubBannerContainer.visibility = if (showsClubBanner(vehicles)) View.VISIBLE else View.GONE
        // The purchase result comes back under REQUEST_CODE_PURCHASE_PLAN and selects the vehicle
        // the plan was bought for.
        clubBannerContainer.setOnClickListener {
            startActivity(PurchaseProductFragmentActivity::class) {
                requestCode = REQUEST_CODE_PURCHASE_PLAN
                putObjectExtra("site", clubBannerSite)
            }
        }
    }

    private fun showsClubBanner(vehicles: List<Vehicle>): Boolean {
        val numberOfSubscriptions = activeSubscriptionCount(vehicles)
        // Example: 3 vehicles with 1 valid subscription give true; 2 vehicles with both valid give
        // false because the count is above one; no vehicles give 0 > 0, which is false.
        val showsAddVehicleBanner = numberOfSubscriptions <= 1 && vehicles.count() > numberOfSubscriptions
        val siteHasAvailableSubscriptions = siteHasAvailableSubscriptions()

        return showsAddVehicleBanner && siteHasAvailableSubscriptions
    }

    /**
     * A null subscription counts as inactive.
     */
    private fun activeSubscriptionCount(vehicles: List<Vehicle>) = vehicles.count { it.subscription?.isValid ?: false }

    /**
     * The second-car banner needs the config flag, a private-person customer and exactly one
     * active subscription.
     */
    private fun advertisesSecondCarSubscription(vehicles: List<Vehicle>) =
            config.advertiseSecondCarSubscription &&
                    userService.session?.user?.customer?.type == CustomerType.PrivatePerson &&
                    activeSubscriptionCount(vehicles) == 1

    /**
     * A null site or a null list of plan ids yields false, which hides the banner.
     */
    private fun siteHasAvailableSubscriptions() = clubBannerSite?.availablePlanIds?.isNotEmpty() ?: false

    internal fun addVehicle() {
        startActivity(AddVehicleFlowActivity::class) { requestCode = REQUEST_CODE_ADD_VEHICLE }
    }

    /**
     * Checked each time items are set, so the add footer follows the current user.
     */
    internal fun canAddVehicle() = userService.isAdmin

    companion object {
        private const val REQUEST_CODE_ADD_VEHICLE = 1
        private const val REQUEST_CODE_PURCHASE_PLAN = 2
        const val EXTRA_IN_VEHICLE_IDS = "vehicleIds"
        /**
         * Key under which VehicleClickAction returns the chosen vehicle.
         */
        const val EXTRA_OUT_SELECTED_VEHICLE = "selectedVehicle"
        const val EXTRA_IN_CLUB_BANNER_SITE = "clubBannerSite"
        const val EXTRA_IN_SELECTED_VEHICLE_ID = "selectedVehicleId"
    }
}
