package com.zalberio.midev.logging;

import java.util.logging.Level;

/**
 * Stands in for the platform's Logger over java.util.logging, where debug is FINE. Records name
 * the logger's class as their source.
 */
public final class Logger {
    private final java.util.logging.Logger m_logger;

    Logger(java.util.logging.Logger logger) {
        m_logger = logger;
    }

    public void debug(String message, Throwable thrown) {
        m_logger.logp(Level.FINE, m_logger.getName(), null, message, thrown);
    }

    public void info(String message) {
        m_logger.logp(Level.INFO, m_logger.getName(), null, message);
    }
}
