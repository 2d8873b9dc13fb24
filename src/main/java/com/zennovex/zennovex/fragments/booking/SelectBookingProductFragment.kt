package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.utils.defaultErrorHandler
import java.text.NumberFormat
import javax.inject.Inject

/**
 * A fragment that displays the bookable products for a site and vehicle and lets the user pick
 * one of them.
 */
class SelectBookingProductFragment : SelectFromListBaseFragment<BookableProduct>() {
    @Inject protected lateinit var bookingService: BookingService
    @Inject internal lateinit var config: Configuration

    /**
     * Both ids stay -1 until the caller sets them. fetchContent sends whatever values are set at
     * that moment.
     */
    var siteId: Int = -1
    var vehicleId: Int = -1

    override val emptyTextResId: Int = R.string.activity_booking_select_product_empty_text

    override val adapter: GenericRecyclerAdapter<Any, Any?> =
            adapter {
                //prices are shown with exactly two decimals
                val numberFormat = NumberFormat.getInstance().apply {
                    // One format is shared by all items and uses the default locale. For example,
                    // 5 shows as "5.00" and 3.456 as "3.46", with the locale's separators.
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                }
                simpleItemType(productItemType(this@SelectBookingProductFragment, numberFormat))
            }

    /**
     * Loaded items replace the list through setItems. Failures go to defaultErrorHandler and leave
     * the list as it was.
     */
    override fun fetchContent() {
        //call the appropriate endpoint
        bookingService.listBookingProducts(siteId, vehicleId)
                .delayedLoadingDialog(baseActivity)
                .lifeCycleCreateDestroy(this)
                .subscribe(
                        { items -> setItems(items) },
                        { err -> defaultErrorHandler(baseActivity, err) }
                )
    }

    /**
     * Matches the single instance with the int key
     */
    override fun findFirstFilter(value: BookableProduct): Boolean = value.id == selectedId
}
