package com.zalberio.midev.namedresource.service.definition.analyst;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's Option: an option's name and value, as the resource's file gives
 * them.
 */
public class Option extends ExtensibleObject {
}
