/*
 * Shows a site's services in a RecyclerView and sends each tap to another activity. One adapter
 * holds items of type Any and chooses between two row types with isForItem: the BookingOption
 * marker and Service. onViewCreated fills the adapter once from showBookingOption and services, so
 * both must be set before the view is created. Service taps go through serviceClicked and the
 * booking tap through startBooking, and both read site.
 */
package com.zennovex.zennovex.fragments.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.booking.BookingActivity
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView

/**
 * A site's services. A service with several pieces of equipment opens their list, otherwise its
 * equipment pager. With showBookingOption a booking row leads the list and opens the booking flow
 * for the site.
 */
class ServiceListFragment : SiteDetailsFragment() {

    /**
     * Read only in onViewCreated, so changing it after the view exists leaves the rows as they
     * are.
     */
    @Persistent var showBookingOption = false
    @Persistent var services: List<Service> = listOf()
    /**
     * lateinit: serviceClicked and startBooking read it, so a tap before it is set throws.
     */
    @Persistent lateinit var site: Site

    private val list by bindView<RecyclerView>(R.id.list)

    /**
     * Both row types inflate list_item_service; the Any item type lets the BookingOption marker
     * and Service objects share one list.
     */
    private val adapter: GenericRecyclerAdapter<Any, Unit> = adapter {
        simpleItemType {
            layout(R.layout.list_item_service)
            isForItem { it === BookingOption }
            onBind {
                textView(R.id.name).setText(R.string.fragment_service_list_booking)
                // The booking row has no equipment count, so its stations text is blanked.
                textView(R.id.stations).text = ""
            }
            onClick { startBooking() }
        }
        simpleItemType {
            layout(R.layout.list_item_service)
            isForItem { it is Service }
            onBind {
                val service = item as Service
                val count = service.equipments.size
                textView(R.id.name).text = service.name
                // count both picks the plural form and fills it in; e.g. 1 gives the singular
                // form, 3 the plural form showing 3.
                textView(R.id.stations).text = resources.getQuantityString(R.plurals.site_details_equipment_count, count, count)
            }
            onClick { serviceClicked(item as Service) }
        }
    }

    override val siteIntegrationColors = SiteIntegrationColors(
        R.color.colorEquipmentBackground,
        R.color.colorEquipmentPageIndicatorActive,
        R.color.colorEquipmentPageIndicatorInactive
    )

    override val scrollableViewId = R.id.list

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
            inflater.inflate(R.layout.fragment_service_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Example: with the flag set and services [A, B] the items are [BookingOption, A, B];
        // without it they are [A, B].
        adapter.setItems(if (showBookingOption) listOf<Any>(BookingOption) + services else services)
    }

    private fun serviceClicked(service: Service) {
        // Two or more equipments open the equipment list; one or none opens ServiceActivity.
        if (service.equipments.size > 1) {
            baseActivity.startActivity(EquipmentListActivity::class, serviceClickedEquipmentListAction(service, site))
        } else {
            baseActivity.startActivity(ServiceActivity::class, serviceClickedServiceAction(service, site))
        }
    }

    private fun startBooking() {
        baseActivity.startActivity(BookingActivity::class) {
            putObjectExtra(BookingActivity.EXTRA_IN_SITE, site)
        }
    }

    /** The item of the booking row. */
    private object BookingOption
}
