package com.zennovex.zennovex.models

/**
 * A deferred effect with details of type D.
 */
interface TypedDeferredEffect<D> : DeferredEffect {
    val details: D?
}
