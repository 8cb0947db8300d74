package com.zalberio.midev.namedresource.service.definition.analyst.routing;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's DefaultTravelDistanceBoundary: the default travel distance's value
 * and unit, as the resource's file gives them.
 */
public class DefaultTravelDistanceBoundary extends ExtensibleObject {
}
