package com.zalberio.midev.converters;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Stands in for the platform's CausedByExceptionConverter, the JAX-RS exception mapper: an
 * exception that is, or is caused by, a T answers with the status that handleException gives and
 * its message as plain text. Any other exception keeps the response it would have had.
 */
public abstract class CausedByExceptionConverter<T extends Throwable> implements ExceptionMapper<Throwable> {
    private final Class<T> m_exceptionType;

    protected CausedByExceptionConverter(Class<T> exceptionType) {
        m_exceptionType = exceptionType;
    }

    protected abstract Response.Status handleException(T exception);

    @Override
    public Response toResponse(Throwable exception) {
        T cause = ExceptionUtils.throwableOfType(exception, m_exceptionType);
        if (cause != null) {
            return Response.status(handleException(cause))
                    .entity(cause.getMessage())
                    .type(MediaType.TEXT_PLAIN)
                    .build();
        }
        return exception instanceof WebApplicationException
                ? ((WebApplicationException) exception).getResponse()
                : Response.serverError().build();
    }
}
