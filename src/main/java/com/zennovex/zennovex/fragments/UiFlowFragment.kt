package com.zennovex.zennovex.fragments

import com.zennovex.zennovex.services.UiFlowViewModels

/**
 * A step of a multi-screen flow; it reads the flow's shared view models from its host.
 */
abstract class UiFlowFragment : BaseFragment() {

    /**
     * Implemented by the activities that host flow fragments.
     */
    interface UiFlowViewModelProvider {
        val uiFlowViewModels: UiFlowViewModels
    }

    /**
     * The host activity when it provides the flow's view models, else null.
     */
    val viewModelProvider: UiFlowViewModelProvider?
        get() = activity as? UiFlowViewModelProvider
}
