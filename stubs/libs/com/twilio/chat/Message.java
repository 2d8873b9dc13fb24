// Stand-in for the Twilio Programmable Chat SDK (com.twilio.chat), which is not served by any public
// Maven repository. Only the members the app calls; chats live in this process's memory.
package com.twilio.chat;

import java.util.Date;

/** A message in a channel. */
public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES }

    /** What a message to be sent consists of. */
    public static class Options {
        String body;

        public Options withBody(String body) {
            this.body = body;
            return this;
        }
    }

    public static Options options() {
        return new Options();
    }

    private final String sid;
    private final String body;
    private final Date dateCreated;
    private final String author;
    private final long messageIndex;

    Message(String sid, String body, Date dateCreated, String author, long messageIndex) {
        this.sid = sid;
        this.body = body;
        this.dateCreated = dateCreated;
        this.author = author;
        this.messageIndex = messageIndex;
    }

    public String getSid() {
        return sid;
    }

    public String getMessageBody() {
        return body;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public String getAuthor() {
        return author;
    }

    public long getMessageIndex() {
        return messageIndex;
    }
}
