/*
 * Holds the v2 Accept header string; const lets @Headers annotations reference it.
 */
package com.zennovex.zennovex.apis

sealed class VersionHeader() {
    companion object {
        const val V2 = "Accept: application/vnd.zennovex.core.v2+json"
    }
}
