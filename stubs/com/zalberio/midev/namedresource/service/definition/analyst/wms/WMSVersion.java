package com.zalberio.midev.namedresource.service.definition.analyst.wms;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stands in for the platform's WMSVersion: the WMS versions that a configuration may name.
 */
public enum WMSVersion {
    @JsonProperty("1.1.1")
    V1_1_1,
    @JsonProperty("1.3.0")
    V1_3_0
}
