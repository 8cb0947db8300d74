package com.zalberio.midev.security;

import java.nio.charset.StandardCharsets;

import javax.ws.rs.core.SecurityContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * Stands in for the platform's RSSecurityContext: the credential of the REST request that the
 * current thread serves. Its user is the request's principal, else the user of its Basic
 * credentials.
 */
public final class RSSecurityContext implements ISecurityContext {
    private static final String BASIC = "Basic ";

    private final ThreadLocal<String> m_authorization = new ThreadLocal<>();
    private final ThreadLocal<SecurityContext> m_securityContext = new ThreadLocal<>();

    public void setCredential(String authorization, SecurityContext securityContext) {
        m_authorization.set(authorization);
        m_securityContext.set(securityContext);
    }

    @Override
    public String getUser() {
        SecurityContext securityContext = m_securityContext.get();
        if (securityContext != null && securityContext.getUserPrincipal() != null) {
            return securityContext.getUserPrincipal().getName();
        }
        String authorization = m_authorization.get();
        if (!StringUtils.startsWithIgnoreCase(authorization, BASIC)) {
            return null;
        }
        String credentials = new String(Base64.decodeBase64(authorization.substring(BASIC.length()).trim()),
                StandardCharsets.UTF_8);
        return StringUtils.defaultIfEmpty(StringUtils.substringBefore(credentials, ":"), null);
    }
}
