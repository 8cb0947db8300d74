package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stands in for the platform's WMSBusinessMap: a WMS business map, which names its WMS configuration.
 */
public class WMSBusinessMap extends BusinessMap {
    @JsonProperty("resourceID")
    private String m_resourceID;

    public String getResourceID() {
        return m_resourceID;
    }
}
