/*
 * Serves named-project operations against the repository: listing, describing resources by name,
 * adding, updating and deleting projects, and reading or writing a project's Base64 thumbnail.
 * Each public operation opens its own Session through Repository.login in try-with-resources, so
 * sessions are not shared between calls, and caught failures leave as ProjectRuntimeException with
 * status 500 unless a check chose 400, 404 or 409. Descriptions go through DescriptionHelper and
 * then buildResponse, which turns a definition or its error messages into the REST
 * DescriptionResponse. The only instance state is the cached analyst configuration path, which is
 * found by a lazy search and searched again when the cached path is reported missing.
 */
package com.zalberio.midev.service.project;

import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.INVALID_RESOURCE_TYPE;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.RESOURCE_EXISTS;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.RESOURCE_NOT_FOUND;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.RESOURCE_NOT_SPECIFIED;

import com.zalberio.midev.analyst.resource.project.NamedProject;
import com.zalberio.midev.logging.Logger;
import com.zalberio.midev.logging.LoggerFactory;
import com.zalberio.midev.messages.ErrorMessageDetails;
import com.zalberio.midev.messages.Message;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.AnalystConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.namedresource.service.factory.analyst.ProjectFactory;
import com.zalberio.midev.namedresource.service.util.NamedResourceServiceUtilities;
import com.zalberio.midev.repository.JCRUtilities;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.service.namedresource.DescriptionDetailType;
import com.zalberio.midev.service.namedresource.DescriptionHelper;
import com.zalberio.midev.service.namedresource.DescriptionRequest;
import com.zalberio.midev.service.project.rest.v1.json.DescriptionResponse;
import com.zalberio.midev.tabledepot.TableDepot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public final class ProjectService {
    private static final Logger LOG = LoggerFactory.getLogger(ProjectService.class);

    /**
     * Repository path of the analyst configuration, shared by all callers of this instance. It is
     * null until getAnalystConfigPath first searches for it, and describeAnalystConfig replaces it
     * when a describe of the cached path fails with a path-not-found message.
     */
    private String m_analystConfigPath = null;

    /**
     * Searches the whole repository from the root for named projects and returns their paths in
     * natural String order, e.g. "/b/p" before "/c". Any failure is logged at debug level and
     * rethrown wrapped with status 500.
     */
    public List<String> listNamedProjects() {
        try {
            List<String> projects = NamedResourceServiceUtilities
                    .searchNamedResource("/", NamedResourceType.NAMED_PROJECT);
            Collections.sort(projects);
            return projects;
        } catch (Exception ex) {
            LOG.debug("Failed to list named projects", ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Describes one resource in full detail. The name is first made absolute, so "sales/p1" and
     * "/sales/p1" address the same node. resourceName must not be null, because toRepositoryPath
     * calls startsWith on it before the try.
     */
    public DescriptionResponse describe(String resourceName, NamedResourceType resourceType) {
        String resourcePath = toRepositoryPath(resourceName);
        DescriptionRequest request = new DescriptionRequest(
                resourcePath,
                null,
                DescriptionDetailType.FULL,
                false,
                false,
                false,
                resourceType);
        // The session closes on leaving the block, after buildResponse has read the result. A
        // description whose definition is null still returns normally, carrying the joined error
        // text instead.
        try (Session session = Repository.login()) {
            DescriptionHelper helper = new DescriptionHelper(session, null);
            return buildResponse(resourcePath, helper.describe(request));
        } catch (Exception ex) {
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Describes several resources in one session and returns one response per name, in input
     * order. A failure for a single name is recorded in that name's response and does not stop the
     * loop. An empty or null name, however, aborts the whole call with 400 and discards the
     * responses built so far.
     */
    public List<DescriptionResponse> describe(List<String> resourceNames, NamedResourceType resourceType) {
        List<DescriptionResponse> results = new ArrayList<>();
        try (Session session = Repository.login()) {
            DescriptionHelper helper = new DescriptionHelper(session, null);
            for (String resourceName : resourceNames) {
                if (StringUtils.isEmpty(resourceName)) {
                    throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
                }
                String resourcePath = toRepositoryPath(resourceName);
                try {
                    DescriptionRequest request = new DescriptionRequest(
                            resourcePath,
                            null,
                            DescriptionDetailType.FULL,
                            false,
                            false,
                            false,
                            resourceType);
                    results.add(buildResponse(resourcePath, helper.describe(request)));
                } catch (Exception ex) {
                    // For example, with names ["a", "b"] where describing "/b" throws, the list
                    // holds a's definition response and then "/b" with that exception's message.
                    results.add(new DescriptionResponse(resourcePath, ex.getMessage()));
                }
            }
        } catch (ProjectRuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
        return results;
    }

    /**
     * Describes the analyst configuration at the cached path, searching for one first if none is
     * cached. If the describe fails with a message containing RepositoryEx_PathNotFound, the
     * cached path is treated as stale: the repository is searched again, the new path is stored
     * and one retry is made, and a second failure propagates. Any other ProjectRuntimeException is
     * rethrown unchanged.
     */
    public AnalystConfigurationDefinition describeAnalystConfig() {
        String analystConfigPath = toRepositoryPath(getAnalystConfigPath());
        try {
            return getAnalystConfigurationDefinition(analystConfigPath);
        } catch (ProjectRuntimeException ex) {
            if (StringUtils.isNotEmpty(ex.getMessage())
                    && ex.getMessage().contains("RepositoryEx_PathNotFound")) {
                // The fresh path is stored with its leading slash already added and is used by
                // later calls too.
                m_analystConfigPath = toRepositoryPath(searchAnalystConfigPath());
                return getAnalystConfigurationDefinition(m_analystConfigPath);
            }

            throw ex;
        }
    }

    /**
     * Creates a named project at resourceName. The full path is used for the existence check, and
     * JCRUtilities splits it into the parent path, under which the resource is added, and the name
     * given to the factory. An existing path gives 409 with the message "Resource already exists -
     * <path>.".
     */
    public void addProject(String resourceName, ProjectDefinition definition) {
        try (Session session = Repository.login()) {
            String name = JCRUtilities.getName(resourceName);
            if (session.pathExists(resourceName)) {
                throw new ProjectRuntimeException(
                        RESOURCE_EXISTS + " - " + resourceName + '.',
                        Response.Status.CONFLICT);
            }
            Resource resource = ProjectFactory.getNamedProject(definition, name, session);
            String parentPath = JCRUtilities.getParentPath(resourceName);
            session.addResource(parentPath, resource);
            // save comes last, so it is reached only when the existence check, the factory and
            // addResource have all succeeded.
            session.save();
        } catch (ProjectRuntimeException ex) {
            LOG.debug("Failed to add named project", ex);
            throw ex;
        } catch (Exception ex) {
            LOG.debug("Failed to add named project", ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Replaces an existing named project. A missing path gives 404, and whatever
     * validateResourceType throws for a node of another type passes out through the catches below.
     * Only after both checks is a new resource built from the definition and written over the old
     * one.
     */
    public void updateProject(String resourceName, ProjectDefinition definition) {
        try (Session session = Repository.login()) {
            String name = JCRUtilities.getName(resourceName);
            if (!session.pathExists(resourceName)) {
                throw new ProjectRuntimeException(
                        RESOURCE_NOT_FOUND + " - " + resourceName + '.',
                        Response.Status.NOT_FOUND);
            }
            NamedResourceServiceUtilities.validateResourceType(
                    resourceName,
                    NamedResourceType.NAMED_PROJECT,
                    session);
            Resource resource = ProjectFactory.getNamedProject(definition, name, session);
            session.updateResource(resourceName, resource);
            session.save();
        } catch (ProjectRuntimeException ex) {
            LOG.debug("Failed to update named project", ex);
            throw ex;
        } catch (Exception ex) {
            LOG.debug("Failed to update named project", ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Removes a named project after the same existence and type checks as updateProject, so
     * nothing is removed when either check fails.
     */
    public void deleteProject(String resourceName) {
        try (Session session = Repository.login()) {
            if (!session.pathExists(resourceName)) {
                throw new ProjectRuntimeException(
                        RESOURCE_NOT_FOUND + " - " + resourceName + '.',
                        Response.Status.NOT_FOUND);
            }
            NamedResourceServiceUtilities.validateResourceType(
                    resourceName,
                    NamedResourceType.NAMED_PROJECT,
                    session);
            session.removeResource(resourceName);
            session.save();
        } catch (ProjectRuntimeException ex) {
            LOG.debug("Failed to delete named project", ex);
            throw ex;
        } catch (Exception ex) {
            LOG.debug("Failed to delete named project", ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns the project's stored thumbnail, decoded from Base64 text into raw image bytes, after
     * the same existence and type checks. For example, a stored "AAEC" decodes to the three bytes
     * 0, 1, 2.
     */
    public byte[] getThumbnail(String resourceName) {
        try (Session session = Repository.login()) {
            if (!session.pathExists(resourceName)) {
                throw new ProjectRuntimeException(
                        RESOURCE_NOT_FOUND + " - " + resourceName + '.',
                        Response.Status.NOT_FOUND);
            }
            NamedResourceServiceUtilities.validateResourceType(
                    resourceName,
                    NamedResourceType.NAMED_PROJECT,
                    session);
            String thumbnail = NamedResourceServiceUtilities.getThumbnail(resourceName, session);
            return Base64.decodeBase64(thumbnail.getBytes());
        } catch (ProjectRuntimeException ex) {
            LOG.debug("Failed to get thumbnail of the project at " + resourceName, ex);
            throw ex;
        } catch (Exception ex) {
            LOG.debug("Failed to get thumbnail of the project at " + resourceName, ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Stores a thumbnail string, as given, on an existing named project; getThumbnail later
     * decodes it as Base64. Here the type check is an instanceof test on the loaded resource, so
     * anything that is not a NamedProject gives 400, including null if getResource returns it.
     */
    public void putThumbnail(String resourceName, String thumbnailImageStr) {
        try (Session session = Repository.login()) {
            Resource resource = session.getResource(resourceName, new TableDepot());
            if (!(resource instanceof NamedProject)) {
                throw new ProjectRuntimeException(
                        INVALID_RESOURCE_TYPE + " - " + resourceName + " is not a valid NamedProject.",
                        Response.Status.BAD_REQUEST);
            }
            NamedProject project = (NamedProject) resource;
            project.setThumbnail(thumbnailImageStr);
            session.updateResource(resourceName, project);
            session.save();
        } catch (ProjectRuntimeException ex) {
            LOG.debug("Failed to save thumbnail of the project at " + resourceName, ex);
            throw ex;
        } catch (Exception ex) {
            LOG.debug("Failed to save thumbnail of the project at " + resourceName, ex);
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns the cached analyst configuration path, searching only on first use. The null check
     * is repeated inside the lock so that threads racing past the outer check do not each run the
     * search and overwrite the field.
     */
    private String getAnalystConfigPath() {
        if (m_analystConfigPath == null) {
            synchronized (this) {
                if (m_analystConfigPath == null) {
                    m_analystConfigPath = searchAnalystConfigPath();
                }
            }
        }
        return m_analystConfigPath;
    }

    /**
     * Searches from the repository root for analyst configurations and takes the first path in the
     * order returned. Finding none gives 404, which passes through unchanged, while other failures
     * become 500.
     */
    private String searchAnalystConfigPath() {
        try {
            List<String> analystConfigs = NamedResourceServiceUtilities
                    .searchNamedResource("/", NamedResourceType.NAMED_ANALYST_CONFIGURATION);
            if (CollectionUtils.isEmpty(analystConfigs)) {
                throw new ProjectRuntimeException(RESOURCE_NOT_FOUND + " - Analyst Configuration",
                        Response.Status.NOT_FOUND);
            }
            return analystConfigs.get(0);
        } catch (ProjectRuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ProjectRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Describes the path as an analyst configuration and casts its definition. When the describe
     * produced only error messages, the definition is null and so is the returned value.
     */
    private AnalystConfigurationDefinition getAnalystConfigurationDefinition(String analystConfigPath) {
        DescriptionResponse response = describe(
                analystConfigPath,
                NamedResourceType.NAMED_ANALYST_CONFIGURATION);
        return (AnalystConfigurationDefinition) response.getDefinition();
    }

    /**
     * Converts the namedresource service's result into the REST DescriptionResponse. A non-null
     * definition wins and its messages are dropped; otherwise the response holds the path and the
     * joined error text.
     */
    private DescriptionResponse buildResponse(String resourcePath, com.zalberio.midev.service.namedresource.DescriptionResponse result) {
        IResourceDefinition resourceDefinition = result.getDefinition();
        if (resourceDefinition != null) {
            return new DescriptionResponse(resourcePath, resourceDefinition);
        }
        List<Message> messages = result.getMessages();
        return new DescriptionResponse(resourcePath, buildConsolidatedMessage(messages));
    }

    /**
     * Keeps only messages whose details are ErrorMessageDetails and joins their exceptions'
     * messages with newlines, so error messages "x" and "y" plus one non-error message give x and
     * y on two lines. A null or empty list gives null, but a list with no error messages gives an
     * empty string.
     */
    private String buildConsolidatedMessage(List<Message> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return null;
        } else {
            return messages
                    .stream()
                    .filter(message -> message.getDetails() instanceof ErrorMessageDetails)
                    .map(message -> ((ErrorMessageDetails) message.getDetails()).getException().getMessage())
                    .collect(Collectors.joining("\n"));
        }
    }

    /**
     * Adds a leading slash unless one is present, so "a/b" becomes "/a/b" and "/a/b" stays as it
     * is; an empty name becomes "/", the root.
     */
    private String toRepositoryPath(String resourceName) {
        return resourceName.startsWith("/")
                ? resourceName
                : "/" + resourceName;
    }
}
