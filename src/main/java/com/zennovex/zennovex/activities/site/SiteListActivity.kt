/*
 * Shows sites on a map with a sliding list panel over it, along with a QR-scan button, a loyalty
 * wash panel, and either a booking reminder banner or a notification banner. onCreate wires up the
 * list fragment, the sliding panel, the map and the booking banner in that order. onResume
 * refreshes notifications, the user app, loyalty data and operator status, and asks for
 * notification permission once the location permission query completes. Site taps from the list or
 * from map info windows both go through siteClicked, which fetches the full site and opens its
 * details; scanned QR codes come back through onActivityResult. The markers map, cameraPosition
 * and the two loyalty wash flags are shared between map callbacks, the panel slide listener and
 * click handlers.
 */
package com.zennovex.zennovex.activities.site

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.booking.BookingDetailsActivity
import com.zennovex.zennovex.activities.equipment.QRCodeScannerActivity
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.login.LoginSelectOperatorActivity
import com.zennovex.zennovex.activities.user.NotificationsActivity
import com.zennovex.zennovex.activities.user.SettingsActivity
import com.zennovex.zennovex.databinding.ActivitySiteListBinding
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.googlemap.setLocationSourceObservable
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.enableLinkSpans
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.services.LocationService
import com.zennovex.zennovex.services.NotificationService
import com.zennovex.zennovex.services.OperatorService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.UserAppService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.StartActivityOptions
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.parseEquipmentCode
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper
import com.zennovex.zennovex.view_models.discount.ScreenContext
import com.zennovex.zennovex.view_models.notifications.NotificationViewModelFactory
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import retrofit2.HttpException
import rx.lang.kotlin.filterNotNull
import timber.log.Timber

class SiteListActivity : BaseActivity() {
    companion object {
        /**
         * Only REQUEST_CODE_SCAN_QR is matched in onActivityResult; the camera permission result
         * is picked up from the onRequestPermissionsResult stream by permission name, not by this
         * code.
         */
        private const val REQUEST_CODE_SCAN_QR = 1
        private const val REQUEST_CODE_CAMERA_PERMISSION = 2
        /**
         * Both flags live in the companion, so they are shared by every instance of this activity
         * in the process and reset only when the process restarts; together they limit the
         * notification permission prompt to once per process.
         */
        private var NOTIFICATION_PERMISSION_RATIONALE_SHOWN = false
        private var NOTIFICATION_PERMISSION_ASKED = false
    }

