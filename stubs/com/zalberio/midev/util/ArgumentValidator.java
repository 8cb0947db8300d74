package com.zalberio.midev.util;

/**
 * Stands in for the platform's ArgumentValidator: checks the arguments that a method is given.
 */
public final class ArgumentValidator {

    private ArgumentValidator() {
    }

    public static void assertNotNullReference(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("The argument " + name + " must not be null.");
        }
    }
}
