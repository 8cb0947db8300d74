package com.zalberio.midev.repository;

import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

/**
 * Stands in for the platform's Resource: a named resource, its name and definition.
 */
public class Resource {
    private final String m_name;
    private final IResourceDefinition m_definition;

    public Resource(String name, IResourceDefinition definition) {
        m_name = name;
        m_definition = definition;
    }

    public String getName() {
        return m_name;
    }

    public NamedResourceType getType() {
        return m_definition.getNamedResourceType();
    }

    public IResourceDefinition getDefinition() {
        return m_definition;
    }
}
