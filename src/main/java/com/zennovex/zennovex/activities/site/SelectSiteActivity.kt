/*
 * Shows a list of sites and returns the one the user taps as the activity result. Optional extras
 * restrict the list: to sites with plans, to the coupon's site IDs, or both, and they set whether
 * the list is filtered by location. onCreate installs a SiteListFragment, gives it a filter built
 * from these flags, and subscribes to its click stream.
 */
package com.zennovex.zennovex.activities.site

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.ActionBarManager

class SelectSiteActivity : BaseActivity() {

    companion object {
        /**
         * The returned site uses the key "site", the same key SelectProductFragmentActivity reads
         * as EXTRA_IN_SITE.
         */
        const val EXTRA_IN_FILTER_SITES_BY_LOCATION =
            "filterSitesByLocation"
        const val EXTRA_IN_COUPON_PROPERTIES = "couponProperties"
        const val EXTRA_OUT_SELECTED_SITE = "site"
        const val EXTRA_IN_ONLY_SHOW_SITES_WITH_PLANS = "onlyShowSitesWithPlans"
    }

    @IntentExtra(required = false, value = EXTRA_IN_COUPON_PROPERTIES)
    @Persistent
    protected var couponProperties: CouponProperties? = null

    @IntentExtra(required = false, value = EXTRA_IN_ONLY_SHOW_SITES_WITH_PLANS)
    @Persistent
    private var onlyShowSitesWithPlans = false

    /**
     * Defaults to true when the extra is absent.
     */
    @IntentExtra(required = false, value = EXTRA_IN_FILTER_SITES_BY_LOCATION)
    @Persistent
    private var filterSitesByLocation = true

    override fun createView() {
        setContentView(R.layout.activity_select_site)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment in R.id.site_list_fragment gets its filter and click handling set on every
        // onCreate.
        val siteListFragment = insertFragmentIfNotExists(
            R.id.site_list_fragment,
            SiteListFragment::class
        )

        if (onlyShowSitesWithPlans) {
            // Without coupon properties every site that has plans is shown
            siteListFragment.siteFilter = { site: Site ->
                site.availablePlanIds.isNotEmpty() &&
                        (couponProperties == null ||
                                couponProperties?.siteIds?.contains(site.id) == true)
            }
        } else {
            // With neither flag nor coupon, no filter is assigned and the fragment's own default
            // applies.
            if (couponProperties != null) {
                siteListFragment.siteFilter = {
                    couponProperties?.siteIds?.contains(it.id) == true
                }
            }
        }

        siteListFragment.filterByLocation = filterSitesByLocation

        siteListFragment
            .siteClicked
            .lifeCycleCreateDestroy(this@SelectSiteActivity)
            .subscribe {
                // The first tapped site ends the activity with RESULT_OK under
                // EXTRA_OUT_SELECTED_SITE.
                finish(Activity.RESULT_OK) {
                    putObjectExtra(EXTRA_OUT_SELECTED_SITE, it)
                }
            }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .title(R.string.activity_select_site_title)
            .home(R.drawable.back)
            .menuItemAction(android.R.id.home) { finish() }
            .elevation(0)
    }

    override fun makeRoomForActionBar() {
        // Pads the list by the action bar height so its first rows are not hidden under the bar.
        val siteListFragment = findViewById<View>(R.id.site_list_fragment)
        siteListFragment.addTopPadding(actionBarHeight())
    }
}
