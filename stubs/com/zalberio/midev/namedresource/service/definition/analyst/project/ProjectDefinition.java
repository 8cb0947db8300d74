package com.zalberio.midev.namedresource.service.definition.analyst.project;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

/**
 * Stands in for the platform's ProjectDefinition: a named project, whose JSON holds its project.
 */
@JsonIgnoreProperties(value = "namedResourceType", allowGetters = true)
public class ProjectDefinition extends ExtensibleObject implements IResourceDefinition {
    @JsonProperty("project")
    private Project m_project;

    public Project getProject() {
        return m_project;
    }

    @Override
    public NamedResourceType getNamedResourceType() {
        return NamedResourceType.NAMED_PROJECT;
    }
}
