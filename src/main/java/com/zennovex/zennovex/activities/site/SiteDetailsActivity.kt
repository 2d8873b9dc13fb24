/*
 * Shows one site by putting a header fragment in R.id.header and, in R.id.content, a content
 * fragment chosen from the site's services and equipment. On each resume the header takes its
 * integration colours from the content fragment, and in the sliding layout the panel is given the
 * content fragment's scrollable view. The sliding layout is used unless the site has exactly one
 * service holding exactly one equipment. Only in the plain layout can a club advert modal slide
 * up, and dismissing or accepting it sets a preference flag so it is not offered again.
 */
package com.zennovex.zennovex.activities.site

import android.os.Bundle
import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.extensions.animation.setEndListener
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.fragments.equipment.EquipmentListFragment
import com.zennovex.zennovex.fragments.site.ServiceListFragment
import com.zennovex.zennovex.fragments.site.SiteDetailsFragment
import com.zennovex.zennovex.fragments.site.SiteHeaderFragment
import com.zennovex.zennovex.models.ServiceType
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject
import rx.Observable

/**
 * Activity that displays information of the selected site.
 */
open class SiteDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Intent key under which the Site is passed in; the same constant names the annotated site
         * field below.
         */
        const val EXTRA_IN_SITE = "site"
    }

    /**
     * Read by header and content creation, the action bar title and the modal checks, so it must
     * be set before onCreate inserts the fragments.
     */
    @IntentExtra(EXTRA_IN_SITE) @Persistent protected lateinit var site: Site
    @Inject protected lateinit var vehicleService: VehicleService
    @Inject protected lateinit var prefs: Preferences

    /**
     * These modal views are only touched after the sliding-layout early return in
     * configureClubModal, so the sliding layout never uses them.
     */
    private val clubModalContainer: View by bindView(this, R.id.club_modal)
    private val clubModalIcon: View by bindView(this, R.id.club_modal_icon)
    private val clubModalLogo: View by bindView(this, R.id.club_modal_logo)
    private val clubModalNegativeButton: View by bindView(this, R.id.club_modaL_negative_button)
    private val clubModalPositiveButton: View by bindView(this, R.id.club_modaL_positive_button)

    /**
     * Looked up on every access; the cast throws if the container holds no fragment or one of
     * another type, so callers rely on createHeader and createContent having run.
     */
    private val headerFragment: SiteHeaderFragment
        get() = supportFragmentManager.findFragmentById(R.id.header) as SiteHeaderFragment

    private val contentFragment: SiteDetailsFragment
        get() = supportFragmentManager.findFragmentById(R.id.content) as SiteDetailsFragment

    private val slidingLayout: SlidingUpPanelLayout
        get() = findViewById<SlidingUpPanelLayout>(R.id.root)

    /**
     * True when at least one vacuum cleaner service has equipment; a vacuum service with an empty
     * equipment list does not count.
     */
    protected val siteHasVacuumingServices: Boolean
        get() = site.services.any { it.type == ServiceType.VacuumCleaner && it.equipments.isNotEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createHeader()
        createContent()
    }

    override fun createView() {
        // For example, one service with one equipment gives the plain layout, while one service
        // with two equipments gives the sliding layout.
        if (useSlidingLayout()) {
            setContentView(R.layout.activity_site_details_sliding)
            setupSlidingPanel()
        } else {
            setContentView(R.layout.activity_site_details)
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(site.name)
    }

    override fun onResume() {
        super.onResume()
        setupFragments()
        configureClubModal()
    }

    protected fun createHeader() {
        insertFragmentIfNotExists(R.id.header, SiteHeaderFragment::class, {
            // The header gets an equipment only in the single-service, single-equipment case;
            // otherwise it receives null.
            val equipment = if (siteHasSingleEquipment()) site.services[0].equipments[0] else null
            it.site = site
            it.equipment = equipment
        })
    }

    protected open fun createContent() {
        // Booking is checked first, so a booking-enabled site gets the service list with booking
        // even when it has a single equipment. In every branch the site is passed as a copy with
        // an empty services list, and services or equipment are handed over separately.
        if (siteHasBookingEnabled()) {
            insertFragmentIfNotExists(R.id.content, ServiceListFragment::class, {
                it.showBookingOption = true
                it.services = site.services
                it.site = site.copy(services = arrayListOf())
            })
        } else if (siteHasSingleEquipment()) {
            insertFragmentIfNotExists(R.id.content, EquipmentFragment::class, {
                it.equipment = site.services[0].equipments[0]
                it.service = site.services[0]
                it.site = site.copy(services = arrayListOf())
            })
        } else if (siteHasSingleService()) {
            insertFragmentIfNotExists(R.id.content, EquipmentListFragment::class, {
                it.service = site.services[0]
                it.site = site.copy(services = arrayListOf())
            })
        } else {
            insertFragmentIfNotExists(R.id.content, ServiceListFragment::class, {
                it.services = site.services
                it.site = site.copy(services = arrayListOf())
            })
        }
    }

    private fun configureClubModal() {
        // The modal is never shown in the sliding layout, and no click listeners or subscription
        // are set up there.
        if (useSlidingLayout()) {
            return
        }

        clubModalNegativeButton.setOnClickListener { hideClubModal() }

        clubModalPositiveButton.setOnClickListener {
            startActivity(PurchaseProductFragmentActivity::class, { putObjectExtra(PurchaseProductFragmentActivity.EXTRA_IN_SELECTED_SITE, site) })
            hideClubModal()
        }

        showsClubModal().lifeCycleResumePause(this)
            .subscribe({
                // The visibility check stops a repeated emission or resume from restarting the
                // slide-in. Starting at translationY equal to the container's bottom places it
                // below its final spot, and it animates up to 0 over 500 ms.
                if (it && clubModalContainer.visibility != View.VISIBLE) {
                    clubModalIcon.visibility = if (configuration.showClubIcon) View.VISIBLE else View.GONE
                    clubModalLogo.visibility = if (configuration.showLogoAsClubIcon) View.VISIBLE else View.GONE
                    clubModalContainer.visibility = View.VISIBLE
                    clubModalContainer.translationY = clubModalContainer.bottom.toFloat()
                    clubModalContainer.animate().setDuration(500L).translationY(0f).start()
                }
            }, { defaultErrorHandler(this, it) })
    }

    private fun showsClubModal(): Observable<Boolean> {
        val loggedIn = configuration.advertiseSubscription(userService.session)
        val hasPlans = site.availablePlanIds.isNotEmpty()
        val alreadyShown = prefs.clubModalAdvertShown
        // Emits true only if all three checks pass and every vehicle in the list has a null
        // subscription. With no vehicles, all returns true; with one subscribed vehicle it emits
        // false. If any check fails, it emits false at once and no vehicle request is made.
        return if (loggedIn && hasPlans && !alreadyShown) vehicleService.list().map { it!!.all { it.subscription == null } } else Observable.just(false)
    }

    private fun hideClubModal() {
        // The flag is set before the slide-out starts, so later calls to showsClubModal emit false
        // even if the animation does not finish.
        prefs.clubModalAdvertShown = true

        val animator = clubModalContainer.animate().setDuration(500L).translationY(clubModalContainer.bottom.toFloat())
        animator.setEndListener {
            clubModalContainer.visibility = View.GONE
        }.start()
    }

    private fun setupFragments() {
        // Runs on every resume, so a recreated content fragment passes its colours to the header
        // again.
        headerFragment.setIntegrationColors(contentFragment.siteIntegrationColors)

        // A scrollableViewId of 0 means the content fragment has no scrollable view for the panel.
        if (useSlidingLayout() && contentFragment.scrollableViewId != 0) {
            slidingLayout.setScrollableView(findViewById(contentFragment.scrollableViewId))
        }
    }

    protected open fun useSlidingLayout(): Boolean = !siteHasSingleEquipment()

    private fun setupSlidingPanel() {
        val rootView = slidingLayout.rootView
        val actionBarThemeHeight = getAvailableWindowHeight(rootView, true, true)
        val panelHeightDefault = resources.getDimensionPixelSize(R.dimen.site_header_sliding_layout_height)
        // For example, an available height of 1800 px and a header dimension of 400 px give a
        // panel height of 1400 px and a parallax offset of 100 px.
        slidingLayout.setPanelHeight(actionBarThemeHeight - panelHeightDefault)
        slidingLayout.setParallaxOffset(panelHeightDefault / 4)
    }

    protected fun siteHasSingleEquipment() = siteHasSingleService() && site.services[0].equipments.size == 1

    private fun siteHasSingleService(): Boolean = site.services.size == 1

    private fun siteHasBookingEnabled(): Boolean {
        // Booking needs both the site flag and the app configuration switch; either one alone is
        // not enough.
        return site.bookingEnabled && configuration.serviceBookings
    }

}
