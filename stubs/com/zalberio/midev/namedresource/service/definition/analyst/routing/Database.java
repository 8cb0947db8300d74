package com.zalberio.midev.namedresource.service.definition.analyst.routing;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's Database: a routing database's name and description, as the
 * resource's file gives them.
 */
public class Database extends ExtensibleObject {
}
