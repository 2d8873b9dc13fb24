// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

/** Learns what happens in a channel. */
public interface ChannelListener {
    void onMessageAdded(Message message);

    void onMessageUpdated(Message message, Message.UpdateReason reason);

    void onMessageDeleted(Message message);

    void onMemberAdded(Member member);

    void onMemberUpdated(Member member, Member.UpdateReason reason);

    void onMemberDeleted(Member member);

    void onTypingStarted(Channel channel, Member member);

    void onTypingEnded(Channel channel, Member member);

    void onSynchronizationChanged(Channel channel);
}
