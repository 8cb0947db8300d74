package com.zalberio.midev.analyst.configuration;

/**
 * Stands in for the platform's IAnalystConfiguration: the analyst configuration's settings.
 */
public interface IAnalystConfiguration {

    /**
     * @return the setting of that name, or null where there is none.
     */
    String getSetting(String name);
}
