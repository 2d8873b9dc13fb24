package com.zennovex.zennovex.services

import android.view.View
import com.zennovex.zennovex.fragments.BaseFragment

/**
 * Optional hooks run for fragment implementations; onCreateView gets the view the fragment created.
 */
data class FragmentHooks(
    val onCreateView: (fragment: BaseFragment, view: View) -> Unit = { _, _ -> }
)
