/*
 * Holds a screen change's enter and exit choice and maps each to an animation resource id. The
 * setters return the same object, so calls chain, as none() and default() do.
 */
package com.zennovex.zennovex.utils

import com.zennovex.zennovex.R

/**
 * Enter and exit animation of a screen change. Plain fields, so Gson can persist it.
 */
class Transitions {
    var enter: Transition = Transition.Default
    var exit: Transition = Transition.Default

    fun enter(transition: Transition) = apply { enter = transition }

    fun exit(transition: Transition) = apply { exit = transition }

    fun none() = enter(Transition.None).exit(Transition.None)

    fun default() = enter(Transition.Default).exit(Transition.Default)

    /**
     * Example: enter EnterFromRight gives R.anim.enter_from_right, and enter Default gives 0.
     */
    fun enterTransition(): Int = animation(enter)

    fun exitTransition(): Int = animation(exit)

    /**
     * 0 means no animation (None, and Default, which callers leave to the system).
     */
    private fun animation(transition: Transition): Int = when (transition) {
        Transition.Explode -> R.anim.explode
        Transition.EnterFromRight -> R.anim.enter_from_right
        Transition.ExitToLeft -> R.anim.exit_to_left
        Transition.EnterFromLeft -> R.anim.enter_from_left
        Transition.ExitToRight -> R.anim.exit_to_right
        Transition.FadeOut -> R.anim.fade_out
        Transition.FadeIn -> R.anim.fade_in
        Transition.EnterFromTop -> R.anim.enter_from_top
        Transition.ExitToTop -> R.anim.exit_to_top
        Transition.EnterFromBottom -> R.anim.enter_from_bottom
        Transition.ExitToBottom -> R.anim.exit_to_bottom
        Transition.PushBack -> R.anim.push_back
        Transition.BringFront -> R.anim.bring_front
        Transition.StayPut -> R.anim.stay_put
        // Both map to 0. This when has no else, so a new Transition value will not compile until
        // it gets a branch here.
        Transition.Default, Transition.None -> 0
    }
}
