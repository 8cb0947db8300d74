package com.zalberio.midev.namedresource.service.definition.analyst.routing;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's DefaultTravelTimeBoundary: the default travel time's value and unit,
 * as the resource's file gives them.
 */
public class DefaultTravelTimeBoundary extends ExtensibleObject {
}
