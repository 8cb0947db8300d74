package com.zalberio.midev.service.namedresource;

import com.zalberio.midev.namedresource.service.NamedResourceType;

/**
 * Stands in for the platform's DescriptionRequest: which resource to describe and the type it
 * must have. The stand-in always describes in full, so the locale, detail and listing options of
 * the platform's request are taken and not used.
 */
public final class DescriptionRequest {
    private final String m_path;
    private final NamedResourceType m_resourceType;

    public DescriptionRequest(String path, String locale, DescriptionDetailType detailType, boolean recursive,
                              boolean includeDependencies, boolean validate, NamedResourceType resourceType) {
        m_path = path;
        m_resourceType = resourceType;
    }

    public String getPath() {
        return m_path;
    }

    public NamedResourceType getResourceType() {
        return m_resourceType;
    }
}
