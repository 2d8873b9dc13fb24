package com.zennovex.zennovex

import okhttp3.OkHttpClient

/**
 * Keeps the HTTP clients whose traffic a host (a test or the run) waits for before it reads the
 * screen. A client counts as busy while its dispatcher has running or queued calls.
 */
object IdlingResources {
    private val okHttpClients = LinkedHashMap<String, OkHttpClient>()

    /**
     * A later client under the same name replaces the earlier one.
     */
    @Synchronized
    fun registerOkHttp(client: OkHttpClient, name: String) {
        okHttpClients[name] = client
    }

    @Synchronized
    fun isIdleNow(): Boolean = okHttpClients.values.all {
        it.dispatcher.runningCallsCount() == 0 && it.dispatcher.queuedCallsCount() == 0
    }
}
