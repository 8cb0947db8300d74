/*
 * Exposes the inherited logging management bean through Spring JMX under the Project Service
 * logging object name.
 */
package com.zalberio.midev.service.project.admin;

import org.springframework.jmx.export.annotation.ManagedResource;

@ManagedResource(
description = "The Managed Bean of Project service for logging",
objectName = "Spatial Server:type=Project Service,name=Logging")
public class LoggingMBean extends com.zalberio.midev.admin.LoggingMBean {
}
