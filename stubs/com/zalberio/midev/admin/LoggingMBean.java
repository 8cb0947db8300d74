package com.zalberio.midev.admin;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.jmx.export.annotation.ManagedAttribute;

/**
 * Stands in for the platform's LoggingMBean: reads and sets the level of the com.zalberio loggers
 * of java.util.logging. DEBUG is taken as FINE; other names are java.util.logging's.
 */
public class LoggingMBean {
    private final Logger m_logger = Logger.getLogger("com.zalberio");

    /**
     * @return the level in force, the nearest one set on the logger or its parents.
     */
    @ManagedAttribute(description = "The log level of the service")
    public String getLogLevel() {
        Logger logger = m_logger;
        while (logger.getLevel() == null) {
            logger = logger.getParent();
        }
        return logger.getLevel().getName();
    }

    @ManagedAttribute(description = "Sets the log level of the service: DEBUG, FINE, INFO, WARNING, SEVERE...")
    public void setLogLevel(String level) {
        String name = level.trim().toUpperCase(Locale.ROOT);
        m_logger.setLevel("DEBUG".equals(name) ? Level.FINE : Level.parse(name));
    }
}
