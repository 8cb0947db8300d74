package com.zalberio.midev.namedresource.service.definition;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.NamedResourceType;

/**
 * Stands in for the platform's definitions of data binds, external tiling configurations, print
 * templates and functionality profiles, which have no class here: it keeps whatever properties
 * their file holds.
 */
public final class GenericResourceDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("namedResourceType")
    private NamedResourceType m_namedResourceType;

    @Override
    public NamedResourceType getNamedResourceType() {
        return m_namedResourceType;
    }
}
