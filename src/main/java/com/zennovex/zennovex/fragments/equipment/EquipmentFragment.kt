/*
 * Shows one piece of equipment at a site and lets the user choose a vehicle and an operation
 * option, follow the equipment's live state, and start an operation with a slider. Each onResume
 * subscribes to a chain of subjects: the vehicle list picks a selected vehicle, that vehicle
 * fetches the options, and the options pick a selected option. A combineLatest of selected
 * vehicle, selected option and the socket state feeds nextState, which maps the inputs to a
 * private State. setState then redraws translations, visibility, the message banner, the warning
 * timer and the slider. Child screens return through onActivityResult, which writes the persistent
 * fields that the next resume reads back as preferred selections.
 */
package com.zennovex.zennovex.fragments.equipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity
import com.zennovex.zennovex.activities.equipment.EquipmentWarningActivity
import com.zennovex.zennovex.activities.equipment.OperationActivity
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.extensions.animation.setEndListener
import com.zennovex.zennovex.extensions.context.vibrate
import com.zennovex.zennovex.extensions.intent.getObjectExtraOrNull
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.site.SiteDetailsFragment
import com.zennovex.zennovex.fragments.site.SiteIntegrationColors
import com.zennovex.zennovex.models.Duration
import com.zennovex.zennovex.models.Equipment
import com.zennovex.zennovex.models.EquipmentControllerState
import com.zennovex.zennovex.models.EquipmentState
import com.zennovex.zennovex.models.EquipmentStateModel
import com.zennovex.zennovex.models.OperationOption
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.VehicleRecognitionType
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog
import com.zennovex.zennovex.views.SlideToUnlockView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

open class EquipmentFragment : SiteDetailsFragment() {

    @Persistent lateinit var service: Service
    @Persistent lateinit var equipment: Equipment
    @Persistent var backgroundColor: Int? = null
    @Persistent lateinit var site: Site

    /**
     * Kept in step by the selectedVehicleSubject subscriber and by onActivityResult.
     * onVehiclesChanged prefers this vehicle when a new list arrives.
     */
    @Persistent internal var selectedVehicle: Vehicle? = null
    /**
     * Written by the selectedOptionSubject subscriber and by the option-picker result.
     * onOptionsChanged looks up its id first when options reload.
     */
    @Persistent internal var selectedOption: OperationOption? = null

    /**
     * Holds the last list from vehiclesSubject. doSelectVehicle, updateSelectVehicleButton,
     * couldBeDriver, nextState's vehicle switch and setMessage all read it.
     */
    private var vehicles: List<Vehicle> = emptyList()

    /**
     * A PublishSubject, so values pushed while nobody is subscribed are lost. The onResume
     * subscribers must exist before fetchVehicles starts the chain. It is also one of the three
     * inputs of the combineLatest in onResume.
     */
    private val selectedVehicleSubject = PublishSubject.create<Vehicle?>()
    /**
     * Extra key read from the REQUEST_CODE_SELECT_VEHICLE result. A subclass that overrides
     * doSelectVehicle(Int?) can change it to match its own picker.
     */
    protected open val selectedVehicleResponseKey = "selectedVehicle"
    /**
     * An empty string instead of null lets the TextView fall back to the hint set in
     * updateSelectVehicleButton.
     */
    protected open fun getVehicleButtonText(vehicle: Vehicle?): String {
        return vehicle?.license ?: ""
    }
    /**
     * The result comes back in onActivityResult under REQUEST_CODE_SELECT_VEHICLE. The current id
     * is passed so the picker can mark it.
     */
    protected open fun doSelectVehicle(currentVehicleId: Int?) = startActivity(SelectVehicleActivity::class) {
        forResult(REQUEST_CODE_SELECT_VEHICLE)
        putExtra(SelectVehicleActivity.EXTRA_IN_SELECTED_VEHICLE_ID, currentVehicleId)
        putObjectExtra(SelectVehicleActivity.EXTRA_IN_CLUB_BANNER_SITE, site)
    }
    /**
     * The created vehicle comes back under REQUEST_CODE_CREATE_VEHICLE in the "vehicle" extra.
     */
    protected open fun doAddVehicle() = startActivity(AddVehicleFlowActivity::class) {
        forResult(REQUEST_CODE_CREATE_VEHICLE)
    }

    private val selectedOptionSubject = PublishSubject.create<OperationOption?>()
    private val vehiclesSubject = PublishSubject.create<List<Vehicle>>()
    /**
     * A BehaviorSubject, so getEmptyOptionText can read the last list through value. A new
     * subscriber in onResume also gets that list again at once.
     */
    private val optionsSubject = BehaviorSubject.create<List<OperationOption>>()

    @Inject protected lateinit var equipmentStateService: EquipmentStateService
    @Inject protected lateinit var config: Configuration
    @Inject protected lateinit var operationService: OperationService
    @Inject protected lateinit var vehicleService: VehicleService
    @Inject protected lateinit var pref: Preferences

