/*
 * Sits between the REST layer and ProjectService. Each call is delegated to the single
 * ProjectService the proxy owns, and the descriptions that come back are post-processed before
 * they are returned. Both the single and the list describe calls pass every response through
 * maskSensitiveInfo, which swaps routing, geocoding and WMS definitions for the JSON wrapper
 * classes. The API-key overload first compares the caller's key with the key in the analyst
 * configuration. describeProject builds on describe: it describes the project, then can add the
 * functionality profile and the tiling and WMS configurations that the project's maps reference.
 */
package com.zalberio.midev.service.project.ws.v1;

import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.API_KEY_NOT_FOUND;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.INVALID_API_KEY;

import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.AnalystConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalGeocodingConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalRoutingConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalWMSConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.BaseMap;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.Group;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.MapServiceType;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.ThirdPartyTileServiceBusinessMap;
import com.zalberio.midev.namedresource.service.definition.analyst.project.map.WMSBusinessMap;
import com.zalberio.midev.namedresource.service.util.NamedResourceServiceUtilities;
import com.zalberio.midev.security.SecurityContextHolder;
import com.zalberio.midev.security.SpringSecurityContext;
import com.zalberio.midev.service.project.ProjectRuntimeException;
import com.zalberio.midev.service.project.ProjectService;
import com.zalberio.midev.service.project.rest.v1.json.DescriptionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The proxy to project service.
 *
 */
public class ProjectServiceProxy implements IProjectServiceProxy {

    /**
     * Created together with the proxy and used by every method.
     */
    private final ProjectService m_service = new ProjectService();

    public ProjectServiceProxy() {
        // Registers a SpringSecurityContext only when none of that class is present, so building
        // several proxies does not add a second one.
        if (SecurityContextHolder.getSecurityContext(SpringSecurityContext.class) == null) {
            SecurityContextHolder.getSecurityContexts().add(new SpringSecurityContext());
        }
    }

    @Override
    public ArrayList<String> listNamedProjects() {
        // Converts the list the service returns into the ArrayList that the interface declares.
        return NamedResourceServiceUtilities.toArrayList(m_service.listNamedProjects());
    }

    @Override
    public DescriptionResponse describe(String resourceName, NamedResourceType resourceType) {
        // maskSensitiveInfo changes this response in place, so the same object is returned,
        // holding a wrapped definition for the three external configuration types.
        DescriptionResponse response = m_service.describe(resourceName, resourceType);
        maskSensitiveInfo(response, resourceType);
        return response;
    }

    @Override
    public ArrayList<DescriptionResponse> describe(ArrayList<String> resourceNames, NamedResourceType resourceType) {
        // Each response is updated in place before the list is converted, so the returned
        // ArrayList carries the wrapped definitions.
        List<DescriptionResponse> responses = m_service.describe(resourceNames, resourceType);
        maskSensitiveInfo(responses, resourceType);
        return NamedResourceServiceUtilities.toArrayList(responses);
    }

    @Override
    public ArrayList<DescriptionResponse> describe(ArrayList<String> resourceNames, NamedResourceType resourceType, String apiKey) {
    	// The reference key is read from the analyst configuration definition that the service
    	// describes on this call.
    	AnalystConfigurationDefinition analystConfigurationDefinition = this.m_service.describeAnalystConfig();
        String spatialAPIKey = analystConfigurationDefinition.getAPIKey();

        // A null or empty stored key is reported as NOT_FOUND before the caller's key is examined.
        if (StringUtils.isEmpty(spatialAPIKey)) {
            throw new ProjectRuntimeException(API_KEY_NOT_FOUND, Response.Status.NOT_FOUND);
        }

        // The comparison is exact and case-sensitive: a null apiKey never equals the non-empty
        // stored key, so it fails with BAD_REQUEST, and so does "abc" against "ABC".
        if (!spatialAPIKey.equals(apiKey)) {
            throw new ProjectRuntimeException(INVALID_API_KEY, Response.Status.BAD_REQUEST);
        }

        return NamedResourceServiceUtilities.toArrayList(m_service.describe(resourceNames, resourceType));
    }

    @Override
    public com.zalberio.midev.service.project.rest.v1.json.definition.AnalystConfigurationDefinition describeAnalystConfig() {
    	AnalystConfigurationDefinition analystConfigurationDefinition = m_service.describeAnalystConfig();

        // Wraps the service's definition in the JSON view class of the same simple name, which is
        // why the type is fully qualified.
        return new com.zalberio.midev.service.project.rest.v1.json.definition.AnalystConfigurationDefinition(analystConfigurationDefinition);
    }

