package com.zennovex.zennovex.fragments.site

import androidx.annotation.ColorRes

/**
 * Colors a site details content fragment gives the site header: the header background below the
 * pages and the page indicator's active and inactive dots.
 */
data class SiteIntegrationColors(
        @ColorRes val footerColorResId: Int,
        @ColorRes val pageIndicatorActiveColorResId: Int,
        @ColorRes val pageIndicatorInactiveColorResId: Int
)
