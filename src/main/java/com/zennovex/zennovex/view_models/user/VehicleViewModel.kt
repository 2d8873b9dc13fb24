/*
 * Backs a screen for adding, editing or viewing one vehicle and the subscription or pay-as-you-go
 * product attached to it. Every form field lives in a BehaviorSubject that is exposed both as a
 * plain property and as an observable. Assigning origVehicle copies a server vehicle into those
 * fields and then emits it. onCreate fills the country and year lists and subscribes so that any
 * tracked change reruns checkChanges and validate. onResume loads the product, the makes and, for
 * each chosen make, its models. The public methods turn the form back into a Vehicle through
 * toModel and send creates, updates, purchases, upgrades, pauses and cancellations to the injected
 * services, and several of them reassign origVehicle from the server's answer.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.number.idOrNull
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.models.NameId
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperationPermissionUpgrade
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.ProductConfiguration
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.VehicleDetails
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.CarQueryService
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.TransferrableDetails
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.plansAndPaygProducts
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.view_models.ViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

class VehicleViewModel : ViewModel() {

    companion object {
        /**
         * Maps each upper-cased locale country code to its display name in the default locale.
         * Only the first locale met for each code is kept, and locales without a country are
         * dropped. onCreate turns this map into the countries list.
         */
        private val countryByCode = Locale.getAvailableLocales()
                .filter { !it.country.isBlank() && !it.displayCountry.isBlank() }
                .distinctBy { it.country }
                .associate { it.country.uppercase() to it.displayCountry }

        private fun thisYear() = Calendar.getInstance().get(Calendar.YEAR)
    }

    @Inject
    internal lateinit var config: Configuration

    @Inject
    protected lateinit var userService: UserService

    @Inject
    protected lateinit var productService: ProductService

    @Inject
    protected lateinit var vehicleService: VehicleService

    @Inject
    protected lateinit var carQueryService: CarQueryService

    @Inject
    protected lateinit var operationPermissionService: OperationPermissionService

    @Inject
    protected lateinit var paymentMethodService: PaymentMethodService

    /**
     * mode defaults to Edit. In Edit mode onResume does not choose a default country.
     */
    val isAddMode get() = mode == Mode.Add
    val isEditMode get() = mode == Mode.Edit
    val isViewMode get() = mode == Mode.View

    /**
     * These read the injected configuration on every access, so they throw until injection has
     * run.
     */
    val showCountry get() = config.showVehicleCountry
    val allowCallCustomerServiceOnLicensePlateEdit get() = config.allowCallCustomerServiceOnLicensePlateEdit
    val compareProductsUrl get() = config.comparePlansUrl
    val showVerticalLetters get() = config.allowPlateVerticalLetters

    @Persistent
    private val _origVehicle = BehaviorSubject.create<Vehicle?>(null as Vehicle?)

    val origVehicleObs get() = _origVehicle as Observable<Vehicle?>

    /**
     * Assignment does more than store the vehicle. setOrigVehicleImpl first overwrites the form
     * fields from it, then emits it, and then re-derives the list indices.
     */
    var origVehicle: Vehicle?
        get() = _origVehicle.value
        set(value) {
            setOrigVehicleImpl(value)
        }

    @Persistent
    private val _hasVerticalLetters = BehaviorSubject.create(false)

    val hasVerticalLettersObs get() = _hasVerticalLetters as Observable<Boolean>

    /**
     * Setting true only sticks when the configuration allows vertical letters. For example,
     * hasVerticalLetters = true with allowPlateVerticalLetters off reads back false.
     */
    var hasVerticalLetters: Boolean
        get() = _hasVerticalLetters.value
        set(value) = _hasVerticalLetters.onNext(value && showVerticalLetters)

    @Persistent
    private val _hasTemporaryPlate = BehaviorSubject.create(false)

    val hasTemporaryPlateObs get() = _hasTemporaryPlate as Observable<Boolean>

    var hasTemporaryPlate: Boolean
        get() = _hasTemporaryPlate.value
        set(value) = _hasTemporaryPlate.onNext(value)

    @Persistent
    private val _isTemporaryPlateEditable = BehaviorSubject.create(true)

    val isTemporaryPlateEditableObs get() = _isTemporaryPlateEditable as Observable<Boolean>
    var isTemporaryPlateEditable: Boolean
        get() = _isTemporaryPlateEditable.value
        set(value) = _isTemporaryPlateEditable.onNext(value)

    @Persistent
    private val _plateVerticalLetters = BehaviorSubject.create("")

    val plateVerticalLettersObs get() = _plateVerticalLetters as Observable<String>

    var plateVerticalLetters: String
        get() = _plateVerticalLetters.value
        set(value) = _plateVerticalLetters.onNext(value)

    @Persistent
    private val _plateNumber = BehaviorSubject.create("")

    val plateNumberObs get() = _plateNumber as Observable<String>

    var plateNumber: String
        get() = _plateNumber.value
        set(value) = _plateNumber.onNext(value)

    @Persistent
    private val _isPlateEditable = BehaviorSubject.create(true)

    val isPlateEditableObs get() = _isPlateEditable as Observable<Boolean>

    var isPlateEditable: Boolean
        get() = _isPlateEditable.value
        set(value) = _isPlateEditable.onNext(value)

    @Persistent
    private val _color = BehaviorSubject.create("")

    val colorObs get() = _color as Observable<String>

    var color: String
        get() = _color.value
        set(value) = _color.onNext(value)

    @Persistent
    private val _coupon = BehaviorSubject.create("")

    val couponObs get() = _coupon as Observable<String>

    var coupon: String
        get() = _coupon.value
        set(value) = _coupon.onNext(value)

    /**
     * Like the other index subjects, -1 means nothing is selected. The matching getters
     * (countryCode, state, make, model, year) use getOrNull, so -1 or an out-of-range index yields
     * null rather than throwing.
     */
    @Persistent
    private val _countryIndex = BehaviorSubject.create(-1)

    val countryIndexObs get() = _countryIndex as Observable<Int>

    var countryIndex: Int
        get() = _countryIndex.value
        set(value) {
            Timber.d("countryIndex.set($value)")
            _countryIndex.onNext(value)
        }

    @Persistent
    private val _countries = BehaviorSubject.create(NameIdList())

    val countriesObs get() = _countries as Observable<NameIdList>

    var countries: NameIdList
        get() = _countries.value
        set(value) = _countries.onNext(value)

    val countryCode get() = countries.getOrNull(countryIndex)?.id

    @Persistent
    private val _stateIndex = BehaviorSubject.create(-1)

    val stateIndexObs get() = _stateIndex as Observable<Int>

    var stateIndex: Int
        get() = _stateIndex.value
        set(value) = _stateIndex.onNext(value)

    @Persistent
    private val _states = BehaviorSubject.create(NameIdList())

    val statesObs get() = _states as Observable<NameIdList>

    var states: NameIdList
        get() = _states.value
        set(value) = _states.onNext(value)

    val state get() = states.getOrNull(stateIndex)?.id

    @Persistent
    private val _makeIndex = BehaviorSubject.create(-1)

    val makeIndexObs get() = _makeIndex as Observable<Int>

    var makeIndex: Int
        get() = _makeIndex.value
        set(value) = _makeIndex.onNext(value)

    @Persistent
    private val _makes = BehaviorSubject.create(NameIdList())

    val makesObs get() = _makes as Observable<NameIdList>

    var makes: NameIdList
        get() = _makes.value
        set(value) {
            _makes.onNext(value)
        }

    /**
     * Makes and models are matched by display name, not by id, both here and when they are
     * restored from the vehicle's details.
     */
    val make get() = makes.getOrNull(makeIndex)?.name

    @Persistent
    private val _modelIndex = BehaviorSubject.create(-1)

    val modelIndexObs get() = _modelIndex as Observable<Int>

    var modelIndex: Int
        get() = _modelIndex.value
        set(value) {
            _modelIndex.onNext(value)
        }

    @Persistent
    private val _models = BehaviorSubject.create(NameIdList())

    val modelsObs get() = _models as Observable<NameIdList>

    var models: NameIdList
        get() = _models.value
        set(value) {
            _models.onNext(value)
        }

    val model get() = models.getOrNull(modelIndex)?.name

    @Persistent
    private val _yearIndex = BehaviorSubject.create(-1)

    val yearIndexObs get() = _yearIndex as Observable<Int>

    var yearIndex: Int
        get() = _yearIndex.value
        set(value) {
            _yearIndex.onNext(value)
        }

    @Persistent
    private val _years = BehaviorSubject.create(NameIdList())

    val yearsObs get() = _years as Observable<NameIdList>

    var years: NameIdList
        get() = _years.value
        set(value) {
            _years.onNext(value)
        }

    val year get() = years.getOrNull(yearIndex)?.intName

    @Persistent
    private val _productId = BehaviorSubject.create<Int?>(null as Int?)

    val productIdObs get() = _productId as Observable<Int?>

    var productId: Int?
        get() = _productId.value
        set(value) {
            // 0 and -1 are only logged. The value is still stored after it passes through
            // idOrNull.
            if (value == 0 || value == -1) {
                log("Invalid product id: $value")
            }
            _productId.onNext(value.idOrNull())
        }

    @Persistent
    private val _product = BehaviorSubject.create<Product?>(null as Product?)

    val productObs get() = _product as Observable<Product?>

    var product: Product?
        get() = _product.value
        set(value) {
            Timber.d("product.set(${value?.name})")
            _product.onNext(value)
        }

    @Persistent
    private val _productSiteId = BehaviorSubject.create<Int?>(null as Int?)

    var productSiteId: Int?
        get() = _productSiteId.value
        set(value) {
            if (value == 0 || value == -1) {
                log("Invalid product site id: $value")
            }
            _productSiteId.onNext(value.idOrNull())
        }

    /**
     * Set by checkChanges after every tracked change and forced to false by setOrigVehicleImpl.
     */
    @Persistent
    val hasChanges = ObsField(false)

    @Persistent
    private val _isValid = BehaviorSubject.create(false)

    val isValidObs get() = _isValid as Observable<Boolean>

    /**
     * validate recomputes this after every tracked change, so an outside assignment lasts only
     * until the next change.
     */
    var isValid: Boolean
        get() = _isValid.value
        set(value) {
            _isValid.onNext(value)
        }

    @Persistent
    private val _isCarInfoValid = BehaviorSubject.create(false)

    val isCarInfoValidObs get() = _isCarInfoValid as Observable<Boolean>

    var isCarInfoValid: Boolean
        get() = _isCarInfoValid.value
        set(value) {
            _isCarInfoValid.onNext(value)
        }

    /**
     * True means the subscription renews. toModel and purchaseProduct send its negation as an
     * opt-out flag, and clearVehicleValues resets it to true.
     */
    @Persistent
    val autoRenewSubscription = BehaviorSubject.create(true)

    /**
     * Non-empty only for a cancelled subscription with an end date. The text is built in
     * setOrigVehicleImpl.
     */
    @Persistent
    private val _subscriptionCancelledText = BehaviorSubject.create("")

    val subscriptionCancelledTextObs get() = _subscriptionCancelledText as Observable<String>

    var subscriptionCancelledText: String
        get() = _subscriptionCancelledText.value
        set(value) {
            _subscriptionCancelledText.onNext(value)
        }

    /**
     * Example: an active, pausable subscription whose product has canPause gives true. Once it is
     * paused or a pause is pending, canResumeSubscription is true and this turns false, so pause
     * and resume are never offered together.
     */
    val canPauseSubscription get() =
        subscription.let { s -> s != null && product.let { p -> p != null && p.canPause && s.isPausable && !canResumeSubscription } }

    val canResumeSubscription get() = isPaused || isPausePending

    val isPaused get() = subscription?.isPaused ?: false

    val isPausePending get() = subscription?.isPausePending ?: false

    @Persistent
    var title = ""

    @Persistent
    var subTitle = ""

    @Persistent
    var okButtonText = ""

    @Persistent
    var showCoupon: Boolean = true

    @Persistent
    var mode = Mode.Edit

    /**
     * onCreate overwrites this from config.noSubscriptions. When it is false, fetchProduct and
     * getUpdateSubscriptionObs do nothing.
     */
    @Persistent
    var productEditAllowed: Boolean = true

    /**
     * Starts true. setOrigVehicleImpl then makes it true only for an active subscription. While it
     * is false, validate demands a chosen product whenever subscriptions are required.
     */
    @Persistent
    var subscriptionCancelAllowed: Boolean = true

    @Persistent
    var subscriptionMoveAllowed: Boolean = true

    @Persistent
    var productOperatorEulaUrl: String? = null

    /**
     * setOrigVehicleImpl copies this from origVehicle, and clearVehicleValues clears only this
     * copy. The pause, resume and cancelSubscription methods read this field. productChange,
     * purchaseProduct and getUpdateSubscriptionObs read origVehicle's subscription instead.
     */
    @Persistent
    var subscription: OperationPermission? = null

    /**
     * Re-evaluated for each original vehicle, and switchMap drops a pending check when the vehicle
     * changes. A missing or cancelled subscription, or a failed service call, yields
     * TransferrableDetails(false, null) instead of an error.
     */
    val canTransferSubscription: Observable<TransferrableDetails>
        get() =
            origVehicleObs.switchMap { v ->
                (v?.subscription?.let { s ->
                    when {
                        s.isCancelled -> Observable.just(TransferrableDetails(false, null))
                        else -> operationPermissionService.canTransfer(s)
                            .onErrorReturn { TransferrableDetails(false, null) }
                    }
                } ?: Observable.just(TransferrableDetails(false, null)))
            }

    /**
     * Emits the catalogue product for the original vehicle's subscription. It emits a null item
     * when there is no vehicle or no subscription, and productChange treats that null as Change.
     */
    val originalSubscriptionProduct: Observable<Product> get() =
        origVehicleObs.switchMap { vehicle ->
            vehicle?.subscription?.let { subscription ->
                productService.product(subscription.productId, subscription.pricePointId)
            } ?: Observable.just(null)
        }

    /**
     * True while the selected country has a state list. onCreate sets it from statesObs, and
     * checkChanges, validate and toModel only count the state while it is true.
     */
    val showState = ObsField(false)

    /**
     * Each initList call restores one selection from the original vehicle, exactly once. It fires
     * the first time a non-null vehicle and a non-empty list are both present, whichever of them
     * arrives last.
     */
    init {
        // The index observable only adds a trigger and its value is ignored. take(1) ends each
        // subscription after the first match.
        val initList = {
            idx: Observable<Int>,
            nameIdList: Observable<NameIdList>,
            init: (l: NameIdList, v: Vehicle) -> Unit ->
                Observable.combineLatest(origVehicleObs, idx, nameIdList) { vehicle, index, list ->
                    Triple(vehicle, index, list)
                }
                    // Wait until the vehicle and the list are available
                    .filter { it.first != null && it.third.isNotEmpty() }
                    .take(1)
                    .subscribe { init(it.third, it.first!!) }
        }

        initList(countryIndexObs, countriesObs) { l, v ->
            Timber.d("init countryIndex")

            // indexOfFirst gives -1 when the plate country is not in the list, which leaves no
            // country selected.
            countryIndex = l.indexOfFirst { c -> c.id == v.plateCountryCode?.uppercase() }
            // Rebuilds the states for the restored country. updateStateList also reselects the
            // vehicle's state from that list.
            updateStateList()
        }
        initList(stateIndexObs, statesObs) { l, v ->
            stateIndex = l.indexOfFirst { s -> s.id == v.details?.state }
        }
        initList(makeIndexObs, makesObs) { l, v -> makeIndex = l.indexOfFirst { it.name == v.details?.make } }
        initList(modelIndexObs, modelsObs) { l, v -> modelIndex = l.indexOfFirst { it.name == v.details?.model } }
        initList(yearIndexObs, yearsObs) { l, v -> yearIndex = l.indexOfFirst { it.intName == v.details?.year } }
    }

    /**
     * Clears the state selection, then loads state names and codes for the selected country from
     * string-array resources. This only happens for codes listed in
     * config.availableVehicleLocales. For country code XX the arrays are states_XX and
     * state_codes_XX, paired by position, so the codes array must be at least as long as the names
     * array. Any missing piece yields an empty list, which hides the state field through
     * showState.
     */
    private fun updateStateList() {
        Timber.d("updateStateList")
        // Reset first, so the old index never points into the new list while states is being
        // replaced.
        stateIndex = -1
        val country = countries.getOrNull(countryIndex)
        val lang = getAvailableVehicleLocale(country?.id)
        if (lang.isNullOrEmpty()) {
            states = NameIdList()
            return
        }

        val names = getStringArrayByName("states_${lang}")
        val codes = getStringArrayByName("state_codes_$lang")

        if (names == null || codes == null) {
            states = NameIdList()
            return
        }

        states = NameIdList(names.mapIndexed { i, name ->
            val code = codes[i]
            NameId(name, code)
        })
        // Reselects the original vehicle's state. The result is -1 when there is no vehicle or its
        // state is not in the list.
        stateIndex = states.indexOfFirst { it.id == origVehicle?.details?.state }
    }

    /**
     * getIdentifier returns 0 when no array resource has that name, and that case becomes null
     * here.
     */
    private fun getStringArrayByName(name: String) = context.resources.getIdentifier(name, "array",
            context.packageName)
            .let {
                when {
                    it != 0 -> context.resources.getStringArray(it)
                    else -> null
                }
            }

    /**
     * Returns the code unchanged only when the configuration lists it; an unlisted code gives
     * null.
     */
    private fun getAvailableVehicleLocale(selectedLocale: String?) = when {
        config.availableVehicleLocales.contains(selectedLocale) -> selectedLocale
        else -> null
    }

    /**
     * Auto-renewal is the only condition: whenever the subscription is set to renew, a payment
     * method is required.
     */
    fun autoRenewRequiresPaymentMethod(): Boolean = autoRenewSubscription.value

    /**
     * Resets the selections, plate, colour and product fields for a fresh entry. The countries,
     * makes and years lists are kept, and so is origVehicle. Only models is emptied, because it
     * depends on the chosen make.
     */
    fun clearVehicleValues() {
        Timber.d("clearVehicleValues")
        countryIndex = -1
        stateIndex = -1
        makeIndex = -1
        modelIndex = -1
        models = NameIdList()
        yearIndex = -1
        plateNumber = ""
        plateVerticalLetters = ""
        hasVerticalLetters = false
        hasTemporaryPlate = false
        isPlateEditable = false
        isTemporaryPlateEditable = false
        color = ""
        product = null
        productId = null
        productSiteId = null
        subscription = null
        autoRenewSubscription.onNext(true)
    }

    override fun onCreate() {
        super.onCreate()

        // When refCount exceeds 1, the setup below is skipped, so the lists and subscriptions are
        // built only by the first onCreate.
        if (refCount > 1) return

        // Each entry holds the display name as its name and the upper-case code as its id, sorted
        // by display name. countryCode and checkChanges compare against the id.
        countries = NameIdList(countryByCode.map { NameId(it.value, it.key) }.sortedBy { it.name })

        // Runs from next year down to 1920, newest first. If the current year is Y, the list has Y
        // - 1918 entries.
        years = NameIdList((thisYear() + 1 downTo 1920).map { NameId("$it", "$it") })

        // Falls back to the user's primary site when no site is set yet, so fetchProduct has a
        // site to query.
        initProductSiteIdIfNotSet()

        productEditAllowed = !config.noSubscriptions
        subscriptionMoveAllowed = config.allowSubscriptionMove

        // Every country change, including the initial -1 emission, rebuilds the state list.
        countryIndexObs.lifeCycleCreateDestroy(this)
                .subscribe { updateStateList() }

        statesObs.lifeCycleCreateDestroy(this)
                .subscribe {
                    // An empty state list hides the state field and removes it from validation and
                    // change checks.
                    showState.value = it.isNotEmpty()
                 }

        // A change to the original vehicle, a plate field, the colour, a selection index or the
        // product id reruns both checks. The list subjects and product are not merged here, so
        // replacing a list on its own does not revalidate.
        Observable.merge(arrayOf<Observable<out Any?>>(
                origVehicleObs,
                plateVerticalLettersObs,
                hasTemporaryPlateObs,
                plateNumberObs,
                colorObs,
                countryIndexObs,
                stateIndexObs,
                makeIndexObs,
                modelIndexObs,
                yearIndexObs,
                productIdObs))
                .lifeCycleCreateDestroy(this)
                .subscribe {
                    checkChanges()
                    validate()
                }
    }

    private fun initProductSiteIdIfNotSet() {
        if (productSiteId == null) productSiteId =
            userService.user?.customer?.primarySiteId
    }

    override fun onResume() {
        super.onResume()

        // Only a found product is assigned. fetchProduct clears product itself when there is
        // nothing to look up.
        fetchProduct().lifeCycleResumePause(this)
            .subscribe({ p -> if (p != null) product = p },
                {
                    log("error fetching product", it)
                })

        fetchMakes().lifeCycleResumePause(this)
            .subscribe({ m ->
                makes = NameIdList(m.map { NameId(it.make, it.makeId) })
            },
            {
                log("error fetching makes", it)
            })

        // Each distinct make index fetches its models. An index of -1 fetches nothing and yields
        // an empty list.
        makeIndexObs.distinctUntilChanged()
            .flatMap { fetchModels() }
            .lifeCycleResumePause(this)
            .subscribe({ m ->
                val newList = NameIdList(m.map { NameId(it.model, it.modelId) })
                // Only a different list resets the selection. The index is cleared before the list
                // is swapped, so no change check sees an old position against the new list. The
                // original vehicle's model is then reselected by name, or -1 if it is absent.
                if (newList != models) {
                    modelIndex = -1
                    models = newList
                    modelIndex = models.indexOfFirst { it.name == origVehicle?.details?.model }
                }
            },
            {
                log("error fetching models", it)
            })

        // Edit mode keeps the vehicle's own country, and a country that is already chosen is kept.
        // So only an Add or View form with no country gets a default.
        if (isEditMode || countryIndex != -1) return

        // When the country picker is shown, the device locale's country is preselected; otherwise
        // the configured default is used. A code that is not in the list gives -1.
        val countryCode =
            (if (showCountry)
                Locale.getDefault().country.uppercase()
            else
                config.defaultCountryCode.uppercase())
        countryIndex = countries.indexOfFirst { it.id == countryCode }
    }

    enum class Mode {
        Add,
        Edit,
        View
    }

    /**
     * False both when there is no subscription and when it is cancelled. The answer is computed
     * from the loaded vehicle and wrapped, not fetched.
     */
    fun hasActiveSubscription(): Observable<Boolean> =
        origVehicle?.subscription.let { Observable.just(it?.isCancelled == false) }

    /**
     * Builds the insert model, including any product configuration, from the current form.
     */
    fun createVehicle(coupon: String? = null, allowOptOutAutoRenew: Boolean = false) =
        vehicleService.create(toInsertModel(coupon, allowOptOutAutoRenew))
            .whileSubscribedSetTrue(loadingSubject)

    fun deleteVehicle(): Observable<Unit> {
        // Requires a loaded vehicle with an id. Otherwise the !! throws before any request is
        // made.
        val id = origVehicle?.id!!
        return vehicleService.archive(id)
            .whileSubscribedSetTrue(loadingSubject)
            .lifeCycleResumePause(this)
    }

    /**
     * Reassigning origVehicle reloads every form field from the server's copy.
     */
    private fun refreshVehicle(): Observable<Vehicle> =
            vehicleService.get(origVehicle?.id!!)
            .doOnNext {
                origVehicle = it
            }

    fun pauseSubscription(pauseMonths: Int): Observable<Vehicle?> {
        // When pausing is not allowed, nothing is sent and the current original vehicle is
        // emitted. Otherwise the pause is followed by a reload, so the form shows the new pause
        // state.
        if (!canPauseSubscription) return Observable.just(origVehicle)

        return operationPermissionService.pause(subscription!!.id, pauseMonths)
                .whileSubscribedSetTrue(loadingSubject)
                .flatMap { refreshVehicle() }
    }

    fun resumeSubscription(): Observable<Vehicle?> {
        // Same flow as pauseSubscription, used when the subscription is paused or a pause is
        // pending.
        if (!canResumeSubscription) return Observable.just(origVehicle)
        return operationPermissionService.unpause(subscription!!.id)
                .whileSubscribedSetTrue(loadingSubject)
                .flatMap { refreshVehicle() }
    }

    /**
     * Creates a vehicle from the form, moves the old subscription to it, then archives the old
     * vehicle, and emits the new one. A failing step stops the chain, and the steps before it stay
     * done. checkNotNull throws IllegalStateException at call time when there is no original
     * vehicle or no subscription.
     */
    private fun replaceVehicle(): Observable<Vehicle> {
        val oldVehicle = checkNotNull(origVehicle)

        val oldSubscription = checkNotNull(oldVehicle.subscription)

        return vehicleService.create(toUpdateModel()).flatMap { newVehicle ->
            operationPermissionService.changeVehicle(oldSubscription.id, newVehicle.id!!).map {
                newVehicle
            }
        }.flatMap { newVehicle ->
            vehicleService.archive(oldVehicle.id!!).map { newVehicle }
        }
    }

    /**
     * Any pay-as-you-go product counts as a Purchase, whatever the subscription. When both a
     * subscription and a product id exist, the original product is fetched, and a missing product
     * on either side gives Change.
     */
    val productChange: Observable<ProductChange>
        get() {
            // The current values are captured when the getter runs, so later form edits do not
            // change the returned observable.
            val subscription = origVehicle?.subscription
            val productId = this.productId
            val product = this.product

            // Cases are checked in order. No subscription with productId 5 gives Purchase. A
            // subscription with the product id cleared gives Cancel, carrying the old product.
            // Neither gives None. A subscription plus a chosen non-PAYG product reaches the
            // comparison below.
            return when {
                (subscription == null && productId != null) || (product != null && product.isPayAsYouGo) ->
                    Observable.just(ProductChange(ProductChangeType.Purchase, product, null))

                subscription != null && productId == null ->
                    Observable.just(ProductChange(ProductChangeType.Cancel, null, subscription.product))

                subscription == null && productId == null ->
                    Observable.just(ProductChange(ProductChangeType.None, null, null))

                else -> this.originalSubscriptionProduct.take(1).map { originalProduct ->
                    ProductChange(when {
                        product == null || originalProduct == null -> ProductChangeType.Change
                        // Upgrade is tested before downgrade, so a product that counts as both is
                        // reported as Upgrade.
                        product.isUpgradeFor(originalProduct) -> ProductChangeType.Upgrade
                        product.isDowngradeFor(originalProduct) -> ProductChangeType.Downgrade
                        else -> ProductChangeType.Change
                    }, product, originalProduct)
                }
            }
        }

    /**
     * Only allowed for a vehicle without an active subscription that has a non-PAYG product id
     * chosen. Any other state returns an error observable without calling the service. The vehicle
     * must already have an id. The last argument is !autoRenewSubscription.value.
     */
    fun purchaseProduct(): Observable<OperationPermission> {
        val subscription = origVehicle?.subscription
        val productId = this.productId
        val product = this.product

        if ((subscription != null && !subscription.isCancelled) || productId == null || (product != null && product.isPayAsYouGo))
            return Observable.error(IllegalStateException("Cannot purchase"))

        val id = origVehicle?.id!!
        return productService.purchase(productId, id, coupon,
            productSiteId, !autoRenewSubscription.value)
    }

    /**
     * Works out what the product selection means against the original vehicle's subscription and
     * returns the matching service call. Where needed, it asks the caller to confirm through the
     * callbacks. A null item means nothing was done, and a declined upgrade completes without any
     * item. isLoading is set once work starts and reset when the result is unsubscribed.
     */
    fun getUpdateSubscriptionObs(confirmSubscriptionCancel: () -> Observable<Boolean>,
                                 confirmUpgrade: () -> Observable<Boolean>,
                                 confirmPaygChange: (() -> Observable<Boolean>)? = null): Observable<out Any?> {
        // With product editing disabled, the subscription is never touched.
        if (!productEditAllowed) return Observable.just(null)

        val subscription = origVehicle?.subscription
        val productId = this.productId
        val product = this.product

        val updateObs: Observable<out Any?> = when {
            (subscription == null || subscription.isCancelled) && productId != null && (product == null || !product.isPayAsYouGo) -> {
                isLoading = true
                purchaseProduct()
            }
            // Reached when the product id is cleared, whether the subscription is active or
            // cancelled. isLoading is set even if the user declines, and the doOnUnsubscribe below
            // clears it.
            subscription != null && productId == null -> {
                confirmSubscriptionCancel().flatMap { doCancel ->
                    isLoading = true
                    if (doCancel) {
                        operationPermissionService.cancel(subscription.id)
                    } else Observable.just(null)
                }
            }
            // Only an active subscription gets here, because the first case already took a
            // cancelled one with a product id.
            subscription != null && productId != null && (product == null || !product.isPayAsYouGo) -> {
                // The early return for the same product with a blank coupon bypasses
                // doOnUnsubscribe. isLoading has not been set on that path, so there is nothing to
                // reset.
                when {
                    // Same product, and no coupon => don't do anything
                    subscription.productId == productId && coupon.isBlank() -> return Observable.just(null)
                    else -> {
                        // A different product, or the same product with a coupon, asks
                        // confirmUpgrade. A decline completes empty. The upgrade sends true only
                        // when downgradeImmediately is configured, and null otherwise.
                        confirmUpgrade().flatMap { doCreateOperation ->
                            when {
                                doCreateOperation -> {
                                    isLoading = true
                                    val paymentProviderDetails = paymentMethodService.paymentProviderDetailsForPurchase
                                    operationPermissionService.upgrade(subscription.id,
                                        OperationPermissionUpgrade(productId, productSiteId, coupon,
                                            paymentProviderDetails, if (config.downgradeImmediately) true else null))
                                }
                                else -> Observable.empty()
                            }
                        }
                    }
                }
            }
            // A move from a subscription to a PAYG product happens only when a confirmPaygChange
            // callback is given. Confirming cancels the subscription now. Declining puts the
            // subscription's product, product id and site back into the form.
            subscription != null && product != null && product.isPayAsYouGo && confirmPaygChange != null -> {
                confirmPaygChange().flatMap { doChangePaygNow ->
                    isLoading = true
                    when {
                        doChangePaygNow -> operationPermissionService.cancel(subscription.id)
                        else -> {
                            this.productId = subscription.productId
                            this.product = subscription.product
                            this.productSiteId = subscription.primarySiteId
                            Observable.just(null)
                        }
                    }
                }
            }
            else -> {
                // For example: no subscription and no product id, a PAYG product without a
                // subscription, or a PAYG product without the callback.
                Observable.just(null)
            }
        }

        return updateObs
            .doOnUnsubscribe { isLoading = false }
    }

    /**
     * Undoes a scheduled downgrade by sending the subscription's current product and site through
     * the upgrade call, then saves the form with updateVehicleToBackend. Without a pending
     * downgrade it only saves.
     */
    fun cancelSubscriptionDowngrade(): Observable<Vehicle> {
        val subscription = origVehicle?.subscription

        return when {
            subscription?.pendingDowngrade != null -> {
                operationPermissionService.upgrade(subscription.id,
                    OperationPermissionUpgrade(subscription.productId,
                        subscription.primarySiteId, paymentProviderDetails = paymentMethodService.paymentProviderDetailsForPurchase))
                    .map { Unit }
            }
            else -> {
                Observable.just(Unit)
            }
        }.flatMap { updateVehicleToBackend() }
    }

    fun cancelSubscription(): Observable<Vehicle> {
        // Reads the subscription field rather than origVehicle's. When there is none, it goes
        // straight to saving the form.
        val subscription = subscription
        return (subscription?.let { operationPermissionService.cancel(it.id) }
            ?: Observable.just(Unit))
            .flatMap { updateVehicleToBackend() }
    }

    /**
     * An unchanged plate and unchanged vertical letters mean a normal update. A changed plate on a
     * vehicle whose plate cannot be edited is saved by replacing the vehicle, if the configuration
     * allows plate editing. Any other change is a normal update. The saved vehicle is then
     * reassigned to origVehicle, which reloads the form from it.
     */
    fun updateVehicleToBackend(): Observable<Vehicle> {
        return when {
            (plateNumber == origVehicle?.licensePlate &&
                plateVerticalLetters == origVehicle?.details?.licensePlateVerticalLetters) -> {
                vehicleService.update(toUpdateModel())
            }
            // replaceVehicle throws at call time when the vehicle has no subscription.
            origVehicle?.canEditPlate == false && config.allowLicensePlateEditing -> {
                replaceVehicle()
            }
            else -> {
                vehicleService.update(toUpdateModel())
            }
        }.doOnNext {
            origVehicle = it
        }
            .whileSubscribedSetTrue(loadingSubject)
    }

    /**
     * hasChanges is true when any field differs from the original vehicle. compare counts null and
     * blank as equal, so a colour of "" against a null original is no change. A missing year
     * counts as 0. Country and state count only while their fields are shown. The product id is
     * compared with the id setOrigVehicleImpl would restore, so a freshly loaded form has no
     * changes.
     */
    private fun checkChanges() {
        val c = plateNumber == origVehicle?.license &&
                compare(plateVerticalLetters, origVehicle?.details?.licensePlateVerticalLetters) &&
                hasTemporaryPlate == (origVehicle?.details?.licensePlateIsTemporary ?: false) &&
                compare(make, origVehicle?.details?.make) &&
                compare(model, origVehicle?.details?.model) &&
                compare(color, origVehicle?.details?.color) &&
                (year ?: 0) == (origVehicle?.details?.year ?: 0) &&
                (!showCountry || countryCode == origVehicle?.plateCountryCode?.uppercase()) &&
                (!showState.value || compare(state, origVehicle?.details?.state)) &&
                productId == siteAndProductIdsForUi(origVehicle).productId.idOrNull()
        hasChanges.value = !c
    }

    /**
     * With config.requireVehicleInfo on, car info also needs make, model, year, colour and loaded
     * make and model lists, on top of the plate, country and state. In that branch a state is
     * needed only while it is shown and the list is non-empty.
     */
    private fun validate() {
        val subscriptionRequired = config.subscriptionRequired
        if (config.requireVehicleInfo)
            isCarInfoValid = (!plateNumber.isBlank() &&
                    makeIndex != -1 &&
                    modelIndex != -1 &&
                    yearIndex != -1 &&
                    (!showCountry || countryIndex != -1) &&
                    (!showState.value || states.size == 0 || stateIndex != -1) &&
                    !color.isBlank() &&
                    models.isNotEmpty() &&
                    makes.isNotEmpty())
        else
            isCarInfoValid = (!plateNumber.isBlank() &&
                    (!showCountry || countryIndex != -1) &&
                    (!showState.value || stateIndex != -1))

        // Holds when subscriptions are required and editable, subscriptionCancelAllowed is false
        // and no product id is chosen. subscriptionCancelAllowed starts true, and
        // setOrigVehicleImpl sets it false for any vehicle without an active subscription.
        val requiresSubscription = subscriptionRequired &&
                productEditAllowed &&
                !subscriptionCancelAllowed &&
                productId == null
        isValid = isCarInfoValid && !requiresSubscription
    }

    /**
     * Copies a vehicle into the form in a fixed order: plate fields, product and site, colour and
     * subscription data, then hasChanges false. After that it emits the vehicle, and only then
     * reselects country, make, model and year against the current lists. The field assignments
     * before the emission rerun checkChanges against the previous vehicle, so it is the emission
     * that settles hasChanges.
     */
    private fun setOrigVehicleImpl(vehicle: Vehicle?) {
        val vehicleStr = Json.stringify(vehicle)
        Timber.d("setOrigVehicleImpl: %s", vehicleStr)

        val details = vehicle?.details
        val subscription = vehicle?.subscription

        plateNumber = vehicle?.license ?: ""
        plateVerticalLetters = vehicle?.details?.licensePlateVerticalLetters ?: ""
        // Derived after the line above, so it reflects the new letters. The setter still forces
        // false when the configuration disallows vertical letters.
        hasVerticalLetters = plateVerticalLetters.isNotEmpty()
        hasTemporaryPlate = vehicle?.details?.licensePlateIsTemporary ?: false
        isPlateEditable = vehicle?.canEditPlate == true
        // A temporary plate stays editable even when the plate itself is locked.
        isTemporaryPlateEditable = vehicle?.canEditPlate == true || details?.licensePlateIsTemporary == true
        when {
            // Products are restored in priority order, as in siteAndProductIdsForUi: active
            // subscription, then the PAYG purchase, then the vehicle's own product. Each branch
            // sets the site first, so initProductSiteIdIfNotSet only fills in a missing site.
            subscription != null && !subscription.isCancelled -> {
                productSiteId = subscription.primarySiteId
                initProductSiteIdIfNotSet()

                productId = subscription.productId
                product = subscription.product
            }
            vehicle?.isPayAsYouGo == true -> {
                productSiteId = vehicle.automaticPurchasePrimarySiteId
                initProductSiteIdIfNotSet()

                productId = vehicle.automaticPurchaseProductId
                product = vehicle.paygProduct
            }
            else -> {
                productSiteId = vehicle?.subscription?.primarySiteId
                initProductSiteIdIfNotSet()

                // Vehicle has no active subscription => use the vehicle's product
                productId = vehicle?.product?.id
                product = vehicle?.product
            }
        }
        color = details?.color ?: ""
        // Cancelling is offered only for an active subscription, and validate relies on this flag.
        subscriptionCancelAllowed = subscription != null && !subscription.isCancelled
        this.subscription = subscription
        val validBefore = subscription?.validBefore
        // For a cancelled subscription with an end date, the text is the product's name with its
        // type (empty if there is no product), a newline, then the expiry resource string with the
        // end date in the default locale's date format. Otherwise it is empty.
        subscriptionCancelledText = when {
            subscription?.isCancelled == true && validBefore != null ->
                "${subscription.product?.getNameWithType(context) ?: ""}\n${context.getString(R.string.activity_manage_vehicle_subscription_expires_format, SimpleDateFormat.getDateInstance().format(validBefore))}"
            else -> ""
        }
        // Reset before the emission below, which reruns checkChanges against the new vehicle.
        hasChanges.value = false

        _origVehicle.onNext(vehicle)

        // These run after the emission. An entry not in the current list gives -1. The country
        // assignment also rebuilds the state list through the onCreate subscription.
        countryIndex = countries.indexOfFirst { it.id == vehicle?.plateCountryCode?.uppercase() }
        makeIndex = makes.indexOfFirst { it.name == details?.make }
        modelIndex = models.indexOfFirst { it.name == details?.model }
        yearIndex = years.indexOfFirst { it.intName == details?.year }
    }

    /**
     * Looks up the chosen product id in the site's catalogue, taking only the first emission. PAYG
     * products are searched too when the configuration supports them. An id that is not in the
     * catalogue yields null, which onResume ignores. With no product id or no site, it clears
     * product directly and emits null.
     */
    private fun fetchProduct(): Observable<Product?> {
        Timber.d("fetchProduct")
        if (!productEditAllowed) return Observable.just(null)

        val enablePayAsYouGo = config.supportPayAsYouGo

        return when {
            productId == null -> {
                product = null
                Observable.just(null)
            }
            enablePayAsYouGo && productSiteId.idOrNull() != null -> {
                productService.plansAndPaygProducts(productSiteId!!).take(1)
                    .map { it.find { p -> p.id == productId } }
            }
            productSiteId.idOrNull() != null -> {
                productService.plans(productSiteId!!).take(1)
                    .map { it.find { p -> p.id == productId } }
            }
            else -> {
                Timber.d("No productSiteId!")
                product = null
                Observable.just(null)
            }
        }
    }

    /**
     * Only the first list of makes is taken, so the request completes after one item.
     */
    private fun fetchMakes() = carQueryService.makes().take(1)

    /**
     * Uses the id of the currently selected make. With no selection or an out-of-range index it
     * emits an empty list, which clears models in onResume when they differ.
     */
    private fun fetchModels() =
            makes.getOrNull(makeIndex)?.id?.let { makeId ->
                carQueryService.modelsForMake(makeId)
                    .take(1)
            } ?: Observable.just(ArrayList())

    /**
     * The insert model carries a product configuration for a non-PAYG product. A non-null giftCard
     * replaces the form's coupon.
     */
    fun toInsertModel(giftCard: String? = null, allowOptOutAutoRenew: Boolean = false) =
            toModel(true, giftCard, allowOptOutAutoRenew)

    /**
     * The update model never carries a product configuration.
     */
    fun toUpdateModel() = toModel(false, null)

    /**
     * Builds the server Vehicle from the form. A subscription product travels in
     * productConfiguration, and only for inserts. A PAYG product travels in the automaticPurchase
     * fields. isPayAsYouGo selects one or the other, never both. The state is sent only while the
     * state field is shown.
     */
    private fun toModel(withProductConfiguration: Boolean, giftCard: String?, allowOptOutAutoRenew: Boolean = false): Vehicle {
        val product = this.product
        val isPayAsYouGo = product?.isPayAsYouGo ?: false

        log("toModel() product: ${product?.id}, ${product?.name}")

        val pid = productId
        val productConfiguration = when {
            withProductConfiguration && pid != null && !isPayAsYouGo -> {
                // Opting out needs both the caller's permission and auto-renew switched off. For
                // example, allowOptOutAutoRenew true with auto-renew on still sends false.
                val allowOptOut = allowOptOutAutoRenew && !autoRenewSubscription.value
                ProductConfiguration(
                    productId = pid,
                    primarySiteId = productSiteId,
                    paymentProviderDetails = paymentMethodService.paymentProviderDetailsForPurchase,
                    doNotAutoRenewSubscription = allowOptOut,
                    startOnVehicleRecognition = config.startOnVehicleRecognition,
                    coupon = giftCard ?: this.coupon
                )
            }
            else -> null
        }

        // Shadows the property, so a non-PAYG vehicle sends null automatic-purchase fields.
        val productId = when {
            isPayAsYouGo -> pid
            else -> null
        }

        val productSiteId = when {
            isPayAsYouGo -> this.productSiteId
            else -> null
        }

        // Example: PAYG product id 7 with no paygOperationId, on a vehicle whose
        // automaticPurchaseProductId is 7, sends that vehicle's operation id; product id 8 sends
        // null.
        val operationId = when {
            isPayAsYouGo -> {
                // Without an operation id on the product, reuse the vehicle's one if the PAYG product is unchanged
                product?.paygOperationId ?: if (pid == origVehicle?.automaticPurchaseProductId) origVehicle?.automaticPurchaseOperationId else null
            }
            else -> null
        }

        val state = if (showState.value) this.state else null

        // The id comes from the original vehicle and is null when none is loaded. The plate is
        // sent both as licensePlate and inside details.
        return Vehicle(
                id = origVehicle?.id,
                licensePlate = plateNumber,
                plateCountryCode = countryCode,
                productConfiguration = productConfiguration,
                details = VehicleDetails(plateNumber, plateVerticalLetters, hasTemporaryPlate, model, make, year, color, state),
                automaticPurchaseProductId = productId,
                automaticPurchaseOperationId = operationId,
                automaticPurchasePrimarySiteId = productSiteId)
    }

    /**
     * The site and product the form starts from for a vehicle, chosen as setOrigVehicleImpl
     * chooses them: an active subscription, then the pay-as-you-go purchase, then the vehicle's
     * own product.
     */
    private fun siteAndProductIdsForUi(vehicle: Vehicle?): SiteAndProductIds {
        // Example: a cancelled subscription on a non-PAYG vehicle gives that subscription's site
        // together with the vehicle's own product id.
        val subscription = vehicle?.subscription
        return when {
            subscription != null && !subscription.isCancelled -> SiteAndProductIds(subscription.primarySiteId, subscription.productId)
            vehicle?.isPayAsYouGo == true -> SiteAndProductIds(vehicle.automaticPurchasePrimarySiteId, vehicle.automaticPurchaseProductId)
            else -> SiteAndProductIds(subscription?.primarySiteId, vehicle?.product?.id)
        }
    }

    private data class SiteAndProductIds(val siteId: Int?, val productId: Int?)

    /**
     * Treats null, empty and whitespace-only values as equal. For example, compare(null, " ") is
     * true, while compare("a", null) is false.
     */
    private fun compare(str1: String?, str2: String?) =
            str1 == str2 || (str1.isNullOrBlank() && str2.isNullOrBlank())
}
