package com.zalberio.midev.service.project.rest.v1;

import com.zalberio.midev.converters.CausedByExceptionConverter;
import com.zalberio.midev.service.project.ProjectRuntimeException;

import javax.ws.rs.core.Response;

/**
 * Generic converter that will intercept all ProjectRuntimeExceptions and set them up for the correct response to be
 * generated when they eventually are seen by the REST framework.
 */
public class ProjectRuntimeExceptionConverter extends CausedByExceptionConverter<ProjectRuntimeException> {
	
    protected ProjectRuntimeExceptionConverter() {
    	super(ProjectRuntimeException.class);
    }

    /**
     * The status comes from the exception itself, so each throw site picks its code, such as
     * BAD_REQUEST for missing input.
     */
    @Override
    protected Response.Status handleException(ProjectRuntimeException exception) {
        return exception.getErrorStatus();
    }
}
