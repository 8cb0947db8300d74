package com.zalberio.midev.service.project.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.service.project.TestServer;

import java.lang.management.ManagementFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/**
 * The Logging and Version MBeans, as the wired context exports them to the platform MBean server.
 */
class MBeansTest {
    private static final MBeanServer SERVER = ManagementFactory.getPlatformMBeanServer();

    @Test
    void setsTheServiceLogLevel() throws Exception {
        TestServer.start();
        ObjectName name = new ObjectName("Spatial Server:type=Project Service,name=Logging");
        Logger serviceLogger = Logger.getLogger("com.zalberio.midev.service.project.ProjectService");

        SERVER.setAttribute(name, new Attribute("LogLevel", "DEBUG"));
        assertEquals("FINE", SERVER.getAttribute(name, "LogLevel"));
        assertTrue(serviceLogger.isLoggable(Level.FINE));

        SERVER.setAttribute(name, new Attribute("LogLevel", "INFO"));
        assertEquals("INFO", SERVER.getAttribute(name, "LogLevel"));
        assertFalse(serviceLogger.isLoggable(Level.FINE));
    }

    @Test
    void givesTheBuildsVersion() throws Exception {
        TestServer.start();
        Object version = SERVER.getAttribute(new ObjectName("Spatial Server:type=Project Service,name=Version"), "Version");
        assertTrue(String.valueOf(version).matches("\\d+\\.\\d+\\.\\d+.*"), String.valueOf(version));
    }
}
