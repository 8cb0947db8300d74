package com.zalberio.midev.analyst.configuration;

import com.zalberio.midev.configuration.IConfigurationReader;
import com.zalberio.midev.service.analyst.configuration.Configuration;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stands in for the platform's AnalystConfigurationReader: reads the analyst configuration's
 * file, Java properties, into a Configuration.
 */
public final class AnalystConfigurationReader {

    private AnalystConfigurationReader() {
    }

    public static Configuration read(IConfigurationReader reader) {
        Properties properties = new Properties();
        try (Reader text = reader.getReader()) {
            properties.load(text);
        } catch (IOException ex) {
            throw new UncheckedIOException("Could not read the analyst configuration.", ex);
        }
        return new Configuration(properties);
    }
}
