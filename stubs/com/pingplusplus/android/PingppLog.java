// Stand-in for the Ping++ payment SDK: its log switch (the stand-in logs nothing).
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
