// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

/** The channels a client can reach. */
public class Channels {
    private final ChatClient client;

    Channels(ChatClient client) {
        this.client = client;
    }

    public void getChannel(final String uniqueName, final CallbackListener<Channel> listener) {
        ChatClient.post(() -> {
            if (client.isShutdown()) {
                listener.onError(new ErrorInfo("Client is shut down"));
            } else {
                listener.onSuccess(new Channel(client, ChannelStore.channel(uniqueName)));
            }
        });
    }

    /** The channels this client's identity has joined. */
    public void getUserChannelsList(final CallbackListener<Paginator<ChannelDescriptor>> listener) {
        ChatClient.post(() -> {
            if (client.isShutdown()) {
                listener.onError(new ErrorInfo("Client is shut down"));
                return;
            }
            List<ChannelDescriptor> descriptors = new ArrayList<>();
            for (ChannelStore.ChannelData data : ChannelStore.channelsOf(client.getMyIdentity())) {
                descriptors.add(new ChannelDescriptor(client, data));
            }
            listener.onSuccess(new Paginator<>(descriptors));
        });
    }
}
