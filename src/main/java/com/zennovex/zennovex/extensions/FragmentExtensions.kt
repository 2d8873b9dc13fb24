/*
 * Removes a child fragment found by tag, and applies paired forward and back custom animations to
 * a fragment transaction.
 */
package com.zennovex.zennovex.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zennovex.zennovex.utils.Transitions

inline fun Fragment.removeChildFragment(tag: String) {
    val fm: FragmentManager = childFragmentManager
    with(fm.beginTransaction()) {
        // If no fragment has the tag, the transaction is still committed with nothing in it.
        fm.findFragmentByTag(tag)?.let {
            remove(it)
        }
        commit()
    }
}

fun FragmentTransaction.setTransitions(
    transitions: Transitions,
    popTransitions: Transitions
) {
    // The argument order matters: forward enter and exit come first, then pop enter and pop exit
    // for back navigation.
    setCustomAnimations(
        transitions.enterTransition(),
        transitions.exitTransition(),
        popTransitions.enterTransition(),
        popTransitions.exitTransition()
    )
}
