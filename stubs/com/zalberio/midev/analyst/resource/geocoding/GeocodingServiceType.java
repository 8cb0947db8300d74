package com.zalberio.midev.analyst.resource.geocoding;

/**
 * Stands in for the platform's GeocodingServiceType: the external geocoding services.
 */
public enum GeocodingServiceType {
    BING,
    GOOGLE,
    HERE
}
