package com.zennovex.zennovex.fragments.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.databinding.FragmentVehicleListEnhancedBinding
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.utils.TextFormatter
import com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * A list of vehicles to pick one from, with their plans, and an add button for users who may add
 * vehicles. The host gives the vehicles through setItems and reads the pick from selectedItem.
 */
class VehicleListEnhancedFragment : BaseFragment(), OnVehicleClickedListener, OnFooterClickedListener {

    @Inject
    protected lateinit var vm: VehicleListEnhancedViewModel

    @Inject
    protected lateinit var textFormatter: TextFormatter

    @Inject
    protected lateinit var config: Configuration

    /**
     * Set by the host before the fragment is added.
     */
    var showPlan = true

    @DrawableRes
    var backgroundDrawableRes = 0

    var selectedItem: Vehicle? = null
        private set

    private val selectionValid = BehaviorSubject.create(false)

    private lateinit var binding: FragmentVehicleListEnhancedBinding

    fun isVehicleSelectionValidObs(): Observable<Boolean> = selectionValid

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        vm.vehicleClickedListener = this
        vm.footerClickedListener = this
        binding = FragmentVehicleListEnhancedBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.vm = vm
        binding.executePendingBindings()
        if (backgroundDrawableRes != 0) binding.rootLayout.setBackgroundResource(backgroundDrawableRes)
        return binding.root
    }

    /**
     * Replaces the rows. The vehicle picked before stays picked when it is listed again (matched by
     * id); otherwise nothing is picked.
     */
    fun setItems(vehicles: List<Vehicle>) {
        val selected = vehicles.firstOrNull { it.id != null && it.id == selectedItem?.id }
        val rows = vehicles.map { vehicle ->
            SingleVehicleViewModel(vehicle, textFormatter.formatProductNameWithType(vehicle.product), showPlan).apply {
                isSelected.set(vehicle === selected)
            }
        }
        vm.items.clear()
        vm.items.addAll(rows)
        if (userService.canAddVehicles) vm.items.add(ListFooterViewModel(R.string.activity_vehicle_list_add))
        vm.emptyText.set(if (vehicles.isEmpty()) getString(R.string.activity_booking_select_vehicle_empty_text) else "")
        select(selected)
    }

    /**
     * Scrolls the picked vehicle to the given distance in pixels from the top of the list.
     */
    fun scrollToSelectedItem(offset: Int) {
        val index = vm.items.indexOfFirst { it is SingleVehicleViewModel && it.isSelected.get() }
        if (index == -1) return
        (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset)
    }

    override fun onVehicleClicked(vm: SingleVehicleViewModel?) {
        this.vm.items.filterIsInstance<SingleVehicleViewModel>().forEach { it.isSelected.set(it === vm) }
        select(vm?.vehicle)
    }

    override fun onFooterClicked(vm: ListFooterViewModel?) {
        startActivity(AddVehicleFlowActivity::class) {
            putExtra(AddVehicleFlowActivity.EXTRA_IN_JUST_ADD_VEHICLE, true)
        }
    }

    private fun select(vehicle: Vehicle?) {
        selectedItem = vehicle
        selectionValid.onNext(vehicle != null)
    }
}
