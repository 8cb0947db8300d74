package com.zalberio.midev.service.project.rest.v1.json.definition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalberio.midev.analyst.resource.geocoding.GeocodingServiceType;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.Option;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.List;

/**
 * Definition for external geocoding configuration.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder(value = { "namedResourceType", "url", "api", "geocodeUrl", "deployment", "serviceType", "options" })
public final class ExternalGeocodingConfigurationDefinition implements IResourceDefinition {

	// Core definition behind this REST view. The JSON carries only the getters below, in the order
	// given by JsonPropertyOrder.
	private final com.zalberio.midev.namedresource.service.definition.analyst.ExternalGeocodingConfigurationDefinition m_definition;
	
	public ExternalGeocodingConfigurationDefinition(com.zalberio.midev.namedresource.service.definition.analyst.ExternalGeocodingConfigurationDefinition definition) {
        // Rejects null here, so the getters never need to check m_definition.
        ArgumentValidator.assertNotNullReference("definition", definition);
        this.m_definition = definition;
    }

	/**
	 * Returns the deployment for this named external geocoding configuration.
	 * 
	 * @return deployment for the service.
	 */
	public String getDeployment() {
		return m_definition.getDeployment();
	}

	/**
	 * Returns the URL for this external geocoding service.
     *
	 * @return the URL for this external geocoding configuration.
	 */
	public String getUrl() {
		return m_definition.getUrl();
	}

	/**
	 * Returns the base URL for this named external geocoding configuration.
	 * 
	 * @return base URL for the service.
	 */
	public String getGeocodeUrl() {
		return m_definition.getGeocodeUrl();
	}

	/**
	 * Returns the API key of this named external geocoding configuration.
	 *
	 * @return API key for the service.
	 */
	public String getApi() {
		// Passed through unchanged from the core definition.
		return m_definition.getApi();
	}

    /**
     * Returns the service type of the external geocoding configuration.
     *
     * @return service type of the external geocoding configuration .
     */
	public GeocodingServiceType getServiceType() {
		return m_definition.getServiceType();
	}

	/**
	 * Returns the options of the external geocoding configuration.
	 * @return options of the external geocoding configuration.
	 */
	public List<Option> getOptions() {
		// Same list instance the core definition returns. Changes to it affect the core
		// definition.
		return m_definition.getOptions();
	}

    /* (non-Javadoc)
     * @see com.zalberio.midev.namedresource.service.definition.IResourceDefinition#getNamedResourceType()
     */
    @Override
    public NamedResourceType getNamedResourceType() {
        // Delegated so the JSON carries the core resource type, listed first by JsonPropertyOrder.
        return m_definition.getNamedResourceType();
    }
}
