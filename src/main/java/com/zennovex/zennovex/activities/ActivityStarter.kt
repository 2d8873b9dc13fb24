package com.zennovex.zennovex.activities

import android.app.Activity
import com.zennovex.zennovex.utils.StartActivityOptions
import kotlin.reflect.KClass

/**
 * Something that can start an activity: BaseActivity and BaseFragment. The options block gets the
 * options both as receiver and as argument, so `{ forResult(1) }` and `{ it.requestCode = 1 }`
 * both work.
 */
interface ActivityStarter {
    fun startActivity(activityClass: KClass<out Activity>, func: StartActivityOptions.(StartActivityOptions) -> Unit = {})
}
