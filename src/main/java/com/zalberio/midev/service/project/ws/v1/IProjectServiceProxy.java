package com.zalberio.midev.service.project.ws.v1;

import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.service.project.rest.v1.json.DescriptionResponse;
import com.zalberio.midev.service.project.rest.v1.json.definition.AnalystConfigurationDefinition;

import java.util.ArrayList;

/**
 * Project service wrapper used by REST.
 *
 */
public interface IProjectServiceProxy {

    /**
     * Returns the repository paths of all named projects.
     *
     * @return the named project paths
     */
    ArrayList<String> listNamedProjects();
    /**
     * Describes the resource with in the given resource type.
     *
     * @param resourceName the resource to be fetched.
     * @param resourceType the resourceType to be described.
     * @return the description of the resource.
     */
    DescriptionResponse describe(String resourceName, NamedResourceType resourceType);

    /**
     * @param resourceNames A collection of resources to get.
     * @param resourceType  the resourceType to be described.
     * @return the description of the resource.
     */
    ArrayList<DescriptionResponse> describe(ArrayList<String> resourceNames, NamedResourceType resourceType);

    /**
     * @param resourceNames A collection of resources to get.
     * @param resourceType  the resourceType to be described.
     * @param apiKey        the apiKey to be validated with the key from repository.
     * @return the description of the resource.
     */
    ArrayList<DescriptionResponse> describe(ArrayList<String> resourceNames, NamedResourceType resourceType, String apiKey);


    /**
     * Describes Analyst Configuration resource definition.
     *
     * @return the description of the resource.
     */
    AnalystConfigurationDefinition describeAnalystConfig();

    /**
     * Describes the project resource provided by the resourceName param. If the
     * {@code includeProjectReferences} param is true then referenced resources will included in the
     * response.
     *
     * @param resourceName              The resource name.
     * @param includeProjectReferences  Flag used to include project referenced resources within the
     *                                  response.
     * @return the description of the resource.
     */
    ArrayList<DescriptionResponse> describeProject(String resourceName, boolean includeProjectReferences);

    /**
     * Adds the new project.
     *
     * @param resourceName the name of the new project to add.
     * @param definition   the definition of the new project.
     */
    void addProject(String resourceName, ProjectDefinition definition);

    /**
     * Updates the project.
     *
     * @param resourceName the name of the project to be updated.
     * @param definition   the definition of the project.
     */
    void updateProject(String resourceName, ProjectDefinition definition);

    /**
     * Deletes the project
     *
     * @param resourceName the name of the project to delete.
     */
    void deleteProject(String resourceName);

    /**
     * Gets the project's thumbnail picture
     * @param resourceName the name of the project.
     * @return the thumbnail image bytes.
     */
    byte[] getThumbnail(String resourceName);
    
    /**
     * Saves the project's thumbnail picture.
     * 
     * @param resourceName      the name of the project.
     * @param thumbnailImageStr the thumbnail image as a string.
     */
    void putThumbnail(String resourceName, String thumbnailImageStr);

}
