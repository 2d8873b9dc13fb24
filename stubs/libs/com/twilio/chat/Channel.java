// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

/** A channel as one client sees it. */
public class Channel {
    public enum UpdateReason { STATUS, LAST_CONSUMED_MESSAGE_INDEX, UNIQUE_NAME, FRIENDLY_NAME, ATTRIBUTES, LAST_MESSAGE }

    final ChatClient client;
    final ChannelStore.ChannelData data;
    final List<ChannelListener> listeners = new ArrayList<>();
    private final Messages messages;

    Channel(ChatClient client, ChannelStore.ChannelData data) {
        this.client = client;
        this.data = data;
        this.messages = new Messages(this);
        synchronized (ChannelStore.class) {
            data.views.add(this);
        }
    }

    public Messages getMessages() {
        return messages;
    }

    /** Makes this client's identity a member; the other members' views learn of it. */
    public void join(final StatusListener listener) {
        ChatClient.post(() -> {
            String identity = client.getMyIdentity();
            boolean added;
            synchronized (ChannelStore.class) {
                added = data.members.add(identity);
            }
            listener.onSuccess();
            if (added) {
                Member member = new Member(identity);
                for (Channel view : views()) {
                    if (view != this) for (ChannelListener l : view.listenersCopy()) l.onMemberAdded(member);
                }
            }
        });
    }

    public void addListener(ChannelListener listener) {
        synchronized (ChannelStore.class) {
            listeners.add(listener);
        }
    }

    public void removeListener(ChannelListener listener) {
        synchronized (ChannelStore.class) {
            listeners.remove(listener);
        }
    }

    /** Tells the other clients in the channel that this identity is typing. */
    public void typing() {
        final Member member = new Member(client.getMyIdentity());
        ChatClient.post(() -> {
            for (Channel view : views()) {
                if (view.client != client) for (ChannelListener l : view.listenersCopy()) l.onTypingStarted(view, member);
            }
        });
    }

    public void getUnconsumedMessagesCount(final CallbackListener<Long> listener) {
        ChatClient.post(() -> {
            long count;
            synchronized (ChannelStore.class) {
                count = data.unconsumedCount(client.getMyIdentity());
            }
            listener.onSuccess(count);
        });
    }

    List<Channel> views() {
        synchronized (ChannelStore.class) {
            return new ArrayList<>(data.views);
        }
    }

    List<ChannelListener> listenersCopy() {
        synchronized (ChannelStore.class) {
            return new ArrayList<>(listeners);
        }
    }
}
