package com.zalberio.midev.namedresource.service.definition.analyst.wms;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's WMSMap: the address and format of a WMS GetMap request, as the
 * resource's file gives them.
 */
public class WMSMap extends ExtensibleObject {
}
