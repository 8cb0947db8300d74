package com.zalberio.midev.messages;

/**
 * Stands in for the platform's Message: a message with its details.
 */
public final class Message {
    private final Object m_details;

    public Message(Object details) {
        m_details = details;
    }

    public Object getDetails() {
        return m_details;
    }
}
