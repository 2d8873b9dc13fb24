/*
 * One chat message, whose id property returns its sid unchanged.
 */
package com.zennovex.zennovex.models

import java.util.Date

data class ChatMessage(
    val sid: String,
    val body: String,
    val createdAt: Date,
    val author: String,
    val index: Int
) {
    val id: String get() = sid
}
