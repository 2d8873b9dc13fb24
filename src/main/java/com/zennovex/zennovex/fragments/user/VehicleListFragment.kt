/*
 * Shows the vehicles from VehicleManager as a list inside a site details page and reloads them
 * each time the fragment resumes. The loaded view models go to a generic adapter, which can add an
 * add-button footer row after them. Tapping a vehicle or that footer starts AddVehicleFlowActivity
 * for a result, and onActivityResult turns the returned vehicle extra into a message. Subclasses
 * can replace the adapter, setupList and onVehiclesChanged to change the rows or how they are
 * filled.
 */
package com.zennovex.zennovex.fragments.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.site.SiteDetailsFragment
import com.zennovex.zennovex.fragments.site.SiteIntegrationColors
import com.zennovex.zennovex.managers.VehicleManager
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.user.VehicleListItemViewModel
import javax.inject.Inject

open class VehicleListFragment : SiteDetailsFragment() {

    @Inject
    protected lateinit var config: Configuration

    @Inject
    protected lateinit var vehicleManager: VehicleManager

    /**
     * Request codes tell onActivityResult which launch a result belongs to, adding a new vehicle
     * or opening an existing one.
     */
    protected val REQUEST_CODE_ADD_VEHICLE = 1
    protected val REQUEST_CODE_MANAGE_VEHICLE = 2

    protected val emptyText by bindView<View>(this, R.id.empty_text)

    private val list by bindView<RecyclerView>(this, R.id.list)

    /**
     * Rows are typed Any because vehicle view models and the Unit footer share one list; with two
     * vehicles and adding allowed, setItems yields three rows with the footer last.
     */
    protected open val adapter = adapter<Any, Any?> {
        // the add button row follows the vehicles when adding is allowed
        onSetItems { items -> if (canAddVehicles()) items + Unit else items }

        /*
         * VEHICLE
         */
        simpleItemType<VehicleListItemViewModel>(R.layout.list_item_vehicle) {
            onBind {
                // The casts are needed because the bound item is typed Any even though this row
                // type only receives VehicleListItemViewModel.
                textView(R.id.license_number).text = getString(R.string.fragment_vehicle_list_item_licenseplate, (item as VehicleListItemViewModel).licensePlate)
                textView(R.id.plan).text = (item as VehicleListItemViewModel).getPlanName(requireContext())
                textView(R.id.make_model).text = (item as VehicleListItemViewModel).makeAndModel
                textView(R.id.year_color).text = (item as VehicleListItemViewModel).yearAndColor
                // The country shows only when config.showVehicleCountry is set; otherwise, or when
                // it is null, the text is set to empty so a reused row never keeps an earlier
                // vehicle's country.
                textView(R.id.country).text = (if (config.showVehicleCountry) (item as VehicleListItemViewModel).country else null) ?: ""
            }
            // AddVehicleFlowActivity opens the vehicle for editing, or read only for users who
            // may not edit it.
            onClick { manageVehicle((item as VehicleListItemViewModel).vehicle) }
        }

        simpleItemType<Unit>(R.layout.list_footer_add_item) {
            onBind {
                button(R.id.add_button).setOnClickListener { addVehicle() }
                button(R.id.add_button).text = getString(R.string.activity_add_vehicle_add)
            }
        }
    }

    override val siteIntegrationColors = SiteIntegrationColors(R.color.colorVehicleListBackground, R.color.colorVehicleListPageIndicatorActive, R.color.colorVehicleListPageIndicatorInactive)
    override val scrollableViewId = R.id.list

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_vehicle_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume reloads the list after returning from AddVehicleFlowActivity,
        // so added, edited or deleted vehicles appear without any handling in onActivityResult.
        vehicleManager.fetchVehicles()
                .lifeCycleResumePause(this)
                .subscribe(
                        { vehicles -> onVehiclesChanged(vehicles!!) },
                        { error -> defaultErrorHandler(baseActivity, error) }
                )
    }

    protected open fun onVehiclesChanged(vehicles: List<VehicleListItemViewModel>) {
        adapter.setItems(vehicles)
        // Emptiness is judged on the vehicle list, not the adapter rows, so the footer row does
        // not hide the empty text.
        emptyText.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled flows show no message.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_ADD_VEHICLE) {
            // Without a returned vehicle extra the message is formatted with an empty license.
            var vehicle = if (data != null) data.getObjectExtra("vehicle", Vehicle::class) else null
            showMessage(R.string.activity_add_vehicle_added_format, vehicle?.license ?: "")
        } else if (requestCode == REQUEST_CODE_MANAGE_VEHICLE) {
            var vehicle = if (data != null) data.getObjectExtra("vehicle", Vehicle::class) else null
            // A manage result only produces a message when the vehicleDeleted flag is true; plain
            // edits show nothing here.
            if (data != null && data.getBooleanExtra("vehicleDeleted", false)) {
                showMessage(R.string.activity_manage_vehicle_deleted_format, vehicle?.license ?: "")
            }
        }
    }

    protected open fun setupList() {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    protected fun addVehicle() {
        startActivity(AddVehicleFlowActivity::class) { forResult(REQUEST_CODE_ADD_VEHICLE) }
    }

    protected fun manageVehicle(vehicle: Vehicle) {
        startActivity(AddVehicleFlowActivity::class) {
            forResult(REQUEST_CODE_MANAGE_VEHICLE)
            putObjectExtra("vehicle", vehicle)
        }
    }

    /**
     * Read each time the adapter's items are set, so the footer follows the current value of
     * userService.canAddVehicles.
     */
    protected fun canAddVehicles() = userService.canAddVehicles

    protected fun canManageVehicles() = userService.canManageVehicles
}
