/*
 * Sets the vehicle list layout, adds the list fragment to its container and gives the action bar a
 * title with no shadow.
 */
package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.fragments.user.VehicleListFragment
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.utils.ActionBarManager
import javax.inject.Inject

/**
 * The customer's vehicles, opened from settings: hosts VehicleListFragment, which lists them and
 * leads to adding and editing.
 */
class VehicleListActivity : BaseActivity() {

    @Inject
    protected lateinit var couponFeature: CouponFeature

    override fun createView() {
        setContentView(R.layout.activity_vehicle_list)
        // The fragment goes in right after setContentView, so its container view already exists.
        insertFragmentIfNotExists(R.id.vehicle_list_fragment, VehicleListFragment::class)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        // elevation(0) draws the action bar flat.
        abManager.title(R.string.activity_settings_manage_vehicles).elevation(0)
    }
}
