package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's business map of a project. Its service tells its kind: a WMS or a
 * third-party tiling map, each naming its configuration, or any other map.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "service",
        visible = true, defaultImpl = BusinessMap.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = WMSBusinessMap.class, name = "WMS"),
        @JsonSubTypes.Type(value = ThirdPartyTileServiceBusinessMap.class, name = "THIRD_PARTY_TILING") })
public class BusinessMap extends ExtensibleObject {
    @JsonProperty("service")
    private MapServiceType m_service;
}
