/*
 * Read-only JSON view of a routing configuration definition from the named-resource package.
 * ProjectServiceProxy puts this view into a DescriptionResponse in place of the original
 * definition. Every getter forwards to the wrapped object, and Jackson writes the values these
 * public getters expose, in the @JsonPropertyOrder order. The wrapped instance is held in a
 * private field without a getter, so properties of the wrapped definition that have no getter on
 * this class are left out of the JSON output.
 */
package com.zalberio.midev.service.project.rest.v1.json.definition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.Option;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.Database;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.DefaultTravelDistanceBoundary;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.DefaultTravelTimeBoundary;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.List;

/**
 * Definition for external routing configuration.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder(value = { "namedResourceType", "url", "deployment", "historicTrafficTimeBucket", "defaultDatabase",
		"databases", "defaultTravelDistanceBoundary", "defaultTravelTimeBoundary", "options" })
public final class ExternalRoutingConfigurationDefinition implements IResourceDefinition {

	// Fully qualified because the wrapped type has the same simple name as this class.
	private final com.zalberio.midev.namedresource.service.definition.analyst.ExternalRoutingConfigurationDefinition m_definition;

	public ExternalRoutingConfigurationDefinition(com.zalberio.midev.namedresource.service.definition.analyst.ExternalRoutingConfigurationDefinition definition) {
        // Checks the argument before storing it, since none of the forwarding getters test
        // m_definition for null.
        ArgumentValidator.assertNotNullReference("definition", definition);
		this.m_definition = definition;
    }

	/**
	 * @return get databases.
	 */
	public List<Database> getDatabases() {
		return m_definition.getDatabases();
	}

	/**
	 * @return default database.
	 */
	public String getDefaultDatabase() {
		return m_definition.getDefaultDatabase();
	}

	/**
	 * @return default travel distance boundary.
	 */
	public DefaultTravelDistanceBoundary getDefaultTravelDistanceBoundary() {
		return m_definition.getDefaultTravelDistanceBoundary();
	}

	/**
	 * @return default travel time boundary.
	 */
	public DefaultTravelTimeBoundary getDefaultTravelTimeBoundary() {
		return m_definition.getDefaultTravelTimeBoundary();
	}

	/**
	 * @return options.
	 */
	public List<Option> getOptions() {
		return m_definition.getOptions();
	}

	/**
	 * @return routing url.
	 */
	public String getUrl() {
		return m_definition.getUrl();
	}

	/**
	 * @return deployment.
	 */
	public String getDeployment() {
		return m_definition.getDeployment();
	}

	/**
	 * @return historic traffic time bucket.
	 */
	public Boolean isHistoricTrafficTimeBucket() {
		// Declared as a boxed Boolean, and whatever the wrapped definition returns is passed on
		// without a default value.
		return m_definition.isHistoricTrafficTimeBucket();
	}

    /* (non-Javadoc)
     * @see com.zalberio.midev.namedresource.service.definition.IResourceDefinition#getNamedResourceType()
     */
    @Override
    public NamedResourceType getNamedResourceType() {
        // Passes through the wrapped definition's resource type, so the JSON reports the same type
        // the service stored.
        return m_definition.getNamedResourceType();
    }
}
