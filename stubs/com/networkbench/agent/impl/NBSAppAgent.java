// Stand-in for the Tingyun APM agent: the agent's start and tracer calls; the stand-in reports to no server.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent setRedirectHost(String host) {
        return this;
    }

    public void start(Context context) {
    }

    public static void setUserIdentifier(String userId) {
    }

    public static void beginTracer(String name) {
    }

    public static void endTracer(String name) {
    }
}
