package com.zennovex.zennovex.fragments.site

import com.zennovex.zennovex.fragments.BaseFragment

/**
 * Content shown under the site header in SiteDetailsActivity. The activity colors the header with
 * siteIntegrationColors and hands the view with scrollableViewId (0: none) to the sliding panel.
 */
abstract class SiteDetailsFragment : BaseFragment() {
    abstract val siteIntegrationColors: SiteIntegrationColors
    abstract val scrollableViewId: Int
}
