package com.zennovex.zennovex.fragments.site

import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.utils.StartActivityOptions
import com.zennovex.zennovex.utils.Transition

/**
 * Start options of EquipmentListActivity for a service with several pieces of equipment.
 */
fun serviceClickedEquipmentListAction(service: Service, site: Site): StartActivityOptions.(StartActivityOptions) -> Unit = {
    putObjectExtra(EquipmentListActivity.EXTRA_IN_SERVICE, service)
    putObjectExtra(EquipmentListActivity.EXTRA_IN_SITE, site)
}

/**
 * Start options of ServiceActivity for a service's equipment pager. It slides in from the bottom,
 * the way its back transition leaves.
 */
fun serviceClickedServiceAction(service: Service, site: Site): StartActivityOptions.(StartActivityOptions) -> Unit = {
    putObjectExtra(ServiceActivity.EXTRA_IN_SERVICE, service)
    putObjectExtra(ServiceActivity.EXTRA_IN_SITE, site)
    enterTransition(Transition.EnterFromBottom)
    exitTransition(Transition.StayPut)
}
