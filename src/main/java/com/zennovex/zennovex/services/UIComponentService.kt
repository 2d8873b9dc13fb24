package com.zennovex.zennovex.services

import android.app.Activity
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.fragments.BaseFragment
import kotlin.reflect.KClass

/**
 * Lets a flavour adjust shared screens: hooks per activity class, and activities replaced by others.
 */
interface UIComponentService {
    /**
     * Hooks for exactly this class (not its subclasses); a later registration replaces an earlier.
     */
    fun registerHooks(activityClass: Class<out BaseActivity>, hooks: ActivityHooks)

    /**
     * The hooks registered for the class, or hooks that do nothing.
     */
    fun hooksForActivity(activityClass: Class<out BaseActivity>): ActivityHooks

    fun hooksForFragment(fragmentClass: Class<out BaseFragment>): FragmentHooks

    /**
     * Starting the first activity of the pair opens the second instead.
     */
    fun mapActivity(mapping: Pair<KClass<out Activity>, KClass<out Activity>>)

    fun resolveActivity(activityClass: KClass<out Activity>): KClass<out Activity>

    fun <T : Any> resolveFragment(fragmentClass: Class<T>): Class<out T>
}
