/*
 * Read-only JSON view of an external WMS configuration definition from the named-resource package.
 * ProjectServiceProxy swaps it into a DescriptionResponse when a NAMED_EXTERNAL_WMS_CONFIGURATION
 * is described. Each getter forwards to the wrapped definition, and Jackson writes these getters
 * in the order @JsonPropertyOrder gives. The wrapped instance is kept in a private field without a
 * getter, so only what this class exposes reaches the JSON.
 */
package com.zalberio.midev.service.project.rest.v1.json.definition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.Extents;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSCapabilities;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSFeatureInfo;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSLayer;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSMap;
import com.zalberio.midev.namedresource.service.definition.analyst.wms.WMSVersion;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.List;

/**
 * Represents an external WMS service configuration definition.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder(value = { "namedResourceType", "version", "corsEnabled", "capabilities", "map", "featureInfo",
        "extents", "layers" })
public final class ExternalWMSConfigurationDefinition implements IResourceDefinition {

    // Uses the full name because the wrapped class shares this class's simple name.
    private final com.zalberio.midev.namedresource.service.definition.analyst.ExternalWMSConfigurationDefinition m_definition;

    public ExternalWMSConfigurationDefinition(com.zalberio.midev.namedresource.service.definition.analyst.ExternalWMSConfigurationDefinition definition) {
        // Validated before it is stored, because the getters dereference m_definition without
        // checking it.
        ArgumentValidator.assertNotNullReference("definition", definition);
        this.m_definition = definition;
    }

    /**
     * @return corsEnabled
     */
    public boolean isCorsEnabled() {
        return m_definition.isCorsEnabled();
    }

    /**
     * @return the version
     */
    public WMSVersion getVersion() {
        return m_definition.getVersion();
    }

    /**
     * @return the capabilities
     */
    public WMSCapabilities getCapabilities() {
        return m_definition.getCapabilities();
    }

    /**
     * @return the featureInfo
     */
    public WMSFeatureInfo getFeatureInfo() {
        return m_definition.getFeatureInfo();
    }

    /**
     * @return the extents
     */
    public Extents getExtents() {
        return m_definition.getExtents();
    }

    /**
     * @return the layers
     */
    public List<WMSLayer> getLayers() {
        return m_definition.getLayers();
    }

    /**
     * @return the map
     */
    public WMSMap getMap() {
        return m_definition.getMap();
    }

    // Returns the wrapped definition's type unchanged, so the serialized view keeps the resource
    // type the service reported.
    @Override
    public NamedResourceType getNamedResourceType() {
        return m_definition.getNamedResourceType();
    }

}
