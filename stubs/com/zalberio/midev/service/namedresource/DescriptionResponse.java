package com.zalberio.midev.service.namedresource;

import com.zalberio.midev.messages.Message;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

import java.util.List;

/**
 * Stands in for the platform's DescriptionResponse: a resource's definition, or the messages that
 * say why there is none.
 */
public final class DescriptionResponse {
    private final IResourceDefinition m_definition;
    private final List<Message> m_messages;

    public DescriptionResponse(IResourceDefinition definition, List<Message> messages) {
        m_definition = definition;
        m_messages = messages;
    }

    public IResourceDefinition getDefinition() {
        return m_definition;
    }

    public List<Message> getMessages() {
        return m_messages;
    }
}
