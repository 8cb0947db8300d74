package com.zalberio.midev.security;

/**
 * Stands in for the platform's security context type: a source that may know the calling user.
 */
public interface ISecurityContext {

    /**
     * @return the calling user's name, or null where this context does not know one.
     */
    String getUser();
}
