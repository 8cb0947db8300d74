/*
 * Unchecked exception for the project service that carries an HTTP status from the JAX-RS
 * Response.Status enum alongside its message and optional cause. Each constructor without an
 * explicit status uses INTERNAL_SERVER_ERROR, so a caller passes BAD_REQUEST, NOT_FOUND or
 * CONFLICT only when it has classified the failure itself.
 */
package com.zalberio.midev.service.project;

import javax.ws.rs.core.Response;

public class ProjectRuntimeException extends RuntimeException {
    private final Response.Status m_errorStatus;

    /**
     * Leaves the message null, unlike every other constructor, which takes a message.
     */
    public ProjectRuntimeException() {
        m_errorStatus = Response.Status.INTERNAL_SERVER_ERROR;
    }

    public ProjectRuntimeException(String message) {
        this(message, Response.Status.INTERNAL_SERVER_ERROR);
    }

    public ProjectRuntimeException(String message, Throwable cause) {
        this(message, cause, Response.Status.INTERNAL_SERVER_ERROR);
    }

    public ProjectRuntimeException(String message, Response.Status errorStatus) {
        super(message);
        m_errorStatus = errorStatus;
    }

    public ProjectRuntimeException(String message, Throwable cause, Response.Status errorStatus) {
        super(message, cause);
        m_errorStatus = errorStatus;
    }

    public Response.Status getErrorStatus() {
        return m_errorStatus;
    }
}
