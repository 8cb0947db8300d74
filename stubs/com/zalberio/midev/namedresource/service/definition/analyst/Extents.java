package com.zalberio.midev.namedresource.service.definition.analyst;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's Extents: the bounds of an area and their coordinate system, as the
 * resource's file gives them.
 */
public class Extents extends ExtensibleObject {
}
