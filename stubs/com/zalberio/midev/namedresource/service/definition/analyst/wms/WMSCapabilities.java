package com.zalberio.midev.namedresource.service.definition.analyst.wms;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's WMSCapabilities: the address and format of a WMS GetCapabilities
 * request, as the resource's file gives them.
 */
public class WMSCapabilities extends ExtensibleObject {
}
