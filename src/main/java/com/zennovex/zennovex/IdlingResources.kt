package com.zennovex.zennovex

import okhttp3.OkHttpClient

/**
 * Keeps, by name, the HTTP clients whose traffic a host (a test or the run) may wait on before it
 * reads the screen.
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
}