    @Override
    public ArrayList<DescriptionResponse> describeProject(String resourceName, boolean describeReferences) {
        ArrayList<DescriptionResponse> responses = new ArrayList<>();

        // Goes through describe, so the project response is handled like any other; NAMED_PROJECT
        // falls to the default case and keeps its ProjectDefinition.
        DescriptionResponse projectDescription = describe(resourceName, NamedResourceType.NAMED_PROJECT);
        responses.add(projectDescription);

        // The project's own response is always first in the list, and referenced resources follow
        // only when the flag is set.
        if (describeReferences) {
            // When the project description carries only an error, its definition is null and
            // nothing further is added.
            responses.addAll(getProjectReferencesDescription(projectDescription.getDefinition()));
        }
        return responses;
    }

    /**
     * This and the following write and thumbnail methods delegate directly to the service, with no
     * checks of their own.
     */
    @Override
    public void addProject(String resourceName, ProjectDefinition definition) {
        this.m_service.addProject(resourceName, definition);
    }

    @Override
    public void updateProject(String resourceName, ProjectDefinition definition) {
        this.m_service.updateProject(resourceName, definition);
    }

    @Override
    public void deleteProject(String resourceName) {
        this.m_service.deleteProject(resourceName);
    }

    @Override
    public byte[] getThumbnail(String resourceName) {
        return this.m_service.getThumbnail(resourceName);
    }

    @Override
    public void putThumbnail(String resourceName, String thumbnailImageStr) {
        this.m_service.putThumbnail(resourceName, thumbnailImageStr);
    }

    /**
     * Mask the sensitive information such as passwords, api keys etc from the response before returning in response.
     *
     * @param response    the project description response
     * @param resourceType the type of the resource
     */
    private void maskSensitiveInfo(DescriptionResponse response, NamedResourceType resourceType) {
        // Error responses carry no definition, so there is nothing to replace.
        if (response.getDefinition() == null) {
            return;
        }

        // Each listed type replaces the stored definition with its wrapper, so the JSON output
        // comes from the wrapper's getters. Each cast expects the service to have returned the
        // matching analyst definition class for that type.
        switch (resourceType) {
            case NAMED_EXTERNAL_ROUTING_CONFIGURATION:
                ExternalRoutingConfigurationDefinition routingConfigurationDefinition = (ExternalRoutingConfigurationDefinition) response.getDefinition();
                com.zalberio.midev.service.project.rest.v1.json.definition.ExternalRoutingConfigurationDefinition routingConfigDefinition = new com.zalberio.midev.service.project.rest.v1.json.definition.ExternalRoutingConfigurationDefinition(routingConfigurationDefinition);
                response.setDefinition(routingConfigDefinition);
                break;

            case NAMED_EXTERNAL_GEOCODING_CONFIGURATION:
                ExternalGeocodingConfigurationDefinition geocodingConfigurationDefinition = (ExternalGeocodingConfigurationDefinition) response.getDefinition();
                com.zalberio.midev.service.project.rest.v1.json.definition.ExternalGeocodingConfigurationDefinition geocodingConfigDefinition = new com.zalberio.midev.service.project.rest.v1.json.definition.ExternalGeocodingConfigurationDefinition(geocodingConfigurationDefinition);
                response.setDefinition(geocodingConfigDefinition);
                break;

            case NAMED_EXTERNAL_WMS_CONFIGURATION:
                ExternalWMSConfigurationDefinition wmsConfigurationDefinition = (ExternalWMSConfigurationDefinition) response.getDefinition();
                com.zalberio.midev.service.project.rest.v1.json.definition.ExternalWMSConfigurationDefinition wmsConfigDefinition = new com.zalberio.midev.service.project.rest.v1.json.definition.ExternalWMSConfigurationDefinition(wmsConfigurationDefinition);
                response.setDefinition(wmsConfigDefinition);
                break;

            //Add any other definition which has sensitive information.

            default:
                // Every other type, including projects, functionality profiles and tiling
                // configurations, is returned unchanged.
                break;
        }

    }

