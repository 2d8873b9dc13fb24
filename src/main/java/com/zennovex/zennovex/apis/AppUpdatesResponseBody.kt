package com.zennovex.zennovex.apis

/**
 * An empty minimumAppVersion means no update is required.
 */
data class AppUpdatesResponseBody(val minimumAppVersion: String)
