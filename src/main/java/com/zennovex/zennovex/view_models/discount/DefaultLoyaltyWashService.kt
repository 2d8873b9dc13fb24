/*
 * Fallback service that reports no loyalty wash: it emits a single null, which the helper treats
 * as hidden.
 */
package com.zennovex.zennovex.view_models.discount

import com.zennovex.zennovex.activities.BaseActivity
import rx.Observable

class DefaultLoyaltyWashService : LoyaltyWashService {
    override fun getLoyaltyWashStatus(activity: BaseActivity, screenContext: ScreenContext): Observable<LoyaltyWashData> = Observable.just<LoyaltyWashData>(null)
}
