/*
 * Registrations go into two in-memory maps keyed by class; look-ups fall back to shared do-nothing
 * hooks or to the requested class itself. Fragments get no customisation here: every fragment gets
 * the same empty hooks and resolves to its own class.
 */
package com.zennovex.zennovex.services

import android.app.Activity
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.fragments.BaseFragment
import kotlin.reflect.KClass

class UIComponentServiceImpl : UIComponentService {
    private val activityHooks = mutableMapOf<Class<out BaseActivity>, ActivityHooks>()
    /**
     * Replacement is a single step: with A mapped to B and B mapped to C, resolveActivity(A) gives
     * B, not C.
     */
    private val activityMappings = mutableMapOf<KClass<out Activity>, KClass<out Activity>>()
    private val noActivityHooks = ActivityHooks()
    private val noFragmentHooks = FragmentHooks()

    override fun registerHooks(activityClass: Class<out BaseActivity>, hooks: ActivityHooks) {
        activityHooks[activityClass] = hooks
    }

    override fun hooksForActivity(activityClass: Class<out BaseActivity>): ActivityHooks =
            activityHooks[activityClass] ?: noActivityHooks

    override fun hooksForFragment(fragmentClass: Class<out BaseFragment>): FragmentHooks = noFragmentHooks

    override fun mapActivity(mapping: Pair<KClass<out Activity>, KClass<out Activity>>) {
        activityMappings[mapping.first] = mapping.second
    }

    override fun resolveActivity(activityClass: KClass<out Activity>): KClass<out Activity> =
            activityMappings[activityClass] ?: activityClass

    override fun <T : Any> resolveFragment(fragmentClass: Class<T>): Class<out T> = fragmentClass
}
