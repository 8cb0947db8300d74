package com.zalberio.midev.namedresource.service.definition;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Not a platform class: the common base of the definition stand-ins, which keeps every JSON
 * property that a part holds beyond its typed ones, so that a resource written by hand is
 * described and saved back whole.
 */
public abstract class ExtensibleObject {
    private final Map<String, Object> m_properties = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return m_properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        m_properties.put(name, value);
    }
}
