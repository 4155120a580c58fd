package com.brarolia.library.module;

/**
 * One log record read from a lock. logType 0 is an unlock, 1 an alarm, 2 a key change.
 */
public class LockLog {
    public int logType;
    public long logTime; // 2000年起的秒数
    public int keyCode;
    public int keyType;
    public int keyOperation;
    public int battery;
    public int errorCode;
    public int privatePwdLength;
    public String privatePwd;
}
