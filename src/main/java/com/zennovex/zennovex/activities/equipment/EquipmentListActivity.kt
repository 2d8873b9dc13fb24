/*
 * Reads a site and a service from the intent extras and hands both to the list fragment it hosts.
 * It also titles the action bar with the service's name.
 */
package com.zennovex.zennovex.activities.equipment

import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.fragments.equipment.EquipmentListFragment
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.ActionBarManager

/**
 * The equipment of one service of a site, listed by EquipmentListFragment.
 */
class EquipmentListActivity : BaseActivity() {
    /**
     * These keys must match the ones callers use when they put the site and service; the annotated
     * fields below are filled from them.
     */
    companion object {
        const val EXTRA_IN_SITE = "site"
        const val EXTRA_IN_SERVICE = "service"
    }

    /**
     * The field is lateinit, so reading it before it is set throws. onCreate and
     * onActionBarConfigure read both fields only after super.
     */
    @IntentExtra(EXTRA_IN_SITE)
    @Persistent
    internal lateinit var site: Site

    @IntentExtra(EXTRA_IN_SERVICE)
    @Persistent
    internal lateinit var service: Service

    override fun createView() {
        setContentView(R.layout.activity_equipment_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block gets the fragment and gives it the service and site.
        insertFragmentIfNotExists(R.id.fragment, EquipmentListFragment::class, {
            it.service = service
            it.site = site
        })
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        // The title comes from service, so service must be set before the action bar is
        // configured.
        abManager.title(service.name)
    }
}
