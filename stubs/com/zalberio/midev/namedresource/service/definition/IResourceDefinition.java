package com.zalberio.midev.namedresource.service.definition;

import com.zalberio.midev.namedresource.service.NamedResourceType;

/**
 * Stands in for the platform's IResourceDefinition: the definition of a named resource, which
 * tells its type.
 */
public interface IResourceDefinition {

    NamedResourceType getNamedResourceType();
}
