/*
 * Serves the project service as JAX-RS JSON endpoints. Clients can list, describe, create, update
 * and delete projects, read and write project thumbnails, and describe named resources such as
 * data binds and routing, geocoding, WMS, tiling, print template and functionality profile
 * configurations. Every endpoint first stores the request's Authorization header and security
 * context in one RSSecurityContext, which the constructor registers with SecurityContextHolder. It
 * then validates its input, throwing ProjectRuntimeException with BAD_REQUEST when a value is
 * missing, and delegates to the IProjectServiceProxy. Results are fetched eagerly but serialized
 * lazily through StreamingOutput, using one shared Jackson mapper that omits empty values, under a
 * UTF-8 JSON media type.
 */
package com.zalberio.midev.service.project.rest.v1;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalberio.midev.logging.Logger;
import com.zalberio.midev.logging.LoggerFactory;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.namedresource.service.util.NamedResourceServiceUtilities;
import com.zalberio.midev.persistence.json.jackson.ObjectMapperFactory;
import com.zalberio.midev.security.RSSecurityContext;
import com.zalberio.midev.security.SecurityContextHolder;
import com.zalberio.midev.service.namedresource.rest.v1.RESTUtils;
import com.zalberio.midev.service.project.ProjectRuntimeException;
import com.zalberio.midev.service.project.rest.v1.json.DescriptionResponse;
import com.zalberio.midev.service.project.rest.v1.json.MultipleDescriptionRequest;
import com.zalberio.midev.service.project.rest.v1.json.definition.AnalystConfigurationDefinition;
import com.zalberio.midev.service.project.ws.v1.IProjectServiceProxy;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.StreamingOutput;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_DATA_BIND;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_EXTERNAL_GEOCODING_CONFIGURATION;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_EXTERNAL_ROUTING_CONFIGURATION;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_EXTERNAL_TILING_CONFIGURATION;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_EXTERNAL_WMS_CONFIGURATION;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_FUNCTIONALITY_PROFILE;
import static com.zalberio.midev.namedresource.service.NamedResourceType.NAMED_PRINT_TEMPLATE;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.API_KEY_NOT_SPECIFIED;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.INVALID_THUMBNAIL;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.NO_CONTENT;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.RESOURCE_NOT_SPECIFIED;
import static com.zalberio.midev.service.project.ProjectRuntimeExceptionMessages.THUMBNAIL_NOT_SPECIFIED;

/**
 * Mounted at the application root, so paths such as projects.json below are relative to wherever
 * the JAX-RS application is deployed.
 */
@Path("/")
@SuppressWarnings("UnusedDeclaration")
public final class RESTProjectService {
    private static final Logger LOG = LoggerFactory.getLogger(RESTProjectService.class);

    /**
     * Shared by every response writer in this class; it is configured once in the static block
     * below, before any request can use it.
     */
    private static final ObjectMapper JACKSON_OBJECT_MAPPER = ObjectMapperFactory.create();
    /**
     * Built in the static block as application/json with a utf-8 charset, so every JSON body
     * written here declares its encoding explicitly.
     */
    private static final MediaType APPLICATION_JSON_TYPE_UTF8;

    /**
     * All lookups and changes are delegated to this proxy; the class itself keeps no project data
     * between calls.
     */
    private final IProjectServiceProxy m_serviceProxy;

    /**
     * One context is shared by all requests to this instance; each endpoint overwrites its
     * credential before calling the proxy.
     */
    private final RSSecurityContext m_restSecurityContext;

    // Initialize fields
    static {
        // NON_EMPTY drops null values as well as empty strings and collections from the JSON.
        JACKSON_OBJECT_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        // Copies type and subtype from the standard JSON media type and adds the charset
        // parameter, giving application/json; charset=utf-8.
        APPLICATION_JSON_TYPE_UTF8 = new MediaType(MediaType.APPLICATION_JSON_TYPE.getType(),
            MediaType.APPLICATION_JSON_TYPE.getSubtype(),
            "utf-8");
    }

    public RESTProjectService(IProjectServiceProxy serviceProxy) {
        m_serviceProxy = serviceProxy;
        m_restSecurityContext = new RSSecurityContext();
        // Adds this instance's context to the list held statically by SecurityContextHolder, so
        // each constructed service adds one more entry, registered before any request can reach
        // the endpoints.
        SecurityContextHolder.getSecurityContexts().add(m_restSecurityContext);
        LOG.info("Project: Project Service is started.");
    }

