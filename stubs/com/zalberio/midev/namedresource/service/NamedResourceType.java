package com.zalberio.midev.namedresource.service;

/**
 * Stands in for the platform's NamedResourceType: the types of the named resources in the
 * repository that the Project service reads and writes.
 */
public enum NamedResourceType {
    NAMED_ANALYST_CONFIGURATION,
    NAMED_DATA_BIND,
    NAMED_EXTERNAL_GEOCODING_CONFIGURATION,
    NAMED_EXTERNAL_ROUTING_CONFIGURATION,
    NAMED_EXTERNAL_TILING_CONFIGURATION,
    NAMED_EXTERNAL_WMS_CONFIGURATION,
    NAMED_FUNCTIONALITY_PROFILE,
    NAMED_PRINT_TEMPLATE,
    NAMED_PROJECT
}
