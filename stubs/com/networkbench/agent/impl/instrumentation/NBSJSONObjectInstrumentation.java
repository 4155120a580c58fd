// Stand-in for the Tingyun APM agent: JSONObject wrapper that records nothing and calls toString().
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
