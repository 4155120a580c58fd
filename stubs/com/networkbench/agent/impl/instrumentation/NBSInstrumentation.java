// Stand-in for the Tingyun APM agent: URLConnection wrapper that records nothing and hands the connection back.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
