package com.zennovex.zennovex.services;

import com.zennovex.zennovex.models.ChatMessage;

import java.util.List;

import rx.Observable;

/**
 * Chat with customer support. The chat is opened while anything observes it and closed a while
 * after the last observer leaves.
 */
public interface ChatService {
    Observable<List<ChatMessage>> getMessages();

    Observable<Long> getNewMessagesCount();

    /**
     * Names of the members typing right now.
     */
    Observable<List<String>> getTypers();

    /**
     * Whether the chat SDK could be started.
     */
    Observable<Boolean> getChatSdkOk();

    void sendMessage(String message);

    void sendTyping();

    void sendAllMessagesRead();
}