    /**
     * Assigned in setupSiteListFragment during onCreate; onResume reads its scrollableView, so it
     * must be set before the first resume.
     */
    internal lateinit var siteListFragment: SiteListFragment
    /**
     * Stays null until the getMapAsync callback fires, so enable/disable location use safe calls.
     */
    private var map: GoogleMap? = null
    /**
     * Looked up on each access; the cast throws if no SupportMapFragment is in the layout under
     * R.id.map.
     */
    private val mapFragment: SupportMapFragment
        get() = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    private val slidingLayout : SlidingUpPanelLayout by bindView(R.id.sliding_layout)
    private val scanQrContainer : View by bindView(R.id.scan_qr_container)
    private val bookingReminderBanner : View by bindView(R.id.booking_banner)
    private val bookingReminderContent : TextView by bindView(R.id.booking_content)
    private val notificationBannerLayout : ViewGroup by bindView(R.id.notification_banner_layout)
    private val notificationBanner : ViewGroup by bindView(R.id.notification_banner)
    private val notificationAttention : View by bindView(R.id.notification_attention)
    private val notificationContent : TextView by bindView(R.id.notification_content)
    private val notificationCount : TextView by bindView(R.id.notification_count_indicator)
    private val scanQrButton : View by bindView(R.id.scan_qr_button)
    /**
     * Blocks a second fetch while one is in flight after repeated taps; siteClicked clears it in
     * doOnUnsubscribe, so it resets on success, error and pause alike.
     */
    private var fetchingClickedSite = false
    private val hasSession: Boolean get() = userService.session != null
    /**
     * Keyed by site id and rebuilt by updateMarkers on each site list emission; the info-window
     * click handler searches it to map a Marker back to its Site.
     */
    internal val markers = HashMap<Int, SiteMarker>()
    @Persistent
    internal var cameraPosition: CameraPosition? = null
    /**
     * The first access inflates the layout through setContentView, so whichever code touches
     * binding first creates the content view.
     */
    private val binding: ActivitySiteListBinding by lazy { DataBindingUtil.setContentView<ActivitySiteListBinding>(this, R.layout.activity_site_list) }
    /**
     * Starts at the 0.7 anchor point and holds the last offset, so the slide listener can tell
     * whether the panel is moving up or down.
     */
    var previousSlideOffset = 0.7F
    private var loyaltyWashExpanded = true
    /**
     * True only when a drag above the anchor collapsed the loyalty panel; it lets the panel
     * re-expand on the way back down. A user tap on an expanded panel clears it, as does reaching
     * the anchored state.
     */
    private var loyaltyWashCollapsedAutomatically = false
    /**
     * Bottom edge of the arrow plus its bottom margin, in pixels; for example, a bottom of 40 and
     * a margin of 8 give 48. The collapsed translation is the container height minus this value,
     * so the arrow stays visible.
     */
    private val expandArrowHeight : Float get()  {
        return (binding.expandArrow.bottom + ((binding.expandArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
    }
    @Inject
    protected lateinit var locationService : LocationService
    @Inject
    protected lateinit var operatorService : OperatorService
    @Inject
    protected lateinit var siteService : SiteService
    @Inject
    protected lateinit var bookingService : BookingService
    @Inject
    protected lateinit var userAppService : UserAppService
    @Inject
    protected lateinit var loyaltyWashHelper: LoyaltyWashHelper
    @Inject
    protected lateinit var preferences: Preferences
    @Inject
    protected lateinit var notificationService : NotificationService
    @Inject
    protected lateinit var notificationViewModelFactory : NotificationViewModelFactory

    /**
     * setupSlidingPanel and setupMap depend on views and on siteListFragment, so the fragment is
     * set up before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransitions()
        setupSiteListFragment()
        setupSlidingPanel()
        setupMap()
        setupBookingBanner()
    }

    /**
     * The QR button container is shown only when configuration.qrCodes is enabled.
     */
    override fun createView() {
        binding.loyaltyVm = loyaltyWashHelper.loyaltyWashViewModel
        scanQrContainer.visibility = if (configuration.qrCodes) View.VISIBLE else View.GONE
        setupLoyaltyWash()
    }

    /**
     * Both the account item and the account-attention item open settings; the attention item
     * starts out hidden.
     */
    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .image(R.drawable.activity_site_list_top_banner)
            .home(0)
            .menu(R.menu.account)
            .menuItemVisible(R.id.action_account_attention, false)
            .menuItemVisible(R.id.action_account, true)
            .menuItemAction(listOf(R.id.action_account, R.id.action_account_attention)) {
                startActivity(SettingsActivity::class)
            }
    }

    /**
     * Only successful results are handled. A scanned code is parsed into a site id and an
     * equipment id, and the site is fetched by id. The site is then reduced to the one service
     * that holds that equipment, with that service reduced to just that equipment. For example,
     * services A(e1,e2) and B(e3) with code e2 give a site with only A(e2).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            REQUEST_CODE_SCAN_QR -> {
                // A missing scanResult extra is parsed as an empty string; if parsing yields null,
                // the code is reported as invalid.
                val equipmentCode = parseEquipmentCode(data!!.getStringExtra("scanResult") ?: "")
                if(equipmentCode != null) {
                    siteService.get(equipmentCode.siteId)
                        .delayedLoadingDialog(this)
                        .lifeCycleCreateDestroy(this)
                        .subscribe({ site ->
                            val service = site.services.firstOrNull { it.equipments.any { it.id == equipmentCode.equipmentId } }?.let { service -> service.copy(equipments = service.equipments.filter { it.id == equipmentCode.equipmentId })}
                            // No service contains the scanned equipment, so the code does not
                            // belong to this site.
                            if(service != null) {
                                val siteFiltered = site.copy(services = arrayListOf(service))
                                startActivity(SiteDetailsActivity::class) {
                                    putObjectExtra("site", siteFiltered)
                                }
                            }
                            else
                                showError(R.string.activity_site_list_invalid_qr)
                        } ) {
                            // An HTTP 403 for the site is treated as an invalid QR code rather
                            // than a general error.
                            if(it is HttpException && it.code() == 403) {
                                showError(R.string.activity_site_list_invalid_qr)
                            } else defaultErrorHandler(this, it)
                        }
                }
                else {
                    showError(R.string.activity_site_list_invalid_qr)
                }
            }
        }
    }

    /**
     * Map location is re-enabled here because onPause turns it off.
     */
    override fun onResume() {
        super.onResume()
        enableMapLocation()
        updateNotifications()
        updateUserApp()
        updateLoyaltyWash()
        checkOperatorStatus()
        slidingLayout.setScrollableView(siteListFragment.scrollableView)

        scanQrButton.setOnClickListener {
            scanQrCode()
        }

        // Once the location permission query finishes, the notification permission is asked for;
        // the subscription is tied to resume/pause.
        locationService.waitForLocationPermissionQuery(this)
                            .lifeCycleResumePause(this)
                            .subscribe {
                                askNotificationPermission()
                            }
    }

    override fun onPause() {
        super.onPause()
        disableMapLocation()
    }

    /**
     * Failures are only logged and never shown to the user.
     */
    private fun updateUserApp() {
        userAppService
                .refreshAppIfNecessary(this)
                .lifeCycleCreateDestroy(this)
                .subscribe({}, {
                    log("Failed to update userApp", it)
                })
    }

    private fun setupTransitions() {
        backTransitions = Transitions().default()
    }

    /**
     * The anchor is 0.7, and the parallax offset is half of the remaining 70% of the available
     * height; for example, 2000 px gives (2000 - 600) / 2 = 700.
     */
    private fun setupSlidingPanel() {
        val toolbarHeight = actionBarHeight()
        val availableHeight = getAvailableWindowHeight(slidingLayout.rootView, hasActionbar = false, hasStatusBar = true)
        slidingLayout.setParallaxOffset(((availableHeight - (1-0.7F)*availableHeight) / 2).toInt())
        slidingLayout.anchorPoint = 0.7F
        slidingLayout.addPanelSlideListener(object : PanelSlideListener {
            override fun onPanelStateChanged(panel: View, previousState: PanelState, newState: PanelState) {
                // Reaching the anchored state restores a loyalty panel that was collapsed by
                // dragging.
                if(newState == PanelState.ANCHORED && loyaltyWashCollapsedAutomatically) {
                    setLoyaltyWashExpanded(true)
                    loyaltyWashCollapsedAutomatically = false
                }
            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // ty is 0 at the anchor, positive below it and negative above it. For example,
                // with a height of 2000 and a toolbar of 200, offset 0.5 gives 360 and offset 0.9
                // gives -360.
                val ty = (0.7F - slideOffset) * (availableHeight - toolbarHeight)
                // The scan button moves down only as the panel drops below the anchor, by at most
                // its own height, so it slides out of view.
                scanQrContainer.translationY = min(max(ty, 0F), scanQrContainer.measuredHeight.toFloat())
                // Banners move only upward, following the panel above the anchor, and never move
                // down.
                val bannerTy = min(ty, 0F)
                bookingReminderBanner.translationY = bannerTy
                notificationBannerLayout.translationY = bannerTy

                // Above the anchor, sliding up collapses an expanded loyalty panel and marks it as
                // auto-collapsed; sliding back down re-expands only a panel that was
                // auto-collapsed.
                if(slideOffset > 0.7F) {
                    if(loyaltyWashExpanded && slideOffset > previousSlideOffset) {
                        loyaltyWashCollapsedAutomatically = true
                        setLoyaltyWashExpanded(false)
                    }
                    else if(loyaltyWashCollapsedAutomatically && slideOffset < previousSlideOffset) {
                        setLoyaltyWashExpanded(true)
                    }
                }
                else if(loyaltyWashExpanded){
                    val ty = min(max(ty, 0F), binding.loyaltyWashContainer.measuredHeight.toFloat())
                    binding.loyaltyWashContainer.translationY = ty
                }
                else {
                    val ty = min(max(ty, binding.loyaltyWashContainer.height - expandArrowHeight), binding.loyaltyWashContainer.measuredHeight.toFloat())
                    binding.loyaltyWashContainer.translationY = ty
                }

                previousSlideOffset = slideOffset
            }
        })
    }

    /**
     * The siteClicked stream is subscribed for the activity's create-to-destroy lifetime.
     */
    private fun setupSiteListFragment() {
        siteListFragment = insertFragmentIfNotExists(R.id.site_list_fragment, SiteListFragment::class)
        siteListFragment
                .siteClicked
                .lifeCycleCreateDestroy(this)
                .subscribe { site -> siteClicked(site) }
    }

    /**
     * The map is styled at once, but the location display, camera setup and listeners wait for the
     * first location emission (which may be null) and then for the map-loaded callback.
     */
    private fun setupMap() {
        mapFragment.getMapAsync { map ->
            this.map = map

            map.setLocationSourceObservable(locationService.locationOrNull(this).filterNotNull())

            locationService
                    .locationOrNull(this)
                    .take(1)
                    .lifeCycleCreateDestroy(this)
                    .subscribe { location ->
                        map.isMyLocationEnabled = true

                        map.setOnMapLoadedCallback {
                            // A saved camera wins. Otherwise the camera zooms to the user's
                            // location, or, when no location is known, fits the first emitted site
                            // list.
                            if (!zoomToSavedLocation(map)) {
                                if(location == null) {
                                    siteListFragment
                                            .sites
                                            .take(1)
                                            .lifeCycleCreateDestroy(this)
                                            .subscribe { sitesAndLocation ->
                                                zoomToLocations(map, sitesAndLocation.sites.map { LatLng(it.latitude, it.longitude) })
                                            }
                                }
                                else {
                                    zoomToLocation(map, LatLng(location.latitude, location.longitude))
                                }
                            }
                            // Keeps cameraPosition current so the view can be restored later.
                            map.setOnCameraIdleListener {
                                cameraPosition = map.cameraPosition
                            }

                            // The marker is matched by comparing it against every entry, and the
                            // site it belongs to is opened.
                            map.setOnInfoWindowClickListener { marker ->
                                markers.entries.forEach {
                                    if (it.value.marker == marker) {
                                        siteClicked(it.value.site)
                                    }
                                }
                            }

                            // Markers are reconciled on every site list emission, not just the
                            // first.
                            siteListFragment
                                    .sites
                                    .lifeCycleCreateDestroy(this)
                                    .subscribe { sitesAndLocation ->
                                        updateMarkers(map, sitesAndLocation)
                                    }
                        }
                    }

            stylizeMap(map)
        }
    }

    /**
     * The style resource is looked up by name; 0 means it is absent, and the map keeps its default
     * style.
     */
    private fun stylizeMap(map: GoogleMap) {
        val styleResId = resources.getIdentifier("google_maps_styles", "raw", packageName)

        if (styleResId != 0) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, styleResId))
        }
    }

    data class SiteMarker(val site: Site, val marker: Marker)

    /**
     * Rebuilds markers against the new list: old entries are copied and the map is cleared. Ids no
     * longer present lose their marker, existing ones are reused, and new ones are added. For
     * example, old {1,2} and new {2,3} remove 1, keep 2 and add 3. Reused markers keep their
     * original Site, position and title; only the snippet is refreshed. Duplicate site ids keep
     * the last site.
     */
    internal fun updateMarkers(map: GoogleMap, sites: SiteListFragment.SitesAndLocation) {
        log("updateMarkers")
        val oldMarkers = HashMap(markers)
        markers.clear()
        val sitesById = sites.sites.associateBy { it.id }

        // Remove markers not used anymore
        for ((key, marker) in oldMarkers) {
            if (sitesById[key] == null) {
                marker.marker.remove()
            }
        }
        // Add or update markers
        for ((siteId, site) in sitesById) {
            var marker = oldMarkers[siteId]

            if (marker == null) {
                val addedMarker = map.addMarker(MarkerOptions()
                        .position(LatLng(site.latitude, site.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
                        .title(site.name)
                )!!

                marker = SiteMarker(site, addedMarker)
                markers[siteId] = marker
            } else {
                markers[siteId] = marker
            }

            // The snippet shows the distance to the user when a location is known, and is empty
            // otherwise.
            if (sites.location != null) {
                marker.marker.snippet = site.localizedDistanceTo(sites.location, this)
            } else {
                marker.marker.snippet = ""
            }
        }
    }

    /**
     * Returns true only when a saved target and zoom exist and the camera was moved; on a first
     * start it returns false.
     */
    internal fun zoomToSavedLocation(map: GoogleMap): Boolean {
        val targetTmp = cameraPosition?.target
        val target = targetTmp
        val zoom = cameraPosition?.zoom

        if (target != null && zoom != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
            return true
        }

        return false
    }

    /**
     * An empty list leaves the camera alone, and a single point uses the configured zoom level.
     * Two or more points are fitted in bounds with 32dp padding; this runs from the map-loaded
     * callback, after layout, which a bounds update with padding needs.
     */
    internal fun zoomToLocations(map: GoogleMap, locations: List<LatLng>) {
        if (locations.isEmpty()) {
            return
        }

        if (locations.size == 1) {
            zoomToLocation(map, locations[0])
            return
        }

        val boundBuilder = LatLngBounds.Builder()

        locations.forEach { boundBuilder.include(it) }

        map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundBuilder.build(), dpToPixels(32F).toInt()))
    }

    internal fun zoomToLocation(map: GoogleMap, loc: LatLng) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(loc.latitude, loc.longitude), configuration.initialMapZoomLevel))
    }

    /**
     * Waits for the first location before turning on the my-location layer; if the map is not
     * ready yet, nothing happens.
     */
    private fun enableMapLocation() {
        locationService
            .locationOrNull(this)
            .take(1)
            .lifeCycleResumePause(this)
            .subscribe { location ->
                map?.isMyLocationEnabled = true
            }
    }

    private fun disableMapLocation() {
        map?.isMyLocationEnabled = false
    }

    /**
     * The banner starts hidden and is filled only when bookings are enabled and notifications are
     * not, since the notification banner shares this area. It shows the first booking in list
     * order.
     */
    private fun setupBookingBanner() {
        bookingReminderBanner.visibility = View.GONE

        if(configuration.serviceBookings && !configuration.supportNotifications) {
            bookingService
                    .listBookings()
                    .delayedLoadingDialog(this)
                    .lifeCycleCreateDestroy(this)
                    .subscribe({ bookings ->
                        val booking = bookings.firstOrNull()
                        if (booking != null) {
                            val converter = DateTimeConverter()
                            val timezone = TimeZone.getDefault()
                            bookingReminderBanner.visibility = View.VISIBLE
                            val productName = booking.bookingProduct.product.name
                            val startDate = converter.fromZeroDateTimeStringToDate(booking.start)
                            bookingReminderContent.text = getString(R.string.activity_site_list_booking_reminder_format,
                                    converter.fromDateToShortDateString(startDate, timezone),
                                    converter.fromDateToTime(startDate, timezone), productName)
                            bookingReminderBanner.setOnClickListener {
                                startActivity(BookingDetailsActivity::class) {
                                    // A copy of the booking is passed to the details screen.
                                    putObjectExtra("booking", booking.copy())
                                }
                            }
                        }
                    }, { defaultErrorHandler(this, it) })
        }
    }

    /**
     * The banner is animated only when its shown/hidden state changes. Empty lists are filtered
     * out after that, so the content is updated only for non-empty lists. The first notification
     * is displayed, and if no view model can be built for it, the previous content stays.
     */
    private fun updateNotifications() {
        if(!configuration.supportNotifications)
            return

        notificationBannerLayout.visibility = View.VISIBLE
        notificationService
                .listNotifications()
                .lifeCycleResumePause(this)
                .doOnNext { notifications ->
                    val hasNotification = !notifications.isEmpty()
                    if (hasNotification != (notificationBanner.visibility == View.VISIBLE)) {
                        TransitionManager.beginDelayedTransition(notificationBannerLayout)
                        notificationBanner.visibility = if (!hasNotification) View.GONE else View.VISIBLE
                    }
                }
                .filter { notifications ->
                    !notifications.isEmpty()
                }
                .subscribe ({ notifications ->
                    val notificationVm = notificationViewModelFactory.createVm(this, notifications.first()) ?: return@subscribe

                    val hasMoreNotifications = notifications.size > 1
                    notificationContent.text = getString(R.string.activity_site_list_notification_format, notificationVm.title, notificationVm.message)
                    notificationBanner.setBackgroundResource(if (notificationVm.isUrgent)
                        R.drawable.notification_banner_urgent_background
                    else
                        R.drawable.notification_banner_background)
                    notificationBannerLayout.setOnClickListener {
                        notificationVm.onClick()
                    }

                    notificationCount.visibility = if(hasMoreNotifications) View.VISIBLE else View.GONE

                    if(hasMoreNotifications) {
                        notificationCount.setOnClickListener {
                            startActivity(NotificationsActivity::class)
                        }

                        // The count excludes the shown notification; for example, four
                        // notifications give 3 more.
                        notificationCount.text = getString(R.string.activity_site_list_more_notifications_format, notifications.size - 1)
                    }
                }) {
                    defaultErrorHandler(this, it)
                }
    }

    /**
     * Every class-based start from this screen, other than to LoginActivity, goes to login when
     * there is no session; this covers settings, the scanner, site details and operator selection.
     */
    override fun startActivity(activityClass: KClass<out Activity>, func: StartActivityOptions.(StartActivityOptions) -> Unit) {
        if (activityClass != LoginActivity::class && !hasSession) {
            navigateToLogin()
        } else {
            super.startActivity(activityClass, func)
        }
    }
    
    /**
     * Ignores taps while a fetch is running, sends users without a session to login, then fetches
     * the full site by id before opening details.
     */
    internal fun siteClicked(site: Site) {
        if (fetchingClickedSite)
            return

        if (!hasSession) {
            navigateToLogin()
            return
        }

        fetchingClickedSite = true

        siteService.get(site.id)
                .doOnUnsubscribe {
                    fetchingClickedSite = false
                }
                .delayedLoadingDialog(this)
                .lifeCycleResumePause(this)
                .subscribe ({
                    clickedSite ->
                        startActivity(SiteDetailsActivity::class) {
                            putObjectExtra("site", clickedSite)
                        }
                }) { defaultErrorHandler(this, it) }
    }

    /**
     * With the camera permission the scanner opens at once. Otherwise the next permission result
     * is subscribed to before the request is made, so it cannot be missed; a denial is dropped by
     * the filter and the subscription ends.
     */
    private fun scanQrCode() {
        val startQRCodeScanner = {
            startActivity(QRCodeScannerActivity::class) {
                forResult(REQUEST_CODE_SCAN_QR)
                enterTransition(Transition.EnterFromBottom)
                exitTransition(Transition.StayPut)
            }
        }

        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startQRCodeScanner()
        }
        else {
            // Start the scanner once the next permission result grants the camera
            onRequestPermissionsResult
                    .take(1)
                    .filter { hasResult -> hasResult.hasPermission(android.Manifest.permission.CAMERA) }
                    .lifeCycleCreateDestroy(this)
                    .subscribe {
                        startQRCodeScanner()
                    }

            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), REQUEST_CODE_CAMERA_PERMISSION)
        }
    }

    /**
     * Tapping an expanded panel clears the auto-collapse flag, so later panel slides will not
     * re-expand it.
     */
    private fun setupLoyaltyWash() {
        binding.loyaltyWashContainer.setOnClickListener {
            if(loyaltyWashExpanded)
                loyaltyWashCollapsedAutomatically = false
            setLoyaltyWashExpanded(!loyaltyWashExpanded)
        }
        binding.loyaltyWashContainer
            .setupWith(binding.rootLayout)
            .setBlurRadius(16f)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)
        binding.loyaltyWashView.info.enableLinkSpans()
    }

    /**
     * Does nothing if the state is unchanged. The flag flips at once, while the translation and
     * arrow rotation animate together over 250 ms.
     */
    private fun setLoyaltyWashExpanded(expanded: Boolean) {
        if(loyaltyWashExpanded == expanded)
            return

        loyaltyWashExpanded = expanded
        val translation = if(expanded) 0F else binding.loyaltyWashContainer.height - expandArrowHeight
        val rotation = if(expanded) 90F else -90F
        val translationAnimation = ObjectAnimator.ofFloat(binding.loyaltyWashContainer, "translationY", translation)
        val rotationAnimation = ObjectAnimator.ofFloat(binding.expandArrow, "rotation", rotation)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 250
        animatorSet.playTogether(
            translationAnimation,
            rotationAnimation
        )
        animatorSet.start()
    }

    private fun updateLoyaltyWash() {
        loyaltyWashHelper.updateLoyaltyWash(this, ScreenContext.SiteList)
    }

    /** Checks whether the operator is logged in if required */
    private fun checkOperatorStatus() {
        // Runs on every resume, so operator selection is opened again each time until an operator
        // is stored.
        if(!configuration.operatorRequired) {
            return
        }

        if(preferences.operator != null) {
            updateSelectedOperator()
            updateCustomershipFromOperator()
        }
        else {
            startActivity(LoginSelectOperatorActivity::class)
        }
    }

    /**
     * Failures are only logged.
     */
    private fun updateSelectedOperator() {
        operatorService.refreshSelectedOperator().lifeCycleResumePause(this).subscribe({}) {
            Timber.e(it)
        }
    }

    /**
     * Failures are only logged.
     */
    private fun updateCustomershipFromOperator() {
        operatorService.addMissingCustomershipFromOperator().lifeCycleResumePause(this).subscribe({}) {
            Timber.e(it)
        }
    }

    /**
     * Registered as a property initializer, before the activity starts, as the result API
     * requires. A denial is persisted only when a rationale was shown in this process, so a denial
     * without a rationale allows asking again after a restart.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Timber.d("User gave us permission to show notifications")
            } else {
                Timber.d("User refused notification permission")
                if (NOTIFICATION_PERMISSION_RATIONALE_SHOWN) {
                    preferences.notificationPermissionRequested = true
                }
            }
        }

    /** Asks once for the notification permission, showing a rationale dialog first if needed */
    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission from API 33; earlier versions return without
        // asking.
        if(Build.VERSION.SDK_INT < 33) {
            return
        }

        // Asks once per process, and never again once a refusal is persisted.
        if (NOTIFICATION_PERMISSION_ASKED || preferences.notificationPermissionRequested) {
            return
        }

        // Set before any outcome, so a dismissed dialog also counts as asked for this process.
        NOTIFICATION_PERMISSION_ASKED = true

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            Timber.d("We have notification permission!")
        }
        else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            Timber.d("We need to show notification permission rationale")
            NOTIFICATION_PERMISSION_RATIONALE_SHOWN = true
            // OK launches the system request; No persists the refusal. Dismissing the dialog
            // without choosing does neither.
            DialogBuilder(this)
                .content(if(configuration.noSubscriptions) R.string.notification_permission_rationale_without_subscriptions else R.string.notification_permission_rationale_with_subscriptions)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_no)
                .asObservable()
                .subscribe {
                    if(it.isPositiveAction)
                        requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    else if(it.isNegativeAction) {
                        preferences.notificationPermissionRequested = true
                    }
                }
        }
        else {
            Timber.d("Just ask for notification permission")
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
