package com.zalberio.midev.namedresource.service.definition.analyst;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.analyst.configuration.GoogleMapAuth;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

/**
 * Stands in for the platform's AnalystConfigurationDefinition: the analyst configuration as its
 * file holds it, the API key included (as apiKey).
 */
@JsonIgnoreProperties(value = "namedResourceType", allowGetters = true)
public class AnalystConfigurationDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("sessionTimeout")
    private short m_sessionTimeout;
    @JsonProperty("retainViewOnProjectSwitch")
    private boolean m_retainViewOnProjectSwitch;
    @JsonProperty("defaultBrand")
    private String m_defaultBrand;
    @JsonProperty("customHelpLink")
    private String m_customHelpLink;
    @JsonProperty("googleMapAuth")
    private GoogleMapAuth m_googleMapAuth;
    @JsonProperty("apiKey")
    private String m_apiKey;

    public short getSessionTimeout() {
        return m_sessionTimeout;
    }

    public boolean isRetainViewOnProjectSwitch() {
        return m_retainViewOnProjectSwitch;
    }

    public String getDefaultBrand() {
        return m_defaultBrand;
    }

    public String getCustomHelpLink() {
        return m_customHelpLink;
    }

    public GoogleMapAuth getGoogleMapAuth() {
        return m_googleMapAuth;
    }

    @JsonProperty("apiKey")
    public String getAPIKey() {
        return m_apiKey;
    }

    @Override
    public NamedResourceType getNamedResourceType() {
        return NamedResourceType.NAMED_ANALYST_CONFIGURATION;
    }
}
