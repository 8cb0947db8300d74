package com.zalberio.midev.namedresource.service.definition.analyst;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSCapabilities;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSFeatureInfo;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSLayer;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSMap;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSVersion;

import java.util.List;

/**
 * Stands in for the platform's ExternalWMSConfigurationDefinition: an external WMS service's
 * configuration as its file holds it, credentials included.
 */
@JsonIgnoreProperties(value = "namedResourceType", allowGetters = true)
public class ExternalWMSConfigurationDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("corsEnabled")
    private boolean m_corsEnabled;
    @JsonProperty("version")
    private WMSVersion m_version;
    @JsonProperty("capabilities")
    private WMSCapabilities m_capabilities;
    @JsonProperty("featureInfo")
    private WMSFeatureInfo m_featureInfo;
    @JsonProperty("extents")
    private Extents m_extents;
    @JsonProperty("layers")
    private List<WMSLayer> m_layers;
    @JsonProperty("map")
    private WMSMap m_map;

    public boolean isCorsEnabled() {
        return m_corsEnabled;
    }

    public WMSVersion getVersion() {
        return m_version;
    }

    public WMSCapabilities getCapabilities() {
        return m_capabilities;
    }

    public WMSFeatureInfo getFeatureInfo() {
        return m_featureInfo;
    }

    public Extents getExtents() {
        return m_extents;
    }

    public List<WMSLayer> getLayers() {
        return m_layers;
    }

    public WMSMap getMap() {
        return m_map;
    }

    @Override
    public NamedResourceType getNamedResourceType() {
        return NamedResourceType.NAMED_EXTERNAL_WMS_CONFIGURATION;
    }
}
