// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

/** A channel as listed, before it is opened. */
public class ChannelDescriptor {
    private final ChatClient client;
    private final ChannelStore.ChannelData data;

    ChannelDescriptor(ChatClient client, ChannelStore.ChannelData data) {
        this.client = client;
        this.data = data;
    }

    public String getUniqueName() {
        return data.uniqueName;
    }

    public void getChannel(final CallbackListener<Channel> listener) {
        ChatClient.post(() -> listener.onSuccess(new Channel(client, data)));
    }
}
