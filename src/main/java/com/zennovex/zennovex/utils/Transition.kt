package com.zennovex.zennovex.utils

/**
 * Visual transition effect to use when switching screens.
 */
enum class Transition {
    /**
     * Ordinals follow declaration order, so reordering changes any stored ordinal.
     */
    Explode,
    EnterFromRight,
    ExitToLeft,
    EnterFromLeft,
    ExitToRight,
    FadeOut,
    FadeIn,
    EnterFromTop,
    ExitToTop,
    EnterFromBottom,
    ExitToBottom,
    PushBack,
    BringFront,
    Default,
    StayPut,
    None
    }
