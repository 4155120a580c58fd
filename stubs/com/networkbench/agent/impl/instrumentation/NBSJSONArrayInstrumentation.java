// Stand-in for the Tingyun APM agent: JSONArray wrapper that records nothing and calls toString().
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

public class NBSJSONArrayInstrumentation {

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