    internal val message by bindView<TextView>(R.id.message)
    private val messageIcon by bindView<ImageView>(R.id.message_icon)
    private val messageTitle by bindView<TextView>(R.id.message_title)
    private val messageContainer by bindView<View>(R.id.message_container)

    private val washInfoContainer by bindView<View>(R.id.wash_info)
    private val selectVehicleButton by bindView<View>(R.id.select_vehicle_button)
    private val selectVehicleButtonValue by bindView<TextView>(R.id.select_vehicle_button_value)
    private val selectOptionButton by bindView<View>(R.id.select_option_button)
    private val selectOptionButtonValue by bindView<TextView>(R.id.selection_option_button_value)
    private val unavailableContainer by bindView<View>(R.id.unavailable_container)
    private val startSlider by bindView<SlideToUnlockView>(R.id.start_slider)
    private val price by bindView<TextView>(R.id.price)
    private val vat by bindView<TextView>(R.id.vat)

    /**
     * Used only to delay warningConfirmationRunnable. onPause removes the pending post.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * The interval that refreshes the message text every second. Each message() call cancels it
     * and creates a new one only when a text updater is given.
     */
    private var messageUpdateTimer: Subscription? = null
    /**
     * Set when OperationActivity is launched and cleared on resume. This stops nextState's
     * auto-start branch from opening the operation screen again for every socket update.
     */
    private var userOperationInProgress = false

    /**
     * Drops a pending warning screen so it cannot open after the fragment has left the foreground.
     */
    override fun onPause() {
        super.onPause()
        mainThreadHandler.removeCallbacks(warningConfirmationRunnable)
    }

    /**
     * Three paths. If vehicles exist and recognition is Client, the camera recognizer opens. If
     * vehicles exist otherwise, the vehicle picker opens with the current id. If no vehicles
     * exist, the add-vehicle flow opens.
     */
    private fun doSelectVehicle() {
        if (vehicles.isNotEmpty()) {
            if (equipment.vehicleRecognitionType == VehicleRecognitionType.Client)
                startAlprRecognizerActivity()
            else
                doSelectVehicle(selectedVehicle?.id)
        } else {
            doAddVehicle()
        }
    }

    /**
     * Becomes true only on a RESULT_OK from the warning screen. Nothing in this class sets it back
     * to false, so it stays confirmed for the fragment's lifetime.
     */
    private var equipmentWarningConfirmed = false

    /**
     * All three conditions must hold: the equipment allows a warning, the user has not confirmed
     * it yet, and this user's state is Free. A null userState gives false.
     */
    private fun stateRequiresEquipmentWarning(userState: EquipmentStateModel?): Boolean {
        return equipment.canShowOperationWarning
                && !equipmentWarningConfirmed
                && userState?.state == EquipmentState.Free
    }

    /**
     * Reset to NotInitialized on every resume, so the first state computed after a resume always
     * counts as a change and redraws the whole UI.
     */
    private var currentState = State.NotInitialized

    /**
     * Redraws only on a real change, so repeated socket updates in the same state do not restart
     * animations or post the warning again. The vehicle button's enabled flag is still refreshed
     * on every call.
     */
    private fun setState(state: State, equipmentState: EquipmentControllerState) {
        if (state != currentState) {
            currentState = state
            setTranslations(state, animate = true)
            setOptionButtons(state)
            setUnavailableUiAlpha(state, animate = true)
            setMessage(state, equipmentState, animate = true)
            checkEquipmentWarningStatus(state)
            updateStartSlider(state)
        }
        selectVehicleButton.isEnabled = stateAllowsVehicleSelection(state)
    }

    /**
     * Does nothing when the equipment has no warning text or only blank text. On return, RESULT_OK
     * sets equipmentWarningConfirmed and RESULT_CANCELED finishes the host activity.
     */
    private val warningConfirmationRunnable = Runnable {
        val equipmentWarningMessage = equipment.startOperationWarningMessage
        if (equipmentWarningMessage.isNullOrBlank()) return@Runnable
        startActivity(EquipmentWarningActivity::class) {
            forResult(REQUEST_CODE_WARNING_CONFIRMATION)
            putExtra("equipmentWarningMessage", equipmentWarningMessage)
        }
    }

    /**
     * Posted 2500 ms after entering the waiting state. The delay is cancelled if the fragment
     * pauses first.
     */
    private fun checkEquipmentWarningStatus(state: State) {
        if (state == State.WaitingForEquipmentWarningConfirmation) {
            mainThreadHandler.postDelayed(warningConfirmationRunnable, 2500)
        }
    }

