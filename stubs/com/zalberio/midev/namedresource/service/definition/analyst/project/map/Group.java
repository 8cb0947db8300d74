package com.zalberio.midev.namedresource.service.definition.analyst.project.map;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's Group: a group of a project's business maps.
 */
public class Group extends ExtensibleObject {
    @JsonProperty("maps")
    private List<BusinessMap> m_maps = new ArrayList<>();

    public List<BusinessMap> getMaps() {
        return m_maps;
    }
}
