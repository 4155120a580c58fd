// Stand-in for the LinkedME deep-link SDK (LinkedME): there is no link to open.
package com.microquation.linkedme.android;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    /** The SDK instance. */
    public static LinkedME getInstance() {
        return INSTANCE;
    }

    /** Whether a pending deep link opens at once; there is none here. */
    public void setImmediate(boolean immediate) {
    }
}
