// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

/** Why a chat call failed. */
public class ErrorInfo {
    private final String message;

    ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
