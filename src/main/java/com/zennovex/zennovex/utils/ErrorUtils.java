package com.zennovex.zennovex.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utilities for error handling
 */
public class ErrorUtils {
    /**
     * Converts error.printStackTrace() to a {@code String}
     *
     * @param e Throwable to stringify
     */
    public static String stackTraceToString(Throwable e) {
        // This text is returned both for a null throwable and when printing the trace itself
        // throws, so the method never returns null.
        String defaultMessage = "no stack trace";
        try {
            if (e != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                return sw.toString();
            } else {
                return defaultMessage;
            }
        } catch (Throwable ignored) {
        }
        return defaultMessage;
    }
}
