// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The messages of a channel, as one client sees them. */
public class Messages {
    private final Channel channel;

    Messages(Channel channel) {
        this.channel = channel;
    }

    /** Up to count of the newest messages, oldest first. */
    public void getLastMessages(final int count, final CallbackListener<List<Message>> listener) {
        ChatClient.post(() -> {
            List<Message> last;
            synchronized (ChannelStore.class) {
                List<Message> all = channel.data.messages;
                last = new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
            }
            listener.onSuccess(last);
        });
    }

    /** Appends the message; every view of the channel, the sender's included, learns of it. */
    public void sendMessage(final Message.Options options, final CallbackListener<Message> listener) {
        ChatClient.post(() -> {
            if (!isMember()) {
                listener.onError(new ErrorInfo("Not a member of the channel"));
                return;
            }
            Message message;
            synchronized (ChannelStore.class) {
                long index = channel.data.messages.size();
                message = new Message("IM" + channel.data.sid + "-" + index, options.body, new Date(),
                        channel.client.getMyIdentity(), index);
                channel.data.messages.add(message);
                channel.data.consumedIndex.put(channel.client.getMyIdentity(), index);
            }
            listener.onSuccess(message);
            for (Channel view : channel.views()) {
                for (ChannelListener l : view.listenersCopy()) l.onMessageAdded(message);
            }
        });
    }

    /** Marks every message read for this identity; the result is the count left unread (0). */
    public void setAllMessagesConsumedWithResult(final CallbackListener<Long> listener) {
        ChatClient.post(() -> {
            long unconsumed;
            synchronized (ChannelStore.class) {
                String identity = channel.client.getMyIdentity();
                channel.data.consumedIndex.put(identity, (long) channel.data.messages.size() - 1);
                unconsumed = channel.data.unconsumedCount(identity);
            }
            listener.onSuccess(unconsumed);
        });
    }

    private boolean isMember() {
        synchronized (ChannelStore.class) {
            return channel.data.members.contains(channel.client.getMyIdentity());
        }
    }
}
