package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's BaseMap: a project's base map, with the service it comes from and
 * the configuration resource that it names.
 */
public class BaseMap extends ExtensibleObject {
    @JsonProperty("service")
    private MapServiceType m_service;
    @JsonProperty("resourceID")
    private String m_resourceID;

    public MapServiceType getService() {
        return m_service;
    }

    public String getResourceID() {
        return m_resourceID;
    }
}
