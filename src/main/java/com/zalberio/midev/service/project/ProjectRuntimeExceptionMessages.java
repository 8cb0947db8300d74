/*
 * Holds the texts that ProjectService puts into ProjectRuntimeException messages. RESOURCE_EXISTS,
 * RESOURCE_NOT_FOUND and INVALID_RESOURCE_TYPE serve as prefixes that callers extend with " - "
 * and the resource name. A client matching on them should therefore compare the start of a
 * message, not the whole string.
 */
package com.zalberio.midev.service.project;

public final class ProjectRuntimeExceptionMessages {
    public static final String RESOURCE_NOT_SPECIFIED = "Resource not specified.";
    public static final String RESOURCE_NOT_FOUND = "Resource was not found";
    public static final String RESOURCE_EXISTS = "Resource already exists";
    public static final String INVALID_RESOURCE_TYPE = "Invalid Resource Type";
    public static final String THUMBNAIL_NOT_SPECIFIED = "Thumbnail not specified.";
    public static final String INVALID_THUMBNAIL = "Invalid Base64 encoded thumbnail specified.";
    public static final String NO_CONTENT = "No content.";
    public static final String API_KEY_NOT_SPECIFIED = "API Key not specified.";
    public static final String INVALID_API_KEY = "Invalid API Key specified.";
    public static final String API_KEY_NOT_FOUND = "Could not found API Key in repository to validate.";
}
