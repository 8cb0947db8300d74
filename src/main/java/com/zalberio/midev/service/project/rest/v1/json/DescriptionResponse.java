/*
 * Holds the result of describing one named resource: its name plus either a definition or an error
 * message. Each constructor sets one of the two and leaves the other null. ProjectServiceProxy
 * later calls setDefinition to replace the definition with a JSON wrapper before returning the
 * response.
 */
package com.zalberio.midev.service.project.rest.v1.json;

import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;

import java.io.Serializable;

public class DescriptionResponse implements Serializable {

    private final String m_name;
    /**
     * Not final, unlike the other two fields, because setDefinition may replace it after
     * construction.
     */
    private IResourceDefinition m_definition;
    private final String m_errorMessage;

    public DescriptionResponse(String name, IResourceDefinition definition) {
        this.m_name = name;
        this.m_definition = definition;
        this.m_errorMessage = null;
    }

    public DescriptionResponse(String name, String errorMessage) {
        this.m_name = name;
        this.m_errorMessage = errorMessage;
        this.m_definition = null;
    }

    public String getName() {
        return m_name;
    }

    public IResourceDefinition getDefinition() {
        return m_definition;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }
    
    public void setDefinition(IResourceDefinition definition) {
    	this.m_definition = definition;
    }
    
}
