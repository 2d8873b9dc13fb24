// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to the chat service for one identity. In this stand-in the access token stands for
 * the identity. Callbacks arrive on the main thread, as from the SDK.
 */
public class ChatClient {
    public enum SynchronizationStatus { STARTED, CHANNELS_COMPLETED, COMPLETED, FAILED }

    public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, FATAL_ERROR }

    /** Client settings; the stand-in has none to set. */
    public static class Properties {
        /** Builds the default settings. */
        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void create(Context context, final String accessToken, Properties properties,
                              final CallbackListener<ChatClient> listener) {
        post(() -> {
            if (accessToken == null || accessToken.isEmpty()) {
                listener.onError(new ErrorInfo("Access token is empty"));
            } else {
                listener.onSuccess(new ChatClient(accessToken));
            }
        });
    }

    private String identity;
    private boolean shutdown = false;
    private final List<ChatClientListener> listeners = new ArrayList<>();
    private final Channels channels = new Channels(this);

    private ChatClient(String accessToken) {
        this.identity = accessToken;
    }

    /** The identity this client acts as; messages it sends carry it as their author. */
    public String getMyIdentity() {
        return identity;
    }

    boolean isShutdown() {
        return shutdown;
    }

    public Channels getChannels() {
        return channels;
    }

    /**
     * A client has nothing to fetch here, so a new listener learns at once that the client is in
     * sync.
     */
    public void addListener(final ChatClientListener listener) {
        listeners.add(listener);
        post(() -> {
            if (shutdown || !listeners.contains(listener)) return;
            listener.onClientSynchronization(SynchronizationStatus.STARTED);
            listener.onClientSynchronization(SynchronizationStatus.CHANNELS_COMPLETED);
            listener.onClientSynchronization(SynchronizationStatus.COMPLETED);
        });
    }

    public void updateToken(final String accessToken, final StatusListener listener) {
        post(() -> {
            if (shutdown) {
                listener.onError(new ErrorInfo("Client is shut down"));
            } else if (accessToken == null || accessToken.isEmpty()) {
                listener.onError(new ErrorInfo("Access token is empty"));
            } else {
                identity = accessToken;
                listener.onSuccess();
            }
        });
    }

    /** Leaves every channel view this client opened and stops all callbacks to it. */
    public void shutdown() {
        shutdown = true;
        listeners.clear();
        ChannelStore.removeViewsOf(this);
    }
}
