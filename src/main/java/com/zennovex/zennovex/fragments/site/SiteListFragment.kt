/*
 * Shows a list of sites, optionally fetched near the device's location and sorted by distance,
 * with a trailing footer row. On each resume, fetchSites asks the location service for a location
 * and requests sites, by coordinates when a location is known and location filtering is on. It
 * applies siteFilter and pushes the result into sitesSubject, which setupList binds to the
 * adapter. Clicks go out through both the siteClicked stream and the optional listener. setupList
 * runs from onViewCreated and sets layoutManager, so scrollToIndex must not be called before the
 * view exists.
 */
package com.zennovex.zennovex.fragments.site

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.bundle.putInt
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.LocationService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

open class SiteListFragment : BaseFragment() {

    companion object {
        const val TAG = "SiteListFragment"
        private const val EXTRA_IN_FILTER_SITES_BY_LOCATION = "FilterSitesByLocation"
        private const val EXTRA_IN_BACKGROUND_RESOURCE = "BackgroundResourceId"

        /**
         * Both values are read back in onCreate, which only overrides a field's default when its
         * key is present in the bundle.
         */
        fun newInstance(filterSitesByLocation: Boolean, backgroundRes: Int? = null) = SiteListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_IN_FILTER_SITES_BY_LOCATION, filterSitesByLocation)
                putInt(EXTRA_IN_BACKGROUND_RESOURCE, backgroundRes)
            }
        }
    }

    /**
     * Applied in filterSites before distance sorting; the default keeps every site.
     */
    var siteFilter: (Site) -> Boolean = { true }
    var filterByLocation = true
    private var backgroundRes: Int? = null
    @Inject protected lateinit var config: Configuration
    @Inject protected lateinit var siteService: SiteService
    @Inject protected lateinit var locationService: LocationService
    @Inject protected lateinit var picasso: Picasso
    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately receives the latest list.
     */
    val sites: rx.Observable<SitesAndLocation> get() = sitesSubject
    val siteClicked: rx.Observable<Site> get() = siteClickedSubject
    protected open val adapter: GenericRecyclerAdapter<Site, Location> = adapter {
            // Sentinel id that marks the footer row; the two isForItem checks split rows between
            // the site layout and the footer layout.
            val FOOTER_ID = -1
            // trailing footer row after the sites
            onSetItems { append(Site(id = FOOTER_ID)) }
            simpleItemType {
                layout(R.layout.list_item_site)
                isForItem { it.id != FOOTER_ID }
                onClick {
                    siteClickedSubject.onNext(item)
                    listener?.onSiteSelected(item)
                }
                onBind {
                    textView(R.id.name).text = item.name
                    textView(R.id.address).text = item.address(requireContext())
                    textView(R.id.services).text = item.services.joinToString(separator = " ", transform = { it.name })
                    textView(R.id.distance).text = item.localizedDistanceTo(metaData, requireContext())

                    textView(R.id.address).visibility = View.GONE.takeIf { !config.siteListItemShowAddress } ?: View.VISIBLE
                    textView(R.id.services).visibility = View.GONE.takeIf { !config.siteListItemShowServices } ?: View.VISIBLE
                    textView(R.id.distance).visibility = View.GONE.takeIf { metaData == null } ?: View.VISIBLE

                    textView(R.id.club).visibility = View.GONE.takeIf { !config.showClubIcon || item.availablePlanIds.isEmpty() } ?: View.VISIBLE

                    val logoUrl = item.siteLogoUrl(config)
                    // With a null or empty logo URL this is false, so the image is hidden and
                    // Picasso is not asked to load anything.
                    val showOperatorIcon = config.showOperatorIcon && logoUrl?.isNotEmpty() ?: false
                    imageView(R.id.image).visibility = View.GONE.takeIf { !showOperatorIcon } ?: View.VISIBLE
                    if (showOperatorIcon) {
                        picasso.load(logoUrl).into(imageView(R.id.image))
                    }
                }
            }
            simpleItemType {
                layout(R.layout.list_footer_site)
                isForItem { it.id == FOOTER_ID }
            }
        }
    val scrollableView: View get() = list
    private val list by bindView<RecyclerView>(R.id.list)
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Replays the last emitted list, so a recreated view is filled again in setupList without
     * waiting for the next fetch.
     */
    protected val sitesSubject: BehaviorSubject<SitesAndLocation> = BehaviorSubject.create()
    protected val siteClickedSubject: PublishSubject<Site> = PublishSubject.create()
    /**
     * Set to true once the first filtered list has been emitted.
     */
    protected var sitesInitialized = false

    var listener: SiteListListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without these containsKey checks, missing keys would overwrite the field defaults.
            if (it.containsKey(EXTRA_IN_FILTER_SITES_BY_LOCATION)) { filterByLocation = it.getBoolean(EXTRA_IN_FILTER_SITES_BY_LOCATION) }
            if (it.containsKey(EXTRA_IN_BACKGROUND_RESOURCE)) { backgroundRes = it.getInt(EXTRA_IN_BACKGROUND_RESOURCE) }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) =
            inflater.inflate(R.layout.fragment_site_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
    }

    override fun onResume() {
        super.onResume()
        fetchSites()
    }

    data class SitesAndLocation(val sites: List<Site>, val location: Location?)

    private fun fetchSites() {
        /**
         * takeUntil ends the stream after the first non-null location. Any null emissions before
         * it each trigger an unfiltered site request, and the first real location triggers the
         * last request.
         */
        locationService.locationOrNull(baseActivity)
            .observeOn(Schedulers.computation())
            .takeUntil { it != null }
            .flatMap {
                // Sites are requested by coordinates only when a location is known and location
                // filtering is on. Otherwise the full list is requested, but it is still sorted by
                // distance when a location exists.
                if(it != null && filterByLocation) {
                    siteService.list(LatLng(it.latitude, it.longitude)).map { sites -> Pair(sites, it) }
                } else {
                    siteService.list().map { sites -> Pair(sites, it) }
                }
            }
            .lifeCycleResumePause(this)
            .map { (sites, location) -> filterSites(sites, location) }
            .subscribe({
                sitesInitialized = true
                sitesSubject.onNext(it)
            }) { defaultErrorHandler(baseActivity, it) }
    }

    /**
     * For example, sites at distances 5 and 2 from loc come out in the order 2, 5. With no
     * location, the filtered list keeps the order the service returned.
     */
    private fun filterSites(sitesIn: List<Site>, loc: Location?): SitesAndLocation {
        val filteredSites = sitesIn.filter { siteFilter(it) }
        return loc?.let {
            SitesAndLocation(filteredSites.sortedBy { site -> site.distance(it) }, it)
        } ?: SitesAndLocation(filteredSites, null)
    }

    protected open fun setupList() {
        layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        backgroundRes?.let { list.setBackgroundResource(it) }
        // This subscription lasts from create to destroy, while fetchSites is re-run on every
        // resume, so each fetch replaces the adapter's items.
        sitesSubject
            .lifeCycleCreateDestroy(this)
            .subscribe { adapter.setItems(it.sites, it.location) }
    }

    protected fun scrollToIndex(index: Int) {
        // The row is placed a third of the list height below the top. For example, a list 900
        // pixels tall puts the row 300 pixels down.
        layoutManager.scrollToPositionWithOffset(index, list.measuredHeight / 3)
    }

    interface SiteListListener {
        fun onSiteSelected(site: Site)
    }

}
