package com.zalberio.midev.configuration;

import java.io.IOException;
import java.io.Reader;

/**
 * Stands in for the platform's IConfigurationReader: hands over the text of one configuration file.
 */
public interface IConfigurationReader {

    Reader getReader() throws IOException;
}
