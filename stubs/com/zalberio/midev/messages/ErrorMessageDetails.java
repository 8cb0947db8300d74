package com.zalberio.midev.messages;

/**
 * Stands in for the platform's ErrorMessageDetails: the details of an error message, its exception.
 */
public final class ErrorMessageDetails {
    private final Exception m_exception;

    public ErrorMessageDetails(Exception exception) {
        m_exception = exception;
    }

    public Exception getException() {
        return m_exception;
    }
}
