/*
 * Contract for producing loyalty wash state for a screen; an emitted null means there is nothing
 * to show.
 */
package com.zennovex.zennovex.view_models.discount

import com.zennovex.zennovex.activities.BaseActivity
import rx.Observable

interface LoyaltyWashService {
    fun getLoyaltyWashStatus(activity: BaseActivity,screenContext: ScreenContext): Observable<LoyaltyWashData>
}
