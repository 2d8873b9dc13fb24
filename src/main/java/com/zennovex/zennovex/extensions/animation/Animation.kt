package com.zennovex.zennovex.extensions.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * Runs onEnd when the animation ends (also when it is cancelled).
 */
fun ViewPropertyAnimator.setEndListener(onEnd: () -> Unit): ViewPropertyAnimator =
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
