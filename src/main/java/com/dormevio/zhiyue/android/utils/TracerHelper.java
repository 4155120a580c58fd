/*
 * Wraps NBSAppAgent's tracer calls so any exception from the agent is printed and swallowed
 * instead of reaching the caller. beginTracer opens a named node and endTracer closes it by name.
 */
package com.dormevio.zhiyue.android.utils;

import com.networkbench.agent.impl.NBSAppAgent;

public class TracerHelper {

    /**
     * beginTracer 开始这个节点的跟踪
     *
     * @param traceName 节点名称
     */
    public static void beginTracer(String traceName) {
        try {
            NBSAppAgent.beginTracer(traceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * endTracer 结束这个节点的跟踪
     *
     * @param traceName 节点名称
     */
    public static void endTracer(String traceName) {
        try {
            NBSAppAgent.endTracer(traceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
