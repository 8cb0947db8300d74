package com.zalberio.midev.logging;

import java.util.logging.ConsoleHandler;
import java.util.logging.Level;

/**
 * Stands in for the platform's LoggerFactory over java.util.logging. The com.zalberio logger
 * writes to the console at whatever level it is set to (INFO unless set).
 */
public final class LoggerFactory {
    private static final java.util.logging.Logger ROOT = java.util.logging.Logger.getLogger("com.zalberio");

    static {
        ConsoleHandler handler = new ConsoleHandler();
        handler.setLevel(Level.ALL);
        ROOT.addHandler(handler);
        ROOT.setUseParentHandlers(false);
    }

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }
}
