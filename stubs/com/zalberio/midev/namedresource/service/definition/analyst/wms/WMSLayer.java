package com.zalberio.midev.namedresource.service.definition.analyst.wms;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's WMSLayer: a WMS layer's name and title, as the resource's file gives
 * them.
 */
public class WMSLayer extends ExtensibleObject {
}
