package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stands in for the platform's ThirdPartyTileServiceBusinessMap: a third-party tiling business map, which names its tiling configuration.
 */
public class ThirdPartyTileServiceBusinessMap extends BusinessMap {
    @JsonProperty("resourceID")
    private String m_resourceID;

    public String getResourceID() {
        return m_resourceID;
    }
}
