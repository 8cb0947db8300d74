package com.zalberio.midev.analyst.resource.project;

import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.repository.Resource;

/**
 * Stands in for the platform's NamedProject: a project resource, which also keeps its thumbnail
 * as Base64 text.
 */
public class NamedProject extends Resource {
    private String m_thumbnail;

    public NamedProject(String name, ProjectDefinition definition, String thumbnail) {
        super(name, definition);
        m_thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return m_thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        m_thumbnail = thumbnail;
    }
}
