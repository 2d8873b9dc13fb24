package com.zennovex.zennovex.models

import java.util.Date

/**
 * A change scheduled to happen at triggerAt. effect and state are the raw names; unknown names
 * read as Unknown.
 */
interface DeferredEffect {
    val id: Int
    val effect: String
    val state: String
    val triggerAt: Date?

    val effectType: DeferredEffectType
        get() = try {
            DeferredEffectType.valueOf(effect)
        } catch (e: IllegalArgumentException) {
            DeferredEffectType.Unknown
        }

    val effectState: DeferredEffectState
        get() = try {
            DeferredEffectState.valueOf(state)
        } catch (e: IllegalArgumentException) {
            DeferredEffectState.Unknown
        }
}
