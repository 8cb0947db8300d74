package com.zalberio.midev.namedresource.service.definition.analyst.project;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's settings of a project, which name its functionality profile.
 */
public class Settings extends ExtensibleObject {
    @JsonProperty("functionalityProfile")
    private String m_functionalityProfile;

    public String getFunctionalityProfile() {
        return m_functionalityProfile;
    }
}
