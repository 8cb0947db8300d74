package com.zalberio.midev.security;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the platform's SecurityContextHolder: the process's list of security contexts.
 */
public final class SecurityContextHolder {
    private static final List<ISecurityContext> SECURITY_CONTEXTS = new CopyOnWriteArrayList<>();

    private SecurityContextHolder() {
    }

    public static List<ISecurityContext> getSecurityContexts() {
        return SECURITY_CONTEXTS;
    }

    /**
     * @return the first context of the class, or null where there is none.
     */
    public static <T extends ISecurityContext> T getSecurityContext(Class<T> type) {
        return SECURITY_CONTEXTS.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
