// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat service's state, shared by every client in this process: channels by unique name,
 * their members, messages and how far each member has read. A channel comes into being the first
 * time it is asked for by name, as the backend creates the support channel before it hands out its
 * name.
 */
final class ChannelStore {
    static final class ChannelData {
        final String sid;
        final String uniqueName;
        final Set<String> members = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
        final Map<String, Long> consumedIndex = new HashMap<>();
        final List<Channel> views = new ArrayList<>();

        ChannelData(String sid, String uniqueName) {
            this.sid = sid;
            this.uniqueName = uniqueName;
        }

        long unconsumedCount(String identity) {
            Long consumed = consumedIndex.get(identity);
            long count = 0;
            for (Message message : messages) {
                if (consumed == null || message.getMessageIndex() > consumed) count++;
            }
            return count;
        }
    }

    private static final Map<String, ChannelData> channels = new HashMap<>();

    private ChannelStore() {
    }

    static synchronized ChannelData channel(String uniqueName) {
        ChannelData data = channels.get(uniqueName);
        if (data == null) {
            data = new ChannelData("CH" + (channels.size() + 1), uniqueName);
            channels.put(uniqueName, data);
        }
        return data;
    }

    static synchronized void removeViewsOf(ChatClient client) {
        for (ChannelData data : channels.values()) {
            data.views.removeIf(view -> view.client == client);
        }
    }

    static synchronized List<ChannelData> channelsOf(String identity) {
        List<ChannelData> result = new ArrayList<>();
        for (ChannelData data : channels.values()) {
            if (data.members.contains(identity)) result.add(data);
        }
        return result;
    }
}
