package com.zalberio.midev.analyst.configuration;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's GoogleMapAuth: how the analyst signs in to Google Maps, its client
 * ID and channel, as the resource's file gives them.
 */
public class GoogleMapAuth extends ExtensibleObject {
}
