/*
 * Lets the user give up a vehicle that holds a subscription, either by moving the subscription to
 * another vehicle or by cancelling it, and in both cases archiving the vehicle. The vehicle
 * arrives as an intent extra. On each resume the ordered vehicle list is loaded, vehicles that
 * already have a subscription are filtered out, and the rest fill a two-type adapter. Tapping a
 * vehicle row, or adding a new vehicle whose result returns through onActivityResult, starts the
 * move flow. Both flows return early while the shared updating subject is true, and both finish
 * with RESULT_OK on success.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.extensions.textView.setCompoundDrawableTint
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.makeAndModel
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog
import java.text.SimpleDateFormat
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

open class RemoveVehicleActivity : BaseActivity() {
    /**
     * Matched in onActivityResult to recognise the result of the add-vehicle flow started by
     * addVehicle.
     */
    protected val REQUEST_CODE_ADD_VEHICLE = 1

    companion object {
        const val EXTRA_IN_VEHICLE = "vehicle"
    }

    @Inject
    protected lateinit var vehicleService: VehicleService
    @Inject
    protected lateinit var operationPermissionService: OperationPermissionService

    @IntentExtra(EXTRA_IN_VEHICLE)
    @Persistent
    protected lateinit var vehicle: Vehicle

    /**
     * Both flows read this to refuse a second start; the move flow sets it through
     * whileSubscribedSetTrue, while the cancel flow sets and clears it by hand.
     */
    private val updating = BehaviorSubject.create(false)
    protected val list: RecyclerView by bindView(R.id.list)
    private val cancelSubscriptionButton: Button by bindView(R.id.cancel_subscription_button)
    private val cancelInfoText: TextView by bindView(R.id.cancel_info)

    override fun createView() {
        setContentView(R.layout.activity_remove_vehicle)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(this)
        // The notice appears only when the subscription has a fixed-term end and reports being
        // inside the fixed term; cancelling is then disabled and the end date is shown in the
        // default locale's date format.
        vehicle.subscription?.fixedTermEnd?.let { fixedTermEnd ->
            if (vehicle.subscription?.isInsideFixedTerm == true) {
                cancelSubscriptionButton.isEnabled = false
                cancelInfoText.visibility = View.VISIBLE
                cancelInfoText.text = String.format(
                    resources.getString(R.string.activity_remove_vehicle_fixed_term_cancel_info),
                    SimpleDateFormat.getDateInstance().format(fixedTermEnd)
                )
            }
        }

        cancelSubscriptionButton.setOnClickListener {
            cancelSubscriptionAndDeleteVehicle()
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every resume, so a vehicle added meanwhile appears; vehicles that
        // already hold a subscription are dropped, leaving only move targets.
        vehicleService.listOrdered()
            .lifeCycleResumePause(this)
            .map { it.filter { !it.hasSubscription } }
            .subscribe({ vehicles ->
                adapter.setItems(vehicles)
                onItemsChanged()
            }, { error ->
                defaultErrorHandler(this, error)
            })

    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .elevation(0)
            .title(R.string.activity_remove_vehicle_title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled child activities are ignored, and a missing data intent or vehicle extra does
        // nothing because of the safe calls.
        if (resultCode != Activity.RESULT_OK) return

        when(requestCode) {
            REQUEST_CODE_ADD_VEHICLE -> data?.getObjectExtra(EXTRA_IN_VEHICLE, Vehicle::class)?.let { newVehicle ->
                moveSubscriptionAndDeleteVehicle(newVehicle)
            }
        }

    }

    /**
     *  Moves the subscription to the target vehicle and archives the old vehicle afterwards
     *
     *  If the target vehicle is payed-as-you-go, its payed-as-you-go plan is cleared as last step
     */
    protected fun moveSubscriptionAndDeleteVehicle(target: Vehicle) {
        // A move or cancel already in progress makes further taps no-ops.
        if (updating.value) return

        // checkNotNull throws IllegalStateException when an id is missing, before any request is
        // made.
        val vehicleId = checkNotNull(vehicle.id)
        val targetVehicleId = checkNotNull(target.id)
        val subscriptionId = checkNotNull(vehicle.subscription?.id)

        /** Update the target vehicle to clear its payed as you go plan */
        val updateTargetVehicle =
            if (target.isPayAsYouGo)
                // The copy keeps components one to four and six and nulls the fifth and the
                // seventh through twelfth; mapping to Unit gives both branches the same type.
                vehicleService.update(
                    target.copy(
                        target.component1(), target.component2(), target.component3(), target.component4(),
                        null, target.component6(), null, null, null, null, null, null
                    )
                ).map {}
            else Observable.just(Unit)

        // The order is: reassign the subscription, then archive the old vehicle, then update the
        // target. Each step waits for the previous one to emit, and an error skips the remaining
        // steps.
        operationPermissionService.changeVehicle(subscriptionId, targetVehicleId)
            .flatMap { vehicleService.archive(vehicleId) }
            .flatMap {
                // update target vehicle as last action
                updateTargetVehicle
            }
            .delayedLoadingDialog(this@RemoveVehicleActivity)
            .lifeCycleResumePause(this)
            .whileSubscribedSetTrue(updating)
            .subscribe({
                finish(Activity.RESULT_OK)
            }, { error ->
                val transformedError = defaultErrorHandler(this, error)
                // Only errors that the default handler classifies as ShowDialog get an extra
                // dialog here.
                if (transformedError?.type == ErrorActionType.ShowDialog) {
                    displayErrorDialog(this, transformedError)
                }
            })
    }

    private fun cancelSubscriptionAndDeleteVehicle() {
        if (updating.value) return

        val vehicleId = checkNotNull(vehicle.id)
        val subscriptionId = checkNotNull(vehicle.subscription?.id)
        // This is held in a var so the success and error callbacks can dismiss the dialog opened
        // in doOnNext.
        var loadingDialog: MaterialDialog? = null

        // Choosing the negative button is filtered out, so no request is sent and updating stays
        // false.
        DialogBuilder(this)
            .title(R.string.activity_remove_vehicle_confirm_dialog_title)
            .content(R.string.activity_remove_vehicle_confirm_dialog_content)
            .positiveText(R.string.common_yes)
            .negativeText(R.string.common_no_thanks)
            .asObservable()
            .filter { it.isPositiveAction() }
            .doOnNext {
                // This is set by hand because this chain has no whileSubscribedSetTrue; both
                // callbacks set it back to false.
                updating.onNext(true)
                loadingDialog = loadingDialog()
            }
            .flatMap {
                // The subscription is cancelled first; the vehicle is archived only after the
                // cancel emits.
                operationPermissionService.cancel(subscriptionId)
            }
            .flatMap {
                vehicleService.archive(vehicleId)
            }
            .lifeCycleResumePause(this)
            .subscribe({
                updating.onNext(false)
                loadingDialog?.dismiss()
                finish(Activity.RESULT_OK)
            }, { error ->
                updating.onNext(false)
                loadingDialog?.dismiss()
                defaultErrorHandler(this, error)
            })

    }

    /**
     * Adapter setup
     */

    protected open fun onItemsChanged() {}

    /**
     * Every setItems appends the -1 marker, so the add row is always last, even for an empty list.
     * For example, two vehicles give three rows, and each row's type is chosen by comparing it
     * with the marker.
     */
    protected open val adapter = adapter<Any, Any?> {
        // marker item for the add button row
        val listSectionPosition = -1

        onSetItems { items -> items + listSectionPosition }
        simpleItemType {
            layout(R.layout.list_item_vehicle)
            matches { it != listSectionPosition }
            onBind {
                textView(R.id.license_number).text = getString(R.string.fragment_vehicle_list_item_licenseplate, (item as Vehicle).license)
                textView(R.id.make_model).text = (item as Vehicle).makeAndModel
            }
            // Tapping a vehicle starts the move immediately, with no confirmation dialog.
            onClick { moveSubscriptionAndDeleteVehicle(item as Vehicle) }
        }
        simpleItemType {
            layout(R.layout.list_footer_add_item)
            matches { it == listSectionPosition }
            onBind {
                // One colour is used for both the button text and the tint of its drawables.
                val addButtonTextColor = ContextCompat.getColor(this@RemoveVehicleActivity, R.color.colorRemoveVehicleBackgroundText)

                button(R.id.add_button).text = this@RemoveVehicleActivity.getString(R.string.activity_vehicle_list_add)
                button(R.id.add_button).setTextColor(addButtonTextColor)
                button(R.id.add_button).setCompoundDrawableTint(addButtonTextColor)

                button(R.id.add_button).setOnClickListener {
                    addVehicle()
                }
            }
        }
    }

    protected open fun addVehicle() {
        // The flow is started for a result with the justAddVehicle flag; the created vehicle comes
        // back in onActivityResult under EXTRA_IN_VEHICLE.
        startActivity(AddVehicleFlowActivity::class) {
            forResult(REQUEST_CODE_ADD_VEHICLE)
            putExtra("justAddVehicle", true)
        }
    }

}
