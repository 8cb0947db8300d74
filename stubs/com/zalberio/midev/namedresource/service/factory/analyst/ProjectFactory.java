package com.zalberio.midev.namedresource.service.factory.analyst;

import com.zalberio.midev.analyst.resource.project.NamedProject;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.repository.Session;

/**
 * Stands in for the platform's ProjectFactory: makes the project resources.
 */
public final class ProjectFactory {

    private ProjectFactory() {
    }

    /**
     * The project has no thumbnail of its own: saved over a project, it keeps the stored one.
     */
    public static NamedProject getNamedProject(ProjectDefinition definition, String name, Session session) {
        return new NamedProject(name, definition, null);
    }
}
