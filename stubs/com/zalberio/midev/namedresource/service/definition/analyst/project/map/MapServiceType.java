package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

/**
 * Stands in for the platform's MapServiceType: the services that a project's maps come from.
 */
public enum MapServiceType {
    BING,
    GOOGLE,
    THIRD_PARTY_TILING,
    TILING,
    WMS
}
