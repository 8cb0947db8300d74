package com.zalberio.midev.server;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stands in for the spatial server that hosts the Project service: loads the service's Spring
 * context, which serves it over HTTP, and keeps running until the process is stopped.
 */
public final class SpatialServer {

    private SpatialServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        new ClassPathXmlApplicationContext("project-service.xml").registerShutdownHook();
        Thread.currentThread().join();
    }
}
