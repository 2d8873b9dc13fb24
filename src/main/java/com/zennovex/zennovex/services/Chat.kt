package com.zennovex.zennovex.services

import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.zennovex.zennovex.models.ChatChannelInfo

/**
 * One open chat: the SDK client, the support channel and the backend's description of it. Set
 * step by step while ChatServiceImpl opens the chat.
 */
class Chat {
    lateinit var client: ChatClient
    lateinit var channel: Channel
    lateinit var channelInfo: ChatChannelInfo
}