    /**
     * Returns the named projects wrapped in one object: names a and b yield
     * {"Projects":["a","b"]}.
     */
    @GET
    @Path("projects.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response listProjectNames( @HeaderParam( "Authorization" ) String authorizationString,
                                      @Context SecurityContext securityContext) {
        // Comes first in every endpoint, before any validation or proxy call, so the shared
        // context holds this caller's Authorization header and JAX-RS security context when the
        // proxy runs.
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // The list is fetched before the response is built, so a proxy failure surfaces as an
        // exception rather than as a partly written body.
        final List<String> namedProjects = m_serviceProxy.listNamedProjects();
        final Response.ResponseBuilder builder = Response.ok(new StreamingOutput() {
            public void write(OutputStream outputStream) throws IOException, WebApplicationException {
                // Runs only when the framework writes the body, after this method has returned;
                // unlike the other writers here it does not flush the stream itself.
                JACKSON_OBJECT_MAPPER.writeValue(outputStream, Collections.singletonMap("Projects", namedProjects));
            }}, APPLICATION_JSON_TYPE_UTF8);
        return builder.build();
    }

    /**
     * The .* template lets a name span slashes: GET dataBinds/folder/bind.json gives resourceName
     * folder/bind, while dataBinds/.json gives an empty name that describeResource rejects with
     * BAD_REQUEST.
     */
    @GET
    @Path("dataBinds/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeDataBinds( @PathParam("resourceName") String resourceName,
                                       @HeaderParam( "Authorization" ) String authorizationString,
                                       @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_DATA_BIND);
    }

    /**
     * Describes every name in the JSON body's resource list with one proxy call; any API key in
     * the body is not used, since the two-argument describeResources is called.
     */
    @POST
    @Path("dataBinds.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultipleDataBinds( MultipleDescriptionRequest request,
                                               @HeaderParam( "Authorization" ) String authorizationString,
                                               @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_DATA_BIND);
    }

    @GET
    @Path("routingConfigs/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeRoutingConfigs( @PathParam("resourceName") String resourceName,
                                            @HeaderParam( "Authorization" ) String authorizationString,
                                            @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_EXTERNAL_ROUTING_CONFIGURATION);
    }

    /**
     * Unlike data binds, this path passes on the request's API key; the three-argument
     * describeResources shows how null, empty and non-empty keys differ.
     */
    @POST
    @Path("routingConfigs.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultipleRoutingConfigs( MultipleDescriptionRequest request,
                                                    @HeaderParam( "Authorization" ) String authorizationString,
                                                    @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_EXTERNAL_ROUTING_CONFIGURATION, request.getAPIKey());
    }

    @GET
    @Path("geocodingConfigs/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeGeocodingConfigs( @PathParam("resourceName") String resourceName,
                                              @HeaderParam( "Authorization" ) String authorizationString,
                                              @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_EXTERNAL_GEOCODING_CONFIGURATION);
    }

    /**
     * Passes the request's API key on, exactly as the routing configuration endpoint does.
     */
    @POST
    @Path("geocodingConfigs.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultipleGeocodingConfigs( MultipleDescriptionRequest request,
                                                      @HeaderParam( "Authorization" ) String authorizationString,
                                                      @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_EXTERNAL_GEOCODING_CONFIGURATION, request.getAPIKey());
    }

    @GET
    @Path("externalWMSConfigs/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeExternalWMSConfigs( @PathParam("resourceName") String resourceName,
                                                @HeaderParam( "Authorization" ) String authorizationString,
                                                @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_EXTERNAL_WMS_CONFIGURATION);
    }

    /**
     * External WMS configurations also pass the request's API key to the three-argument
     * describeResources.
     */
    @POST
    @Path("externalWMSConfigs.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultipleExternalWMSConfigs( MultipleDescriptionRequest request,
                                                        @HeaderParam( "Authorization" ) String authorizationString,
                                                        @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_EXTERNAL_WMS_CONFIGURATION, request.getAPIKey());
    }

    @GET
    @Path("externalTilingConfigs/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeExternalTilingConfigs( @PathParam("resourceName") String resourceName,
                                                   @HeaderParam( "Authorization" ) String authorizationString,
                                                   @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_EXTERNAL_TILING_CONFIGURATION);
    }

    /**
     * Tiling configurations are described without the request's API key, like data binds and print
     * templates.
     */
    @POST
    @Path("externalTilingConfigs.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultipleExternalTilingConfigs( MultipleDescriptionRequest request,
                                                           @HeaderParam( "Authorization" ) String authorizationString,
                                                           @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_EXTERNAL_TILING_CONFIGURATION);
    }

    @GET
    @Path("printTemplates/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describePrintTemplates( @PathParam("resourceName") String resourceName,
                                            @HeaderParam( "Authorization" ) String authorizationString,
                                            @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_PRINT_TEMPLATE);
    }

    @POST
    @Path("printTemplates.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeMultiplePrintTemplates( MultipleDescriptionRequest request,
                                                    @HeaderParam( "Authorization" ) String authorizationString,
                                                    @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResources(request.getResources(), NAMED_PRINT_TEMPLATE);
    }

    /**
     * Functionality profiles can only be described one name at a time; this class has no
     * multiple-description endpoint for them.
     */
    @GET
    @Path("functionalityProfiles/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeFunctionalityProfiles( @PathParam("resourceName") String resourceName,
                                                   @HeaderParam( "Authorization" ) String authorizationString,
                                                   @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        return describeResource(resourceName, NAMED_FUNCTIONALITY_PROFILE);
    }

    /**
     * Takes no resource name: the proxy returns one analyst configuration, which is written as a
     * JSON object and then flushed.
     */
    @GET
    @Path("analystConfig.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeAnalystConfig( @HeaderParam( "Authorization" ) String authorizationString,
                                           @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // Fetched eagerly, before the response exists, so a proxy error is raised from this method
        // instead of during body writing.
        final AnalystConfigurationDefinition analystConfigurationDefinition
                = m_serviceProxy.describeAnalystConfig();
        final Response.ResponseBuilder builder = Response.ok(new StreamingOutput() {
            @Override
            public void write(OutputStream outputStream) throws IOException, WebApplicationException {
                JACKSON_OBJECT_MAPPER.writeValue(outputStream, analystConfigurationDefinition);
                outputStream.flush();
            }
        }, APPLICATION_JSON_TYPE_UTF8);
        return builder.build();
    }

    /**
     * When the describeReferences query parameter is absent, JAX-RS binds false to the primitive;
     * the proxy's list of descriptions is written as a JSON array.
     */
    @GET
    @Path("projects/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response describeProject( @PathParam("resourceName") String resourceName,
                                     @QueryParam("describeReferences") boolean describeReferences,
                                     @HeaderParam( "Authorization" ) String authorizationString,
                                     @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // The check runs on the raw path value, before it is converted by
        // RESTUtils.repositoryPath.
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        // Project endpoints convert the URL name into a repository path before delegating, whereas
        // the named-resource describe endpoints pass the name through unchanged.
        resourceName = RESTUtils.repositoryPath(resourceName);
        List<DescriptionResponse> results = m_serviceProxy.describeProject(resourceName, describeReferences);
        return buildResponse(results);
    }

    /**
     * PUT on a project path creates the project and POST on the same path updates it; both take a
     * ProjectDefinition body and answer 200 with no entity.
     */
    @PUT
    @Path("projects/{resourceName:.*}.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response addProject( ProjectDefinition definition,
                                @PathParam("resourceName") String resourceName,
                                @HeaderParam( "Authorization" ) String authorizationString,
                                @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // The body check precedes the name check, so a request lacking both reports NO_CONTENT.
        if (definition == null) {
            throw new ProjectRuntimeException(NO_CONTENT, Response.Status.BAD_REQUEST);
        }
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        resourceName = RESTUtils.repositoryPath(resourceName);
        m_serviceProxy.addProject(resourceName, definition);
        return Response.ok().build();
    }

    @POST
    @Path("projects/{resourceName:.*}.json")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateProject( ProjectDefinition definition,
                                @PathParam("resourceName") String resourceName,
                                @HeaderParam( "Authorization" ) String authorizationString,
                                @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // Same order as in addProject: a missing body is reported before a missing name.
        if (definition == null) {
            throw new ProjectRuntimeException(NO_CONTENT, Response.Status.BAD_REQUEST);
        }
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        resourceName = RESTUtils.repositoryPath(resourceName);
        m_serviceProxy.updateProject(resourceName, definition);
        return Response.ok().build();
    }

    /**
     * Answers 200 with no entity once the proxy returns; any exception from the proxy propagates
     * out of this method unchanged.
     */
    @DELETE
    @Path("projects/{resourceName:.*}.json")
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteProject(  @PathParam("resourceName") String resourceName,
                                    @HeaderParam( "Authorization" ) String authorizationString,
                                    @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        resourceName = RESTUtils.repositoryPath(resourceName);
        m_serviceProxy.deleteProject(resourceName);         
        return Response.ok().build();
    }

    /**
     * Has no Produces annotation: the Content-Type comes from
     * NamedResourceServiceUtilities.getMimeType applied to the returned bytes, which are sent as
     * the raw body.
     */
    @GET
    @Path("projects/{resourceName:.*}/thumbnail")
    public Response getThumbnail( @PathParam("resourceName") String resourceName,
                                  @HeaderParam( "Authorization" ) String authorizationString,
                                  @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);        
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        resourceName = RESTUtils.repositoryPath(resourceName);
        byte[] thumbnail = m_serviceProxy.getThumbnail(resourceName);
        return Response.ok(thumbnail, NamedResourceServiceUtilities.getMimeType(thumbnail)).build();
    }

    /**
     * Expects a JSON object such as {"thumbnail":"aGk="}; only the thumbnail key is read and any
     * other keys are left unused.
     */
    @PUT
    @Path("projects/{resourceName:.*}/thumbnail")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response putThumbnail(Map<String,String> thumbnailImage,
                                  @PathParam("resourceName") String resourceName,
                                  @HeaderParam( "Authorization" ) String authorizationString,
                                  @Context SecurityContext securityContext) {
        m_restSecurityContext.setCredential(authorizationString, securityContext);
        // The name is checked before the image, so a request missing both reports
        // RESOURCE_NOT_SPECIFIED.
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        // A null map, an empty map and a missing or empty thumbnail value all end in
        // THUMBNAIL_NOT_SPECIFIED, which also guarantees thumbnailImageStr below is non-null and
        // non-empty.
        if (thumbnailImage == null || thumbnailImage.isEmpty() || StringUtils.isEmpty(thumbnailImage.get("thumbnail"))) {
            throw new ProjectRuntimeException(THUMBNAIL_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        String thumbnailImageStr = thumbnailImage.get("thumbnail");
        // Commons Codec accepts only Base64 alphabet characters, padding and whitespace: aGk=
        // passes, while a$b fails with INVALID_THUMBNAIL. getBytes uses the platform default
        // charset.
        if (!Base64.isBase64(thumbnailImageStr.getBytes())) {
            throw new ProjectRuntimeException(INVALID_THUMBNAIL, Response.Status.BAD_REQUEST);
        }
        resourceName = RESTUtils.repositoryPath(resourceName);
        // The string is handed to the proxy still Base64-encoded; nothing here decodes it.
        m_serviceProxy.putThumbnail(resourceName, thumbnailImageStr);
        return Response.ok().build();
    }

    /**
     * Shared by the single-name describe endpoints: a null or empty name is rejected with
     * BAD_REQUEST, otherwise the proxy returns one description of the given type, which is written
     * as a JSON object.
     */
    private Response describeResource(String resourceName, final NamedResourceType resourceType) {
        if (StringUtils.isEmpty(resourceName)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        DescriptionResponse result = m_serviceProxy.describe(resourceName, resourceType);
        return buildResponse(result);
    }

    /**
     * Two-argument form for types without an API key: a null or empty resource list yields
     * RESOURCE_NOT_SPECIFIED before the proxy is called.
     */
    private Response describeResources(ArrayList<String> resources, NamedResourceType resourceType) {
        if (CollectionUtils.isEmpty(resources)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        List<DescriptionResponse> results = m_serviceProxy.describe(resources, resourceType);
        return buildResponse(results);
    }

    /**
     * Picks the proxy overload from the key. For resources [a], a null key runs the keyless
     * describe, key "" fails with API_KEY_NOT_SPECIFIED, and key k1 calls describe with k1.
     */
    private Response describeResources(ArrayList<String> resources, NamedResourceType resourceType, String apiKey) {
        if (CollectionUtils.isEmpty(resources)) {
            throw new ProjectRuntimeException(RESOURCE_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        }
        List<DescriptionResponse> results;
        if (apiKey == null) {
            // If the json didn't have an ApiKey property, use the other version of "describe" that does not accept
            // an ApiKey parameter.
            results = m_serviceProxy.describe(resources, resourceType);
        } else if (apiKey.isEmpty()) {
            // An ApiKey property that is present but empty counts as a client error rather than as
            // absent.
            throw new ProjectRuntimeException(API_KEY_NOT_SPECIFIED, Response.Status.BAD_REQUEST);
        } else {
            results = m_serviceProxy.describe(resources, resourceType, apiKey);
        }
        return buildResponse(results);
    }

    /**
     * Defers serialization to the framework's write phase; the mapper's NON_EMPTY setting drops
     * null and empty fields, and the stream is flushed once the object is written.
     */
    private Response buildResponse(final DescriptionResponse result) {
        final Response.ResponseBuilder builder = Response.ok(new StreamingOutput() {
            public void write(OutputStream outputStream) throws IOException, WebApplicationException {
                JACKSON_OBJECT_MAPPER.writeValue(outputStream, result);
                outputStream.flush();
            }}, APPLICATION_JSON_TYPE_UTF8);
        return builder.build();
    }

    /**
     * List form of the writer above: descriptions are written as one JSON array, in the order the
     * proxy returned them.
     */
    private Response buildResponse(final List<DescriptionResponse> results) {
        final Response.ResponseBuilder builder = Response.ok(new StreamingOutput() {
            public void write(OutputStream outputStream) throws IOException, WebApplicationException {
                JACKSON_OBJECT_MAPPER.writeValue(outputStream, results);
                outputStream.flush();
            }}, APPLICATION_JSON_TYPE_UTF8);
        return builder.build();
    }

}
