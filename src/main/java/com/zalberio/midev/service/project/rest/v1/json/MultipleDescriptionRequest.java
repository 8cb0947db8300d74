/*
 * Request body that Jackson reads into a list of resource names and an optional API key. The
 * @JsonCreator constructor takes "resources", which is marked required, so a body without it fails
 * to deserialize. "apiKey" is filled afterwards through the annotated setter, and any other JSON
 * property is ignored.
 */
package com.zalberio.midev.service.project.rest.v1.json;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An instance of this class will be used as request body
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class MultipleDescriptionRequest implements Serializable {

    private final ArrayList<String> m_resources;

    @JsonProperty("apiKey")
    private String m_apiKey;

    @JsonCreator
    public MultipleDescriptionRequest(
            @JsonProperty(value = "resources", required = true) ArrayList<String> resources) {

        // Stores the list Jackson passed in, and getResources hands out that same list.
        this.m_resources = resources;
    }

    public ArrayList<String> getResources() {
        return m_resources;
    }

    @JsonProperty("apiKey")
    public String getAPIKey() {
        return m_apiKey;
    }

    @JsonProperty("apiKey")
    public void setAPIKey(String apiKey) {
        this.m_apiKey = apiKey;
    }
}
