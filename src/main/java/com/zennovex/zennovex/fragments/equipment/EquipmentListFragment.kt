/*
 * Lists one service's equipment vertically, with each name and a queue-camera image that
 * EquipmentImageLoader loads and refreshes. Each bind registers the row's image view with the
 * loader. The loader observes the view lifecycle, so refreshes follow the view's resume and pause
 * rather than the fragment's. A tap passes the tapped equipment's id to ServiceActivity, along
 * with the service-click options for this service and site.
 */
package com.zennovex.zennovex.fragments.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.databinding.FragmentEquipmentListBinding
import com.zennovex.zennovex.fragments.site.SiteDetailsFragment
import com.zennovex.zennovex.fragments.site.SiteIntegrationColors
import com.zennovex.zennovex.fragments.site.serviceClickedServiceAction
import com.zennovex.zennovex.models.Equipment
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.Persistent
import javax.inject.Inject

/**
 * The equipment of one service, each with its queue-camera image. A tap opens the service's
 * equipment pager at that equipment.
 */
class EquipmentListFragment : SiteDetailsFragment() {

    /**
     * lateinit, so reading service in onViewCreated throws if it was never set.
     */
    @Persistent lateinit var service: Service
    @Persistent lateinit var site: Site

    @Inject protected lateinit var config: Configuration
    @Inject protected lateinit var picasso: Picasso

    /**
     * Lazy because picasso and config are injected in onCreate, after construction.
     */
    private val imageLoader by lazy { EquipmentImageLoader(picasso, config) }

    /**
     * Built once per fragment instance and kept across recreated views; createView attaches it to
     * each new list.
     */
    private val adapter: GenericRecyclerAdapter<Equipment, Unit> = adapter {
        simpleItemType {
            layout(R.layout.list_item_equipment)
            onBind {
                textView(R.id.name).text = item.name
                // Runs on every bind, including a recycled row, and the loader first drops
                // whatever that image view showed before.
                imageLoader.addAndStart(item, imageView(R.id.image))
            }
            onClick { equipmentClicked(item) }
        }
    }

    override val siteIntegrationColors = SiteIntegrationColors(
        R.color.colorEquipmentBackground,
        R.color.colorEquipmentPageIndicatorActive,
        R.color.colorEquipmentPageIndicatorInactive
    )

    override val scrollableViewId = R.id.list

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentEquipmentListBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing the view lifecycle stops refreshes on pause and clears the loader's views when
        // the view is destroyed, so no refresh outlives the view.
        viewLifecycleOwner.lifecycle.addObserver(imageLoader)
        adapter.setItems(service.equipments)
    }

    private fun equipmentClicked(equipment: Equipment) {
        baseActivity.startActivity(ServiceActivity::class) {
            // The options lambda is invoked with this options object as both receiver and
            // argument, before the equipment id is added.
            serviceClickedServiceAction(service, site)(this, it)
            putExtra(ServiceActivity.EXTRA_IN_INITIAL_EQUIPMENT_ID, equipment.id)
        }
    }
}
