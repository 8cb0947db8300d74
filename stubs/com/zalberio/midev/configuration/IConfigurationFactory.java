package com.zalberio.midev.configuration;

/**
 * Stands in for the platform's IConfigurationFactory: creates a configuration from its reader.
 */
public interface IConfigurationFactory<T> {

    T create(IConfigurationReader reader);
}
