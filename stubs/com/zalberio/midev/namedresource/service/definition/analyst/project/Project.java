package com.zalberio.midev.namedresource.service.definition.analyst.project;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.BaseMap;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's project of a ProjectDefinition: its settings, base maps and groups
 * of business maps.
 */
public class Project extends ExtensibleObject {
    @JsonProperty("settings")
    private Settings m_settings;
    @JsonProperty("baseMaps")
    private List<BaseMap> m_baseMaps = new ArrayList<>();
    @JsonProperty("businessMapGroups")
    private List<Group> m_businessMapGroups = new ArrayList<>();

    public Settings getSettings() {
        return m_settings;
    }

    public List<BaseMap> getBaseMaps() {
        return m_baseMaps;
    }

    public List<Group> getBusinessMapGroups() {
        return m_businessMapGroups;
    }
}
