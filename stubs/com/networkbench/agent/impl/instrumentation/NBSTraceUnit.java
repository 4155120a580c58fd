// Stand-in for the Tingyun APM agent: the trace unit that instrumented classes hold; the stand-in records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
