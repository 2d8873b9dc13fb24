package com.zennovex.zennovex.services

import android.os.Bundle
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.utils.ActionBarManager

/**
 * List of optional hooks to override in activity implementations. The action bar hooks run with
 * the activity as receiver: configureActionBar after the activity's own action bar setup,
 * onPostActionBarSetup once the action bar has been applied.
 */
data class ActivityHooks(
    val configureActionBar: BaseActivity.(manager: ActionBarManager) -> Unit = {},
    val onPostActionBarSetup: BaseActivity.() -> Unit = {},
    val onCreate: (activity: BaseActivity, savedInstanceState: Bundle?) -> Unit = { _, _ -> }
)
