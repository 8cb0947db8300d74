package com.zalberio.midev.service.analyst.configuration;

import java.util.Properties;

/**
 * Stands in for the platform's analyst Configuration: the settings read from a configuration file.
 */
public final class Configuration {
    private final Properties m_properties;

    public Configuration(Properties properties) {
        m_properties = properties;
    }

    public String getProperty(String name) {
        return m_properties.getProperty(name);
    }
}
