package com.zalberio.midev.admin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.jmx.export.annotation.ManagedAttribute;

/**
 * Stands in for the platform's VersionMBean: the service's version, as the build writes it into
 * version.properties beside the MBean's class.
 */
public class VersionMBean {

    @ManagedAttribute(description = "The version of the service")
    public String getVersion() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = getClass().getResourceAsStream("version.properties")) {
            properties.load(in);
        }
        return properties.getProperty("version");
    }
}
