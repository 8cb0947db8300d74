package com.zalberio.midev.service.namedresource.rest.v1;

/**
 * Stands in for the platform's RESTUtils: turns a name from a REST path into a repository path.
 */
public final class RESTUtils {

    private RESTUtils() {
    }

    public static String repositoryPath(String name) {
        return name.startsWith("/") ? name : "/" + name;
    }
}
