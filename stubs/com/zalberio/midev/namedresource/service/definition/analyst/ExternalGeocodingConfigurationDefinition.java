package com.zalberio.midev.namedresource.service.definition.analyst;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.analyst.resource.geocoding.GeocodingServiceType;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

import java.util.List;

/**
 * Stands in for the platform's ExternalGeocodingConfigurationDefinition: an external geocoding
 * service's configuration as its file holds it, credentials included.
 */
@JsonIgnoreProperties(value = "namedResourceType", allowGetters = true)
public class ExternalGeocodingConfigurationDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("deployment")
    private String m_deployment;
    @JsonProperty("url")
    private String m_url;
    @JsonProperty("geocodeUrl")
    private String m_geocodeUrl;
    @JsonProperty("api")
    private String m_api;
    @JsonProperty("serviceType")
    private GeocodingServiceType m_serviceType;
    @JsonProperty("options")
    private List<Option> m_options;

    public String getDeployment() {
        return m_deployment;
    }

    public String getUrl() {
        return m_url;
    }

    public String getGeocodeUrl() {
        return m_geocodeUrl;
    }

    public String getApi() {
        return m_api;
    }

    public GeocodingServiceType getServiceType() {
        return m_serviceType;
    }

    public List<Option> getOptions() {
        return m_options;
    }

    @Override
    public NamedResourceType getNamedResourceType() {
        return NamedResourceType.NAMED_EXTERNAL_GEOCODING_CONFIGURATION;
    }
}
