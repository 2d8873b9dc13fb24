package com.zennovex.zennovex.models

/**
 * The chat access token and the unique name of the customer's channel.
 */
data class ChatChannelInfo(
    val token: String,
    val uniqueName: String
)
