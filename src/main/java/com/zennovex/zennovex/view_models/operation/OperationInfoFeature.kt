package com.zennovex.zennovex.view_models.operation

import com.zennovex.zennovex.activities.BaseActivity
import rx.Observable

/**
 * The info text shown under a running wash of an automatic service. ServiceModule picks the
 * implementation by configuration.
 */
interface OperationInfoFeature {
    fun getOperationInfoText(activity: BaseActivity): Observable<CharSequence>
}
