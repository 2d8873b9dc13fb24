/*
 * Immutable holder for a page position and count, two colour resource ids, an indicator size
 * dimension resource and a visibility flag.
 */
package com.zennovex.zennovex.views

import com.zennovex.zennovex.R

data class PageIndicatorState(
        val page: Int,
        val pageCount: Int,
        val activeColorRes: Int,
        val inactiveColorRes: Int,
        val indicatorSizeRes: Int = R.dimen.site_header_page_indicator_size,
        val visible: Boolean = true
)