    private fun updateStartSlider(state: State) {
        // INVISIBLE rather than GONE keeps the slider's space in the layout. setTranslations
        // measures from startSlider.top.
        startSlider.visibility = if (state == State.CanStartOperation) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Vehicle choice is locked only while the user is about to start, that is, waiting for the
     * warning or able to start. Recognition type None unlocks it. For example, AlprCamera in
     * CanStartOperation gives false, and None in the same state gives true.
     */
    private fun stateAllowsVehicleSelection(state: State): Boolean {
        return (state != State.WaitingForEquipmentWarningConfirmation && state != State.CanStartOperation)
                || equipment.vehicleRecognitionType == VehicleRecognitionType.None
    }

    /**
     * States computed by nextState. NotInitialized only marks "nothing drawn since resume", and
     * the Occupied branch of nextState checks it before showing the warning.
     */
    private enum class State {
        NotInitialized,
        NotConfigured,
        NoCarOrOptionSelected,
        EquipmentOccupied,
        EquipmentStarted,
        EquipmentFree,
        EquipmentOffline,
        WaitingForLicensePlate,
        WaitingForEquipmentWarningConfirmation,
        CanStartOperation
    }

    /**
     * Short text goes on the option button and long text goes in the price field.
     */
    private enum class TextLength {
        Short,
        Long
    }

    override val scrollableViewId: Int = 0

    override val siteIntegrationColors = SiteIntegrationColors(
        R.color.colorEquipmentBackground,
        R.color.colorEquipmentPageIndicatorActive,
        R.color.colorEquipmentPageIndicatorInactive
    )

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_equipment, container, false)
    }

    /**
     * Listeners are set here once per view. The subjects they affect are subscribed later, in
     * onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectVehicleButton.setOnClickListener {
            doSelectVehicle()
        }

        selectOptionButton.setOnClickListener {
            // When a vehicle is required, options depend on it, so the picker does not open until
            // one is selected.
            if (service.vehicleNeeded && selectedVehicle === null)
                return@setOnClickListener
            startActivity(SelectOperationOptionActivity::class) {
                forResult(REQUEST_CODE_SELECT_OPTION)
                putExtra(SelectOperationOptionActivity.EXTRA_IN_EQUIPMENT_ID, equipment.id)
                putObjectExtra(SelectOperationOptionActivity.EXTRA_IN_VEHICLE, selectedVehicle)
                putExtra(SelectOperationOptionActivity.EXTRA_IN_SELECTED_OPTION_ID, selectedOption?.id)
                putObjectExtra(SelectOperationOptionActivity.EXTRA_IN_CLUB_BANNER_SITE, site)
            }
        }

        // A persisted colour overrides the layout background. Null keeps the layout's own colour.
        backgroundColor?.let { view.setBackgroundColor(it) }

        // Shown only when the service needs a vehicle. GONE also frees its layout space.
        selectVehicleButton.visibility = if (service.vehicleNeeded) View.VISIBLE else View.GONE // Hide if not needed
    }

    /**
     * Returns the "cannot purchase" text only for non-admins whose last options list is empty.
     * Before any list arrives, value is null, so `null?.isEmpty() == true` is false and the result
     * is null. Admins always get null.
     */
    private fun getEmptyOptionText(length: TextLength): String? =
            if (!userService.isAdmin) {
                if (optionsSubject.value?.isEmpty() == true) {
                    when (length) {
                        EquipmentFragment.TextLength.Short -> getString(R.string.fragment_equipment_customer_cannot_purchase_short)
                        EquipmentFragment.TextLength.Long -> getString(R.string.fragment_equipment_customer_cannot_purchase_long)
                    }
                } else {
                    null
                }
            } else {
                null
            }

    /**
     * Writes only the persistent fields, not the subjects. A fragment's onResume runs after this
     * callback, and there fetchVehicles and onOptionsChanged use the fields as the preferred
     * selection. The first branch takes every RESULT_OK, so the operation screen's error extras
     * are read here only for other result codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectedVehicle: Vehicle? = null
        var selectedOption: OperationOption? = null
        when {
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_SELECT_VEHICLE -> {
                    // Saving the id makes the next fresh start preselect this vehicle through
                    // pref.previousVehicleId in onVehiclesChanged.
                    selectedVehicle = data?.getObjectExtraOrNull(selectedVehicleResponseKey, Vehicle::class)
                    this.selectedVehicle = selectedVehicle
                    selectedVehicle?.let {
                        it.id?.let { id -> pref.previousVehicleId = id }
                    }
                }
                REQUEST_CODE_CREATE_VEHICLE -> {
                    // With Client recognition a newly created vehicle is not selected here. The
                    // vehicle is chosen through plate recognition instead.
                    if (equipment.vehicleRecognitionType != VehicleRecognitionType.Client) {
                        selectedVehicle = data?.getObjectExtraOrNull("vehicle", Vehicle::class)
                        this.selectedVehicle = selectedVehicle
                        selectedVehicle?.let {
                            it.id?.let { id -> pref.previousVehicleId = id }
                        }
                    }
                }
                REQUEST_CODE_SELECT_OPTION -> {
                    selectedOption = data?.getObjectExtraOrNull("selectedOption", OperationOption::class)
                    this.selectedOption = selectedOption
                    selectedOption?.let {
                        pref.previousOperationOptionId = it.id
                    }
                }
                // A recognized vehicle becomes the selection but, unlike a picked vehicle, is not
                // saved as the previous vehicle id.
                REQUEST_CODE_RECOGNIZE_PLATE -> {
                    selectedVehicle = data?.getObjectExtraOrNull("recognizedVehicle", Vehicle::class)
                    this.selectedVehicle = selectedVehicle
                }
                REQUEST_CODE_WARNING_CONFIRMATION -> {
                    equipmentWarningConfirmed = true
                }
            }
            requestCode == REQUEST_CODE_START_OPERATION -> {
                data?.getStringExtra("errorMessage")?.let(this::showError)

                data?.getStringExtra("errorJson")?.let { rawErrorJson ->
                    try {
                        // The raw extra is parsed into a JsonObject, and errorCode falls back to
                        // 402 when the extra is absent. Only a ShowDialog action shows anything. A
                        // parse or handler failure is swallowed by the catch below.
                        val onError = defaultErrorHandler(baseActivity, JsonParser.parseString(rawErrorJson).asJsonObject, data.getIntExtra("errorCode", 402))
                        when (onError?.type) {
                            ErrorActionType.ShowDialog -> displayErrorDialog(baseActivity, onError)
                            else -> {}
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }

            // Cancelling the warning closes the host activity, so the equipment cannot be used
            // without confirming.
            resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_CODE_WARNING_CONFIRMATION -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * Resetting both flags makes the first combined emission redraw everything and re-enables the
     * auto-start check. All subscriptions are made before fetchVehicles, so its result reaches
     * every subscriber.
     */
    override fun onResume() {
        super.onResume()
        currentState = State.NotInitialized
        userOperationInProgress = false
        vehiclesSubject
                .lifeCycleResumePause(this)
                .subscribe({
                    // The field is set before onVehiclesChanged runs, so the selection subscribers
                    // that fire from it see the new list.
                    vehicles = it
                    onVehiclesChanged(it)
                })

        optionsSubject
                .lifeCycleResumePause(this)
                .subscribe({
                    onOptionsChanged(it)
                })

        // A second subscriber on the same list. The option button is hidden only when a vehicle is
        // required and the user has none.
        vehiclesSubject.lifeCycleResumePause(this).subscribe({
            selectOptionButton.visibility = if (service.vehicleNeeded && it.isEmpty()) View.INVISIBLE else View.VISIBLE
        })

        selectedVehicleSubject
                .lifeCycleResumePause(this)
                .subscribe({
                    // Selecting a vehicle always reloads the options, which then reselects an
                    // option through onOptionsChanged.
                    selectedVehicle = it
                    updateSelectVehicleButton(it)
                    fetchOptions(it)
                })

        selectedOptionSubject
                .lifeCycleResumePause(this)
                .subscribe({
                    selectedOption = it
                    updateSelectOptionButton(it)
                    updatePrice()
                })

        // The filter checks currentState when the slide happens, so a slide completed in any other
        // state is ignored.
        startSlider
                .getObservable()
                .filter { currentState == State.CanStartOperation }
                .lifeCycleResumePause(this)
                .subscribe({
                    startOperation(false)
                })

        // combineLatest emits only after all three sources have emitted at least once since
        // subscribing. Until then the UI keeps its previous look. All the work is done in the
        // combiner, so the subscriber only handles errors.
        Observable
                .combineLatest(selectedVehicleSubject, selectedOptionSubject, equipmentStateService.listenState(equipment.id)) { vehicle, option, equipmentState ->
                    Timber.d("equipment-state-changed (socket) %s", equipmentState)
                    nextState(vehicle, option, equipmentState!!)
                }
                .lifeCycleResumePause(this)
                .subscribe({}, { defaultErrorHandler(baseActivity, it) })

        fetchVehicles()
    }

    /**
     * Picks a text from the selected option. With a price, the formatted amount and a VAT note are
     * shown. Without a price, the remaining-wash count is shown. With neither, the long empty text
     * and the product name with type are shown.
     */
    private fun updatePrice() {
        val numberFormatter = selectedOption?.product?.moneyFormatter()
        val price = selectedOption?.priceForShowing(config)
        // A missing option or permission counts as 0 washes left.
        val quantityLeft = selectedOption?.permission?.quantityLeft ?: 0

        this.price.text = when {
            price != null -> numberFormatter?.format(price)
            // If the singular resource is empty, the plural format is used with 1.
            quantityLeft == 1 -> (getString(R.string.fragment_equipment_washes_left_one)).let { if (it.isEmpty()) getString(R.string.fragment_equipment_washes_left, 1) else it }
            // For example, quantityLeft = 3 formats fragment_equipment_washes_left with 3.
            quantityLeft > 1 -> getString(R.string.fragment_equipment_washes_left, selectedOption?.permission?.quantityLeft!!)
            else -> getEmptyOptionText(TextLength.Long)
        }

        this.vat.text = when {
            // The tax text depends only on config.pricesWithoutTax, not on the option.
            price != null -> getString(if (config.pricesWithoutTax) R.string.fragment_equipment_vat_not_included else R.string.fragment_equipment_vat_included)
            else -> selectedOption?.product?.let { it.getNameWithType(requireContext()) }
        }
    }

    /**
     * In NotInitialized, NotConfigured and EquipmentOffline, the buttons, price and VAT move up by
     * vat.bottom, and the slider moves down by the fragment height minus its top, which places its
     * top edge at the fragment's bottom. For example, with vat.bottom = 400 each of the four moves
     * to -400. All other states return them to 0.
     */
    private fun setTranslations(state: State, animate: Boolean) = when (state) {
        State.NotInitialized,
        State.NotConfigured,
        State.EquipmentOffline -> {
            translateY(selectVehicleButton, -vat.bottom, animate)
            translateY(selectOptionButton, -vat.bottom, animate)
            translateY(price, -vat.bottom, animate)
            translateY(vat, -vat.bottom, animate)
            translateY(startSlider, (view?.height ?: 0) - startSlider.top, animate)
        }
        else -> {
            translateY(selectVehicleButton, 0, animate)
            translateY(selectOptionButton, 0, animate)
            translateY(price, 0, animate)
            translateY(vat, 0, animate)
            translateY(startSlider, 0, animate)
        }
    }

    /**
     * Uses the same three states as setTranslations. INVISIBLE keeps the layout unchanged.
     */
    private fun setOptionButtons(state: State) {
        // Hide if needed
        washInfoContainer.visibility = when (state) {
            EquipmentFragment.State.NotInitialized,
            EquipmentFragment.State.NotConfigured,
            EquipmentFragment.State.EquipmentOffline ->
                View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * The unavailable overlay is fully opaque only in EquipmentOffline and transparent otherwise.
     */
    private fun setUnavailableUiAlpha(state: State, animate: Boolean) {
        if (state == State.EquipmentOffline) {
            alpha(unavailableContainer, 1f, animate)
        } else {
            alpha(unavailableContainer, 0f, animate)
        }
    }

    /**
     * Called with false from the slider and with true from nextState's auto-start branch. When
     * true, no option id is sent and noStartOperation is set.
     */
    private fun startOperation(operationAlreadyStarted: Boolean) {
        userOperationInProgress = true
        startActivity(OperationActivity::class) {
            forResult(REQUEST_CODE_START_OPERATION)
            putObjectExtra("service", service)
            putObjectExtra("equipment", equipment)
            if (!operationAlreadyStarted) {
                putExtra("operation", selectedOption?.id)
            }
            putObjectExtra("vehicle", selectedVehicle)
            putExtra("noStartOperation", operationAlreadyStarted)
            enterTransition(Transition.FadeIn)
            exitTransition(Transition.StayPut)
        }
    }

    /**
     * take(1) uses only the first list. When no vehicle is needed, an empty list is emitted
     * instead, so the rest of the chain still runs with a null vehicle.
     */
    private fun fetchVehicles() {
        if (service.vehicleNeeded) {
            vehicleService
                    .list()
                    .take(1)
                    .lifeCycleResumePause(this)
                    .subscribe({
                        vehiclesSubject.onNext(it)
                    }, { defaultErrorHandler(baseActivity, it) })

        } else {
            vehiclesSubject.onNext(listOf())
        }
    }

    /**
     * Prefers the currently selected option's id, then the saved previous id. For example, with no
     * selection and a saved id of 12, the option with id 12 is chosen if present. If none matches
     * and the config flag is on, the first option with a permission is used. Null may be emitted,
     * and that blocks the start in nextState.
     */
    private fun onOptionsChanged(options: List<OperationOption>) {
        val optionId = selectedOption?.id ?: pref.previousOperationOptionId

        var newSelectedOption: OperationOption? = when (optionId) {
            null -> null
            else -> options.firstOrNull { it.id == optionId }
        }

        if (config.selectCheapestOperationOption && newSelectedOption === null)
            newSelectedOption = options.firstOrNull { it.permission != null }

        selectedOptionSubject.onNext(newSelectedOption)
    }

    /**
     * Cases in order. An empty list gives null. A current selection is kept by id, or falls back
     * to the first vehicle. Non-Client recognition uses the saved previous id, or falls back to
     * the first vehicle. Client recognition with nothing selected gives null, so the plate must be
     * recognized first.
     */
    private fun onVehiclesChanged(vehicles: List<Vehicle>) {
        when {
            vehicles.isEmpty() ->
                selectedVehicleSubject.onNext(null)
            selectedVehicle != null ->
                selectedVehicleSubject.onNext(vehicles.firstOrNull { it.id == selectedVehicle?.id } ?: vehicles[0])
            equipment.vehicleRecognitionType != VehicleRecognitionType.Client -> {
                val previousVehicleId = pref.previousVehicleId
                selectedVehicleSubject.onNext(vehicles.firstOrNull { it.id == previousVehicleId } ?: vehicles[0])
            }
            else ->
                selectedVehicleSubject.onNext(null)
        }
    }

    /**
     * When a vehicle is required but none has an id, an empty list is emitted without a request.
     * For non-admins, getEmptyOptionText then shows the "cannot purchase" text.
     */
    private fun fetchOptions(selectedVehicle: Vehicle?) {
        val vehicleId = selectedVehicle?.id
        if (service.vehicleNeeded && vehicleId == null) {
            optionsSubject.onNext(listOf())
        } else {
            operationService
                    .listOptions(equipment.id, vehicleId)
                    .take(1)
                    .lifeCycleResumePause(this)
                    .subscribe({
                        optionsSubject.onNext(it)
                    }, { defaultErrorHandler(baseActivity, it) })

        }
    }

    /**
     * With vehicles and Client recognition, the hint prompts for plate recognition in the
     * highlight colour. With vehicles otherwise, it uses the normal text colour. With no vehicles,
     * the selection hint uses the highlight colour.
     */
    private fun updateSelectVehicleButton(vehicle: Vehicle?) {
        selectVehicleButtonValue.text = getVehicleButtonText(vehicle)
        when {
            vehicles.isNotEmpty() -> {
                if (equipment.vehicleRecognitionType == VehicleRecognitionType.Client) {
                    selectVehicleButtonValue.setHint(R.string.fragment_equipment_select_vehicle_button_alpr_placeholder)
                    selectVehicleButtonValue.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.button_equipment_highlight_text_color))
                } else {
                    selectVehicleButtonValue.setHint(R.string.fragment_equipment_select_vehicle_button_placeholder)
                    selectVehicleButtonValue.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.button_equipment_text_color))
                }
            }
            else -> {
                selectVehicleButtonValue.setHint(R.string.fragment_equipment_select_vehicle_button_placeholder)
                selectVehicleButtonValue.setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.button_equipment_highlight_text_color))
            }
        }
    }

    /**
     * A null option shows the short empty text, or null for admins and when no list has arrived.
     */
    private fun updateSelectOptionButton(option: OperationOption?) {
        selectOptionButtonValue.text = option?.name ?: getEmptyOptionText(TextLength.Short)
    }

    /**
     * Maps the socket state, the selection and this user's state to a State. It can also open the
     * operation screen or switch the vehicle instead of changing state.
     */
    private fun nextState(recognizedVehicle: Vehicle?, selectedOption: OperationOption?, equipmentState: EquipmentControllerState) {
        val status = equipmentState.defaultState.state
        val userState = equipmentState.userState(userService.session)
        val userStateMeta = userState?.metadata
        // Falls back to -1 when the metadata or its vehicle id is null. couldBeDriver then matches
        // only a vehicle whose id is -1.
        val userRecognizedVehicleId = userStateMeta?.vehicleId ?: -1

        when (status) {
            EquipmentState.Offline,
            EquipmentState.Error -> {
                setState(State.EquipmentOffline, equipmentState)
            }
            EquipmentState.NotConfigured -> {
                setState(State.NotConfigured, equipmentState)
            }
            else -> {
                // Opens the operation screen with operationAlreadyStarted when the equipment is
                // Occupied, this user has a non-Free state, no launch is in progress, and the
                // equipment's vehicle id is one of the user's vehicles. It returns before any
                // state is drawn.
                if (status == EquipmentState.Occupied && userState != null && userState.state != EquipmentState.Free &&
                        !userOperationInProgress && couldBeDriver(userRecognizedVehicleId)
                ) {
                    startOperation(true)
                    return
                }
                // Evaluates as (vehicleNeeded && no vehicle) || no option. For example, a service
                // without vehicles but with a null option still gives NoCarOrOptionSelected.
                if (service.vehicleNeeded && recognizedVehicle == null || selectedOption == null) {
                    setState(State.NoCarOrOptionSelected, equipmentState)
                    return
                }
                when (status) {
                    EquipmentState.DriveIn,
                    EquipmentState.DriveOut,
                    EquipmentState.Starting -> {
                        setState(State.EquipmentOccupied, equipmentState)
                    }
                    EquipmentState.Free -> {
                        // AlprCamera and Client recognition both wait for a plate. Only None can
                        // go straight to the warning or to the start.
                        val state = when (equipment.vehicleRecognitionType) {
                            VehicleRecognitionType.AlprCamera -> State.WaitingForLicensePlate
                            VehicleRecognitionType.Client -> State.WaitingForLicensePlate
                            VehicleRecognitionType.None ->
                                if (stateRequiresEquipmentWarning(userState)) {
                                    State.WaitingForEquipmentWarningConfirmation
                                } else {
                                    State.CanStartOperation
                                }
                        }

                        setState(state, equipmentState)
                    }
                    EquipmentState.Occupied -> {
                        // The warning is shown here only after a first state has been drawn since
                        // resume.
                        if (currentState != State.NotInitialized && stateRequiresEquipmentWarning(userState)) {
                            setState(State.WaitingForEquipmentWarningConfirmation, equipmentState)
                        } else if (userState?.state == EquipmentState.Free && recognizedVehicle != null) {
                            val recognizedVehicleId = recognizedVehicle.id
                            // For example, selected vehicle 7 while the equipment recognized 9:
                            // vehicle 9 is pushed into selectedVehicleSubject if the user owns it,
                            // which reloads the options and runs nextState again. If 9 is not in
                            // the list, nothing changes.
                            if (recognizedVehicleId == null || recognizedVehicleId != userRecognizedVehicleId) {
                                // Switch to the vehicle the equipment recognized for this user
                                vehicles.firstOrNull { it.id == userRecognizedVehicleId }?.let {
                                    selectedVehicleSubject.onNext(it)
                                }
                            } else {
                                setState(State.CanStartOperation, equipmentState)
                            }
                        } else if (equipmentState.defaultState.startTime == null) {
                            setState(State.EquipmentOccupied, equipmentState)
                        } else {
                            setState(State.EquipmentStarted, equipmentState)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * True only if the user's own vehicle list holds a vehicle with this id.
     */
    private fun couldBeDriver(userRecognizedVehicleId: Int): Boolean = vehicles.any { it.id == userRecognizedVehicleId }

    /**
     * With animate set, the change runs over ANIMATE_DURATION and calls onEnd at the end. Without
     * it, the alpha is set at once and onEnd is not called.
     */
    private fun alpha(view: View, alpha: Float, animate: Boolean = false, onEnd: () -> Unit = {}) =
            when (animate) {
                true -> view.animate().setDuration(ANIMATE_DURATION).alpha(alpha).setEndListener(onEnd).start()
                else -> view.setAlpha(alpha)
            }

    /**
     * Int overload so pixel positions such as vat.bottom can be passed directly.
     */
    private fun translateY(view: View, translation: Int, animate: Boolean = false, onEnd: () -> Unit = {}) =
            translateY(view, translation.toFloat(), animate, onEnd)

    /**
     * As with alpha, onEnd is called only on the animated path.
     */
    private fun translateY(view: View, translation: Float, animate: Boolean = false, onEnd: () -> Unit = {}) {
        if (animate) {
            view.animate().setDuration(ANIMATE_DURATION).translationY(translation).setEndListener(onEnd).start()
        } else {
            view.translationY = translation
        }
    }

    /**
     * Opens the recognizer at once if camera permission is granted. Otherwise the permission
     * result is subscribed to before the request is made, so the answer cannot arrive unobserved.
     * take(1) runs before filter, so only the first permission result counts, and a denial opens
     * nothing.
     */
    private fun startAlprRecognizerActivity() {
        val start = {
            startActivity(AlprRecognizerActivity::class) {
                forResult(REQUEST_CODE_RECOGNIZE_PLATE)
                putObjectExtra(AlprRecognizerActivity.EXTRA_IN_EQUIPMENT, equipment)
            }
        }
        when {
            ContextCompat.checkSelfPermission(baseActivity, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED -> start()
            else -> {
                baseActivity
                        .onRequestPermissionsResult
                        .take(1)
                        .filter { it.hasPermission(android.Manifest.permission.CAMERA) }
                        .lifeCycleCreateDestroy(this)
                        .subscribe { start() }

                ActivityCompat.requestPermissions(baseActivity, arrayOf(android.Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
            }
        }
    }

    /**
     * A 0 for msg or title keeps the text already shown. msgUpdater takes precedence over msg and,
     * when given, refreshes the text every messageUpdateInterval ms. hide moves the container down
     * by the message height after hideDelay, and otherwise brings it back to 0.
     */
    @Suppress("SameParameterValue")
    private fun message(
            @StringRes msg: Int = 0,
            msgUpdater: (() -> String)? = null,
            @StringRes title: Int = 0,
            @DrawableRes icon: Int = 0,
            animate: Boolean = true,
            hide: Boolean = false,
            hideDelay: Long = 0,
            messageUpdateInterval: Long = 1000
    ) {
        val height = resources.getDimension(R.dimen.fragment_equipment_message_height)
        val titleText = if (title == 0) {
            messageTitle.text
        } else {
            getString(title)
        }

        val messageText = if (msg == 0 && msgUpdater == null) {
            message.text
        } else if (msgUpdater != null) {
            msgUpdater()
        } else {
            getString(msg)
        }

        val setText: (TextView, CharSequence) -> Unit = { textView, text -> textView.text = text }
        setText(message, messageText)
        setText(messageTitle, titleText)
        messageIcon.setImageResource(icon)
        if (animate) {
            messageContainer
                    .animate()
                    .translationY(if (hide) height else 0.toFloat())
                    .setDuration(ANIMATE_DURATION)
                    .setStartDelay(hideDelay)
                    .start()
        } else {
            messageContainer.translationY = if (hide) height else 0.toFloat()
            messageIcon.setImageResource(icon)
        }

        // Cancels the previous refresh timer, so an old state's countdown cannot overwrite the new
        // message.
        messageUpdateTimer?.unsubscribe()
        if (msgUpdater != null) {
            messageUpdateTimer = Observable.interval(messageUpdateInterval, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .lifeCycleResumePause(this)
                    .subscribe {
                        setText(message, msgUpdater())
                    }
        }
    }

    /**
     * Reads the remaining time again on each call, so the periodic refresh counts down. A null or
     * zero remaining time gives an empty string.
     */
    private fun createRemainingTimeMessageUpdater(equipmentState: EquipmentControllerState): () -> String =
            {
                val occupied = equipmentState.defaultState.remainingTimeFromNowMs() ?: 0L
                if (occupied != 0L) {
                    getString(R.string.fragment_equipment_occupied, Duration(occupied.toInt()).localizedDuration(requireContext()))
                } else {
                    ""
                }
            }

    /**
     * Chooses the banner for each State. Ready states slide the banner away after 3000 ms, and
     * states without a message hide it.
     */
    private fun setMessage(state: State, equipmentState: EquipmentControllerState, animate: Boolean) {
        when (state) {
            State.EquipmentOccupied, State.EquipmentStarted -> {
                message(
                        msgUpdater = createRemainingTimeMessageUpdater(equipmentState),
                        title = R.string.fragment_equipment_occupied_title,
                        icon = R.drawable.icon_equipment_message_occupied,
                        animate = animate
                )
            }
            State.WaitingForLicensePlate -> {
                when (equipment.vehicleRecognitionType) {
                    VehicleRecognitionType.Client ->
                        message(
                                msg = R.string.fragment_equipment_waiting_for_client_alpr,
                                title = R.string.fragment_equipment_waiting_for_client_alpr_title,
                                icon = R.drawable.icon_equipment_message_drive,
                                animate = animate
                        )
                    else ->
                        message(
                                msg = R.string.fragment_equipment_waiting_for_alpr,
                                title = R.string.fragment_equipment_waiting_for_alpr_title,
                                icon = R.drawable.icon_equipment_message_drive,
                                animate = animate
                        )
                }
            }
            State.WaitingForEquipmentWarningConfirmation, State.CanStartOperation -> {
                when (equipment.vehicleRecognitionType) {
                    VehicleRecognitionType.AlprCamera -> {
                        message(
                                msg = R.string.fragment_equipment_license_recognized,
                                title = R.string.fragment_equipment_license_recognized_title,
                                icon = R.drawable.icon_equipment_message_ready,
                                animate = animate,
                                hide = true,
                                hideDelay = 3000
                        )
                        // Vibrates only for camera recognition, where the ready state comes from
                        // the plate being read rather than from an action in the app.
                        baseActivity.vibrate(VIBRA_DURATION_MS)
                    }
                    else -> {
                        message(
                                msg = R.string.fragment_equipment_free,
                                title = R.string.fragment_equipment_free_title,
                                icon = R.drawable.icon_equipment_message_ready,
                                animate = animate,
                                hide = true,
                                hideDelay = 3000
                        )
                    }
                }
            }
            // With Client recognition, the plate-recognition prompt is shown. Otherwise, a user
            // without vehicles is asked to create one, and a user with vehicles gets no banner.
            State.NoCarOrOptionSelected -> {
                when (equipment.vehicleRecognitionType) {
                    VehicleRecognitionType.Client ->
                        message(
                                msg = R.string.fragment_equipment_waiting_for_client_alpr,
                                title = R.string.fragment_equipment_waiting_for_client_alpr_title,
                                icon = R.drawable.icon_equipment_message_drive,
                                animate = animate
                        )
                    else -> {
                        if (vehicles.isEmpty()) {
                            message(
                                    msg = R.string.fragment_equipment_create_vehicle,
                                    title = R.string.fragment_equipment_create_vehicle_title,
                                    icon = R.drawable.icon_equipment_message_drive,
                                    animate = animate
                            )
                        } else {
                            message(animate = animate, hide = true)
                        }
                    }
                }
            }
            else ->
                message(
                        animate = animate,
                        hide = true
                )

        }
    }

    companion object {
        private const val ANIMATE_DURATION = 200L
        private const val VIBRA_DURATION_MS = 1000L

        private const val REQUEST_CODE_CREATE_VEHICLE = 2
        /**
         * The only request code not marked private, so code outside this class can refer to it.
         */
        const val REQUEST_CODE_SELECT_VEHICLE = 1
        private const val REQUEST_CODE_SELECT_OPTION = 3
        private const val REQUEST_CODE_START_OPERATION = 4
        private const val REQUEST_CODE_RECOGNIZE_PLATE = 5
        private const val REQUEST_CODE_CAMERA_PERMISSION = 6
        private const val REQUEST_CODE_WARNING_CONFIRMATION = 7
    }
}
