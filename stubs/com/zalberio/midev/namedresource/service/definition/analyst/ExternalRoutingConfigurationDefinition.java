package com.zalberio.midev.namedresource.service.definition.analyst;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.Database;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.DefaultTravelDistanceBoundary;
import com.zalberio.midev.namedresource.service.definition.analyst.routing.DefaultTravelTimeBoundary;

import java.util.List;

/**
 * Stands in for the platform's ExternalRoutingConfigurationDefinition: an external routing
 * service's configuration as its file holds it, credentials included.
 */
@JsonIgnoreProperties(value = "namedResourceType", allowGetters = true)
public class ExternalRoutingConfigurationDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("databases")
    private List<Database> m_databases;
    @JsonProperty("defaultDatabase")
    private String m_defaultDatabase;
    @JsonProperty("defaultTravelDistanceBoundary")
    private DefaultTravelDistanceBoundary m_defaultTravelDistanceBoundary;
    @JsonProperty("defaultTravelTimeBoundary")
    private DefaultTravelTimeBoundary m_defaultTravelTimeBoundary;
    @JsonProperty("options")
    private List<Option> m_options;
    @JsonProperty("url")
    private String m_url;
    @JsonProperty("deployment")
    private String m_deployment;
    @JsonProperty("historicTrafficTimeBucket")
    private Boolean m_historicTrafficTimeBucket;

    public List<Database> getDatabases() {
        return m_databases;
    }

    public String getDefaultDatabase() {
        return m_defaultDatabase;
    }

    public DefaultTravelDistanceBoundary getDefaultTravelDistanceBoundary() {
        return m_defaultTravelDistanceBoundary;
    }

    public DefaultTravelTimeBoundary getDefaultTravelTimeBoundary() {
        return m_defaultTravelTimeBoundary;
    }

    public List<Option> getOptions() {
        return m_options;
    }

    public String getUrl() {
        return m_url;
    }

    public String getDeployment() {
        return m_deployment;
    }

    public Boolean isHistoricTrafficTimeBucket() {
        return m_historicTrafficTimeBucket;
    }

    @Override
    public NamedResourceType getNamedResourceType() {
        return NamedResourceType.NAMED_EXTERNAL_ROUTING_CONFIGURATION;
    }
}
