package com.zalberio.midev.namedresource.service.definition.analyst.wms;

import com.zalberio.midev.namedresource.service.definition.ExtensibleObject;

/**
 * Stands in for the platform's WMSFeatureInfo: the address and format of a WMS GetFeatureInfo
 * request, as the resource's file gives them.
 */
public class WMSFeatureInfo extends ExtensibleObject {
}
