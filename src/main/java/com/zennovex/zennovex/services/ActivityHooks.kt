package com.zennovex.zennovex.services

import android.os.Bundle
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.utils.ActionBarManager

/**
 * List of optional hooks to override in activity implementations
 */
data class ActivityHooks(
    val onActionBarConfigure: (activity: BaseActivity, manager: ActionBarManager) -> Unit = { _, _ -> },
    val onCreate: (activity: BaseActivity, savedInstanceState: Bundle?) -> Unit = { _, _ -> }
)
