package com.zennovex.zennovex.services

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause

fun UiFlowViewModels.bindPageIndicator(activity: BaseActivity) {
    // A null anywhere in this chain leaves the indicator unbound, without error.
    this.pageIndicatorViewModel?.state?.obs?.lifeCycleResumePause(activity)?.subscribe { state ->
        val actionBarManager = activity.actionBarManager
        actionBarManager.pageIndicator(state)
        // refresh runs after pageIndicator so it picks up the new state.
        actionBarManager.refresh()
    }
}
