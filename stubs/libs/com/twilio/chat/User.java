// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

/** A chat user, as named in ChatClientListener callbacks. */
public class User {
    public enum UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}
