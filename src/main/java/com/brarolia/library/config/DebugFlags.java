package com.brarolia.library.config;

public class DebugFlags {
    /**
     * true writes the protocol's traffic to the log.
     */
    public static final boolean DEBUG = false;
}
