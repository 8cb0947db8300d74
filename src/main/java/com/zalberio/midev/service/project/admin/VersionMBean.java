/*
 * Exposes the inherited version management bean through Spring JMX under the Project Service
 * version object name.
 */
package com.zalberio.midev.service.project.admin;

import org.springframework.jmx.export.annotation.ManagedResource;

@ManagedResource(
description = "The Managed Bean of Project service for version",
objectName = "Spatial Server:type=Project Service,name=Version")
public class VersionMBean extends com.zalberio.midev.admin.VersionMBean {
}
