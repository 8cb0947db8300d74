package com.zalberio.midev.repository;

/**
 * Stands in for the platform's JCRUtilities: splits a repository path such as "/a/b".
 */
public final class JCRUtilities {

    private JCRUtilities() {
    }

    public static String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getParentPath(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }
}
