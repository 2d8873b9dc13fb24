package com.zennovex.zennovex.fragments.site

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.utils.PhoneCallHelper

/**
 * A row of SimpleSiteDetailsViewModel (layout list_item_site_detail, variable vm): an icon and a
 * text; tapping runs onClick when there is one.
 */
data class SimpleSiteDetailsItem(@DrawableRes val icon: Int, val text: CharSequence, val onClick: (() -> Unit)? = null)

/**
 * A section title row (layout list_item_site_detail_header, variable vm).
 */
data class SimpleSiteDetailsHeaderItem(@StringRes val titleRes: Int)

/**
 * A service row (layout list_item_site_detail_service, variable vm): title, equipment count, tap.
 */
data class SimpleSiteDetailsServiceItem(@StringRes val titleRes: Int, val subtitle: String, val onClick: () -> Unit)

/**
 * The tap of a phone row: calls the number (asking for the call permission first when needed).
 */
fun initializePhoneClick(activity: BaseActivity, phone: String): () -> Unit = { PhoneCallHelper.call(activity, phone) }
