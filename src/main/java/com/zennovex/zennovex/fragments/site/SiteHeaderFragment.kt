/*
 * Shows a site's header as a three-page swipeable pager of views that already exist in the
 * inflated layout: a cover page, an info page and a map page. Contact details, opening hours,
 * equipment dimensions and the map are filled once in onViewCreated. The address, distance, logos
 * and cover photo are rebuilt on every onResume, and the map's my-location layer is switched on at
 * resume and off at pause. All content comes from the persisted site and optional equipment, using
 * the injected location service, image loader and configuration.
 */
package com.zennovex.zennovex.fragments.site

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.R
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.dialogs.question
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.googlemap.setLocationSourceObservable
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.viewPager.observePage
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.Equipment
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.LocationService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.PhoneCallHelper
import com.zennovex.zennovex.views.PageIndicator

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull

/**
 * Every setup step reads site, so the host must assign it before the view is created.
 */
class SiteHeaderFragment : BaseFragment() {

    /**
     * Read from onViewCreated on, so an unassigned value makes the first setup call throw.
     */
    @Persistent lateinit var site: Site
    @Inject protected lateinit var locationService: LocationService
    @Inject protected lateinit var picasso: Picasso
    @Inject protected lateinit var config: Configuration

    /**
     * When null, the dimensions section is hidden and the cover photo can come only from
     * site.coverPhotoUrl.
     */
    @Persistent var equipment: Equipment? = null

