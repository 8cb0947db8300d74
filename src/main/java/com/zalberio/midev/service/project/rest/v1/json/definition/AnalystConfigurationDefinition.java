/*
 * Read-only JSON view of the analyst configuration definition from the named-resource package.
 * That class shares this one's simple name, so it is referenced by its full name. Each getter
 * forwards to the wrapped definition. Jackson writes the properties these public getters expose,
 * in the order @JsonPropertyOrder lists. The wrapped object itself never appears as a property,
 * because it sits in a private field with no getter. ProjectServiceProxy.describeAnalystConfig
 * builds this view from the definition that ProjectService returns.
 */
package com.zalberio.midev.service.project.rest.v1.json.definition;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.zalberio.midev.analyst.configuration.GoogleMapAuth;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.util.ArgumentValidator;

/**
 * Definition for Analyst Configuration.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder(value = { "customHelpLink", "retainViewOnProjectSwitch",
		"sessionTimeout", "defaultBrand", "googleMapAuth" })
public final class AnalystConfigurationDefinition implements IResourceDefinition {

	private final com.zalberio.midev.namedresource.service.definition.analyst.AnalystConfigurationDefinition m_definition;

	public AnalystConfigurationDefinition(com.zalberio.midev.namedresource.service.definition.analyst.AnalystConfigurationDefinition definition) {
        // The definition is checked through ArgumentValidator before it is stored, because every
        // getter below dereferences m_definition without a null check of its own.
        ArgumentValidator.assertNotNullReference("definition", definition);
		this.m_definition = definition;
    }

	/**
	 * @return session timeout.
	 */
	public short getSessionTimeout() {
		return m_definition.getSessionTimeout();
	}

	/**
	 * @return retain view on project switch
	 */
	public boolean isRetainViewOnProjectSwitch() {
		return m_definition.isRetainViewOnProjectSwitch();
	}

	/**
	 * @return default brand.
	 */
	public String getDefaultBrand() {
		return m_definition.getDefaultBrand();
	}
	
	/**
	 * @return link to help page
	 */
	public String getCustomHelpLink() {
		return m_definition.getCustomHelpLink();
	}
	
	/**
	 * @return Google map authentication details
	 */
	public GoogleMapAuth getGoogleMapAuth() {
		return m_definition.getGoogleMapAuth();
	}

	/* (non-Javadoc)
	 * @see com.zalberio.midev.namedresource.service.definition.IResourceDefinition#getNamedResourceType()
	 */
    @Override
    public NamedResourceType getNamedResourceType() {
        return null;
    }
}