    private void maskSensitiveInfo(List<DescriptionResponse> responses, NamedResourceType resourceType) {
        // Updates each response in place; an empty list leaves nothing to do.
        responses.forEach(response -> maskSensitiveInfo(response, resourceType));
    }

    private List<DescriptionResponse> getProjectReferencesDescription(IResourceDefinition resourceDefinition) {

        if (resourceDefinition == null) {
            // A project that was described with an error yields no references, instead of failing
            // on the cast below.
            return Collections.emptyList();
        }

        List<DescriptionResponse> responses = new ArrayList<>();
        // The cast relies on describeProject passing the NAMED_PROJECT definition, which
        // maskSensitiveInfo leaves unwrapped.
        ProjectDefinition projectDefinition = (ProjectDefinition) resourceDefinition;

        String functionalityProfile = projectDefinition.getProject().getSettings().getFunctionalityProfile();
        // The functionality profile named in the project settings is always described and added
        // before any tiling or WMS descriptions.
        responses.add(describe(functionalityProfile, NamedResourceType.NAMED_FUNCTIONALITY_PROFILE));

        //External Tiling configuration.
        List<String> externalTileConfigs = getReferencedResources(projectDefinition, NamedResourceType.NAMED_EXTERNAL_TILING_CONFIGURATION);
        // Tiling configurations are described through the list overload only when at least one is
        // referenced, and they stay unwrapped.
        if (CollectionUtils.isNotEmpty(externalTileConfigs)) {
            responses.addAll(describe(NamedResourceServiceUtilities.toArrayList(externalTileConfigs), NamedResourceType.NAMED_EXTERNAL_TILING_CONFIGURATION));
        }

        //External WMS configuration
        List<String> externalWMSConfigs = getReferencedResources(projectDefinition, NamedResourceType.NAMED_EXTERNAL_WMS_CONFIGURATION);
        if (CollectionUtils.isNotEmpty(externalWMSConfigs)) {
            // WMS configurations go through the same list overload, so their definitions are
            // replaced by the WMS wrapper.
            responses.addAll(describe(NamedResourceServiceUtilities.toArrayList(externalWMSConfigs), NamedResourceType.NAMED_EXTERNAL_WMS_CONFIGURATION));
        }

        return responses;
    }

    private List<String> getReferencedResources(ProjectDefinition projectDefinition, NamedResourceType namedResourceType) {

        // The set removes duplicates: an ID such as "a" that is referenced by both a base map and
        // a business map is described once.
        Set<String> resources = new HashSet<>();
        List<BaseMap> baseMaps = projectDefinition.getProject().getBaseMaps();
        List<Group> businessMapGroups = projectDefinition.getProject().getBusinessMapGroups();

        switch (namedResourceType) {
            case NAMED_EXTERNAL_TILING_CONFIGURATION:
                // Base maps are selected by their service type, while the business maps below are
                // selected by their Java class.
                resources.addAll(baseMaps.stream()
                        .filter(baseMap -> baseMap.getService() == MapServiceType.THIRD_PARTY_TILING)
                        .map(BaseMap::getResourceID)
                        .collect(Collectors.toList()));

                // Business maps from every group are flattened into one stream before filtering,
                // so the group a map belongs to does not affect the result.
                resources.addAll(businessMapGroups.stream()
                        .flatMap(businessMapGroup -> businessMapGroup.getMaps().stream())
                        .filter(businessMap -> businessMap instanceof ThirdPartyTileServiceBusinessMap)
                        .map(businessMap -> ((ThirdPartyTileServiceBusinessMap) businessMap).getResourceID())
                        .collect(Collectors.toList()));

                break;

            case NAMED_EXTERNAL_WMS_CONFIGURATION:
                resources.addAll(baseMaps.stream()
                        .filter(baseMap -> baseMap.getService() == MapServiceType.WMS)
                        .map(BaseMap::getResourceID)
                        .collect(Collectors.toList()));

                resources.addAll(businessMapGroups.stream()
                        .flatMap(businessMapGroup -> businessMapGroup.getMaps().stream())
                        .filter(businessMap -> businessMap instanceof WMSBusinessMap)
                        .map(businessMap -> ((WMSBusinessMap) businessMap).getResourceID())
                        .collect(Collectors.toList()));
                break;

            default:
                // Any type other than tiling or WMS produces an empty list.
                break;
        }

        // HashSet order is not defined, so for the IDs "a" and "b" the list may come back in
        // either order.
        return new ArrayList<>(resources);
    }
}
