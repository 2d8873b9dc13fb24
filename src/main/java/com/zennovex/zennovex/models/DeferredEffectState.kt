/*
 * States a deferred effect can be in, starting with Unknown.
 */
package com.zennovex.zennovex.models

enum class DeferredEffectState {

    Unknown,
    Pending,
    Executed,
    Canceled;

}
