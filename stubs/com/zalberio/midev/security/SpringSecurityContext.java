package com.zalberio.midev.security;

/**
 * Stands in for the platform's SpringSecurityContext, the server's Spring Security sign-in. This
 * host has no such sign-in, so it knows no user.
 */
public final class SpringSecurityContext implements ISecurityContext {

    @Override
    public String getUser() {
        return null;
    }
}
