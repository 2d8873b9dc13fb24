/*
 * Opens the React Native vehicles screens at a route chosen by the mode intent extra, can pass
 * along a vehicleId, and goes back when the bridge asks.
 */
package com.zennovex.zennovex.react_native.activities

import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges
import com.zennovex.zennovex.reflection.IntentExtra

class VehiclesActivity : ReactNativeActivityBase() {
	enum class Mode {
		List, EditVehicle, EditPlan
	}

	companion object {
		const val EXTRA_IN_VEHICLE_ID = "vehicleId"
		const val EXTRA_IN_MODE = "mode"
	}

	@IntentExtra(EXTRA_IN_VEHICLE_ID, required = false)
	protected var vehicleId: Int? = null

	@IntentExtra(EXTRA_IN_MODE, required = false)
	protected var modeString: String = Mode.List.name

	/**
	 * An unknown name falls back to List: "Foo" gives List, while "EditPlan" leads to the
	 * "SelectPlanView" route.
	 */
	private val mode: Mode by lazy {
		try {
			Mode.valueOf(modeString)
		} catch (e: IllegalArgumentException) {
			Mode.List
		}
	}

	override fun getInitialRouteName(): String
			= when (mode) {
		Mode.List -> "VehiclesView"
		Mode.EditVehicle -> "EditVehicleView"
		Mode.EditPlan -> "SelectPlanView"
	}

	/**
	 * With vehicleId 7 this yields [("vehicleId", 7)]; with no id, the base class's params are
	 * used.
	 */
	override val initialRouteParams: List<Pair<String, Any>>
		get() = vehicleId?.let { listOf("vehicleId" to it) } ?: super.initialRouteParams

	override fun initBridges(bridges: ReactNativeBridges) {
		bridges.vehiclesBridge.onGoBack
				.lifeCycleCreateDestroy(this)
				.subscribe { onBackPressed() }
	}
}