    private val pager by bindView<ViewPager>(R.id.pager)
    private val openHours by bindView<ViewGroup>(R.id.open_hours)
    private val dimensions by bindView<ViewGroup>(R.id.dimensions)
    private val dimensionsTitle by bindView<View>(R.id.dimensions_title)
    private val background by bindView<View>(R.id.background)
    private val headerImage by bindView<ImageView>(R.id.header_image)
    private val operatorImage by bindView<ImageView>(R.id.operator_image)
    private val pageIndicator by bindView<PageIndicator>(R.id.page_indicator)
    private val coverPageCallButton by bindView<View>(R.id.cover_page_call_button)
    private val contactTitle by bindView<TextView>(R.id.contact_title)
    private val contactName by bindView<TextView>(R.id.contact_name)
    private val emailButton by bindView<View>(R.id.email_button)
    private val callButton by bindView<View>(R.id.call_button)
    private val distance by bindView<TextView>(R.id.distance)
    private val address by bindView<TextView>(R.id.address)
    private val clubTag by bindView<TextView>(R.id.club)
    //the actual map fragment lives here
    private val mapFragment get() = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    /**
     * Assigned only inside the getMapAsync callback, so it is null until the map is ready;
     * enableMapLocation and disableMapLocation do nothing while it is null.
     */
    private var map: GoogleMap? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) = inflater.inflate(R.layout.fragment_site_header, container, false)

    /**
     * The adapter is set before the indicator, which then observes page changes of this pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPage1()
        setupPage3()
        setupPager()
        setupPageIndicator()
    }

    /**
     * Because this runs on every resume, the cover content and its subscriptions are created again
     * each time, not once per view.
     */
    override fun onResume() {
        super.onResume()

        setupPage2()
        enableMapLocation()
    }

    override fun onPause() {
        super.onPause()

        disableMapLocation()
    }

    private fun setupPage2() {
        address.text = site.address(requireContext())

        coverPageCallButton.setOnClickListener { callSite() }

        // A null location sets the distance text to an empty string rather than leaving a stale
        // value.
        locationService.locationOrNull(baseActivity)
                .lifeCycleResumePause(this)
                .subscribe({ distance.text = it?.let { site.localizedDistanceTo(it, requireContext()) } ?: "" }, { log("error", it) })

        val operatorLogo = site.siteLogoUrl(config)
        // The logo shows only when the config allows it and the URL is non-empty; otherwise the
        // view is GONE and takes no space.
        val showOperatorImage = config.showOperatorIcon && !operatorLogo.isNullOrEmpty()

        operatorImage.visibility = if (showOperatorImage) { View.VISIBLE } else { View.GONE }
        if (showOperatorImage) {
            picasso.load(operatorLogo).into(operatorImage)
        }

        // The club tag needs both the config switch and at least one available plan id.
        clubTag.visibility = if (config.showClubIcon && site.availablePlanIds.isNotEmpty()) { View.VISIBLE } else { View.GONE }

        setupCoverPhoto()
    }

    /**
     * Prefers the site's cover photo; only when that is blank does it show the equipment's queue
     * camera image, which is then reloaded periodically.
     */
    private fun setupCoverPhoto() {
        val coverPhotoUrl = site.coverPhotoUrl
        val queuePhotoUrl = equipment?.queueCameraUrl(config)

        if(!coverPhotoUrl.isNullOrBlank()) {
            picasso.load(coverPhotoUrl).into(headerImage)
        } else if(!queuePhotoUrl.isNullOrBlank()) {
            picasso.load(queuePhotoUrl).into(headerImage)
            Observable
                .interval((equipment?.queueCameraImageCacheExpirySeconds ?: 10).coerceAtLeast(10).toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .lifeCycleResumePause(this)
                .subscribe {
                    // The cached copy is invalidated so Picasso fetches a new frame, and the
                    // current drawable serves as placeholder so the header does not blank out
                    // while it loads.
                    picasso.invalidate(queuePhotoUrl)
                    picasso.load(queuePhotoUrl)
                            .placeholder(headerImage.drawable)
                            .into(headerImage)
                }
        }
    }

    private fun setupPager() {
        pager.adapter = PageAdapter()
        // With three pages, a limit of 3 keeps every page attached whichever one is shown.
        pager.offscreenPageLimit = 3
    }

    private fun setupPage1() {
        contactName.text = site.contactInfo.name
        contactTitle.text = site.contactInfo.title
        callButton.setOnClickListener { callSite() }
        emailButton.setOnClickListener { emailSite() }

        setupOpenHours()
        setupDimensions()
    }

    private fun setupOpenHours() {
        // shortWeekdays is indexed by the Calendar day constants, which start at 1, so calendarDay
        // must be in 1..7.
        val weekdays = DateFormatSymbols.getInstance().shortWeekdays
        // Follows the device's 12/24-hour setting. Times are formatted in the site's own time
        // zone, not the device's.
        val timeFormat = if (DateFormat.is24HourFormat(context)) SimpleDateFormat("H:mm") else SimpleDateFormat("h:mm a")
        timeFormat.timeZone = TimeZone.getTimeZone(site.timeZone)
        openHours.removeAllViews()

        // apply makes from24HourTimeStringToCalendar resolve on this converter.
        DateTimeConverter().apply {
            site.openHours.forEach { openHour ->
                val layout = LayoutInflater.from(context).inflate(R.layout.list_item_open_hours, openHours, false)
                val fromDay = weekdays[openHour.fromDay.calendarDay]
                val toDay = weekdays[openHour.toDay.calendarDay]
                val fromCalendar = from24HourTimeStringToCalendar(openHour.fromHour, TimeZone.getTimeZone(site.timeZone))
                val fromHour = DateTimeConverter.Format.removeZeroMinutesFromTime(timeFormat.format(fromCalendar.time))
                val toCalendar = from24HourTimeStringToCalendar(openHour.toHour, TimeZone.getTimeZone(site.timeZone))
                val toHour = DateTimeConverter.Format.removeZeroMinutesFromTime(timeFormat.format(toCalendar.time))

                // A single day shows alone, for example "Mon"; a range shows as "Mon-Fri".
                layout.findViewById<TextView>(R.id.days).text = if (fromDay != toDay) "$fromDay-$toDay" else fromDay
                layout.findViewById<TextView>(R.id.hours).text = when {
                    // Equal start and end hour and minute, such as 00:00 to 00:00, count as open
                    // all day; 8:00 to 20:00 uses the hour-to-hour string instead.
                    fromCalendar.get(Calendar.HOUR_OF_DAY) == toCalendar.get(Calendar.HOUR_OF_DAY) &&
                            fromCalendar.get(Calendar.MINUTE) == toCalendar.get(Calendar.MINUTE) -> getString(R.string.fragment_site_header_all_day)
                    else -> getString(R.string.fragment_site_header_hour_to_hour, fromHour, toHour)
                }

                openHours.addView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    private fun setupDimensions() {
        val details = equipment?.details
        // Null equipment, null details or empty details all hide the title and the list.
        val hasDetails = details?.isNotEmpty() ?: false
        dimensionsTitle.visibility = if (hasDetails) { View.VISIBLE } else { View.GONE }
        dimensions.visibility = if (hasDetails) { View.VISIBLE } else { View.GONE }
        val itemHeight = resources.getDimensionPixelSize(R.dimen.site_header_hours_item_height)

        // Adds one fixed-height row made of a title resource and its value.
        fun addDimension(@StringRes title: Int, dimension: String) {
            val layout = LayoutInflater.from(context).inflate(R.layout.list_item_equipment_dimension, dimensions, false)
            layout.findViewById<TextView>(R.id.title).text = getString(title)
            layout.findViewById<TextView>(R.id.dimension).text = dimension
            dimensions.addView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight))
        }

        // Clearing first keeps rows from piling up if this runs again on the same view.
        dimensions.removeAllViews()

        details?.apply {
            // Each dimension gets a row only when its value is non-null and not blank.
            vehicleMaxWidth?.takeIf { it.isNotBlank() }?.let { addDimension(R.string.common_width, it) }
            vehicleMaxHeight?.takeIf { it.isNotBlank() }?.let { addDimension(R.string.common_height, it) }
            vehicleMaxLength?.takeIf { it.isNotBlank() }?.let { addDimension(R.string.common_length, it) }
        }

        dimensions.requestLayout()
    }

    private fun setupPage3() {
        setupMap()
    }

    private fun setupMap() {
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            // Only non-null locations reach the map's location source.
            googleMap.setLocationSourceObservable(locationService.locationOrNull(baseActivity).filterNotNull())

            // Takes the first location only, so the map is configured once per view, after a
            // location is available.
            locationService.locationOrNull(baseActivity)
                    .take(1)
                    .lifeCycleCreateDestroy(this)
                    .subscribe({
                googleMap.isMyLocationEnabled = true
                googleMap.uiSettings.isRotateGesturesEnabled = false
                googleMap.uiSettings.isScrollGesturesEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                // Scrolling and rotating are off, so a tap on the small map hands off to the full
                // maps app.
                googleMap.setOnMapClickListener { showOnGoogleMaps() }

                // The pin and camera move wait until the map has finished loading.
                googleMap.setOnMapLoadedCallback {
                    googleMap.addMarker(MarkerOptions().position(site.location).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin)))
                    zoomToLocation(googleMap, site.location)
                }
            }, { it.printStackTrace() })
        }
    }

    private fun zoomToLocation(map: GoogleMap, loc: LatLng) {
        // The zoom level comes from configuration, not from the site.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, config.initialMapZoomLevel))
    }

    private fun setupPageIndicator() {
        // Must match the adapter's getCount of 3.
        pageIndicator.setPageCount(3)
        pager.observePage().lifeCycleCreateDestroy(this).subscribe { pageIndicator.setSelectedPage(it) }
    }

    private fun showOnGoogleMaps() {
        // For latitude 52.1, longitude 4.3 and name X, the URI is geo:52.1,4.3?q=52.1,4.3(X).
        val coordinates = "${site.latitude},${site.longitude}"
        val uri = Uri.parse("geo:$coordinates?q=$coordinates(${site.name})")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        // The intent is limited to the Google Maps app package. If that app cannot handle it,
        // resolveActivity returns null and the tap does nothing.
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(baseActivity.packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    /**
     * Waits for the first location before turning the layer on, and it does nothing while map is
     * still null.
     */
    private fun enableMapLocation() {
        locationService.locationOrNull(baseActivity)
                .take(1)
                .lifeCycleResumePause(this)
                .subscribe { map?.isMyLocationEnabled = true }
    }

    /**
     * Paired with enableMapLocation through onResume and onPause.
     */
    private fun disableMapLocation() {
        map?.isMyLocationEnabled = false
    }

    /**
     * Does nothing when the site has no phone number.
     */
    private fun callSite() = site.contactInfo.phoneNumber?.run { PhoneCallHelper.call(baseActivity, this) }

    /**
     * Inside run, this is the email address. It is shown in a confirmation question, and mail is
     * sent only on a positive answer.
     */
    private fun emailSite() = site.contactInfo.email?.run {
        DialogBuilder(requireContext()).question(R.string.fragment_site_header_email_format, this)
                .asObservable()
                .filter { it.isPositiveAction }
                .lifeCycleResumePause(this@SiteHeaderFragment)
                .subscribe { this@SiteHeaderFragment.sendEmail(this) }
    }

    /**
     * Serves the fragment's own existing page views instead of inflating new ones.
     */
    private inner class PageAdapter : PagerAdapter() {

        /**
         * Positions map as 0 for cover, 1 for info and 2 for map, and the matching view from the
         * fragment's layout is returned as the page object.
         */
        override fun instantiateItem(container: ViewGroup, position: Int) = view!!.findViewById<View>(when(position) {
            0 -> R.id.page_cover
            1 -> R.id.page_info
            2 -> R.id.page_map
            else -> 0
        })

        /**
         * Left empty so the page views stay in the layout when the pager drops a page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) { }
        override fun getCount() = 3
        /**
         * The page object is the view itself, so identity comparison matches them.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }

    /**
     * Uses views of the inflated layout and requireContext, so it should be called only while the
     * fragment is attached and its view exists.
     */
    fun setIntegrationColors(colors: SiteIntegrationColors) {
        pageIndicator.setActiveColorRes(colors.pageIndicatorActiveColorResId)
        pageIndicator.setInactiveColorRes(colors.pageIndicatorInactiveColorResId)
        background.setBackgroundColor(ContextCompat.getColor(requireContext(), colors.footerColorResId))
    }
}
