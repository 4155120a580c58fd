// Stand-in for the LinkedME deep-link SDK (the LinkedME entry, under its obfuscated name): there is no link to open.
package com.microquation.linkedme.android;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The SDK instance. */
    public static a_2 aYP() {
        return INSTANCE;
    }

    /** Whether a pending deep link opens at once; there is none here. */
    public void fu(boolean immediate) {
    }
}
