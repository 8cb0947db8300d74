package com.zalberio.midev.repository;

import com.zalberio.midev.security.ISecurityContext;
import com.zalberio.midev.security.SecurityContextHolder;

import java.nio.file.Paths;
import java.util.Objects;

/**
 * Stands in for the platform's Repository: the named resources are the JSON files below the folder
 * that the system property repository.dir names (by default "repository" in the working
 * directory).
 */
public final class Repository {

    private Repository() {
    }

    /**
     * Opens a session as the caller, the first user that a security context knows. Sign-in itself
     * is the host's: any user it lets in may log in here.
     */
    public static Session login() {
        SecurityContextHolder.getSecurityContexts().stream()
                .map(ISecurityContext::getUser)
                .filter(Objects::nonNull)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No user is signed in."));
        return new Session(Paths.get(System.getProperty("repository.dir", "repository")));
    }
}
