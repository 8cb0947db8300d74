package com.zalberio.midev.analyst.configuration;

import com.zalberio.midev.service.analyst.configuration.Configuration;

/**
 * Stands in for the platform's AnalystConfiguration: the analyst configuration over the settings
 * read from its file.
 */
public final class AnalystConfiguration implements IAnalystConfiguration {
    private final Configuration m_configuration;

    public AnalystConfiguration(Configuration configuration) {
        m_configuration = configuration;
    }

    @Override
    public String getSetting(String name) {
        return m_configuration.getProperty(name);
    }
}
