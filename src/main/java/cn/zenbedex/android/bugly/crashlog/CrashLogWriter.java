package cn.zenbedex.android.bugly.crashlog;

import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.config.BuglyConfig;
import cn.zenbedex.android.bugly.util.DeviceUtil;
import cn.zenbedex.android.shell.strings.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogWriter
{
    private static final String logTag = StringDecoder.decode("", "", "");
    private static final String logFileSuffix;
    private static final String logHeader;

    static {
        logFileSuffix = StringDecoder.decode("", "", "");
        logHeader = StringDecoder.decode("", "", "");
    }

    private static boolean isSdkCrash(final Throwable throwable) {
        final String errorMsg = throwable.getMessage();
        final StackTraceElement[] stacks = throwable.getStackTrace();
        final String packageName = AppContextHolder.getContext().getPackageName();
        final String url = BuglyConfig.reportUrl;
        if (!TextUtils.isEmpty(packageName) && packageName.equals(url)) {
            return true;
        }
        final StringBuilder infoBuilder = new StringBuilder();
        for (int i = 0; i < stacks.length; ++i) {
            final StackTraceElement stackTraceElement = stacks[i];
            infoBuilder.append(stackTraceElement.toString());
        }
        return infoBuilder.toString().contains(url) || (!TextUtils.isEmpty(errorMsg) && errorMsg.contains(url));
    }

    public static String getLogDir() {
        return AppContextHolder.getContext().getCacheDir().getAbsolutePath() + File.separator + StringDecoder.decode("", "", "");
    }

    public static void writeCrashLog(final Throwable ex) {
        if (!isSdkCrash(ex)) {
            return;
        }
        final String logDirPath = getLogDir();
        final File crashDir = new File(logDirPath);
        if (!crashDir.exists()) {
            crashDir.mkdirs();
        }
        final long timeStamp = System.currentTimeMillis();
        final SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode("", "", ""));
        final String time = df.format(new Date(timeStamp));
        final File crashFile = new File(logDirPath + File.separator + StringDecoder.decode("", "", "") + StringDecoder.decode("", "", "") + timeStamp + StringDecoder.decode("", "", ""));
        PrintWriter pw = null;
        try {
            if (!crashFile.exists()) {
                crashFile.createNewFile();
            }
            pw = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)));
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        if (pw != null) {
            pw.println(time);
            pw.println(StringDecoder.decode("", "", "") + Build.VERSION.RELEASE);
            pw.println(StringDecoder.decode("", "", "") + Build.MANUFACTURER);
            pw.println(StringDecoder.decode("", "", "") + Build.MODEL);
            pw.println(StringDecoder.decode("", "", "") + Build.CPU_ABI);
            pw.println(StringDecoder.decode("", "", "") + DeviceUtil.getNetworkType());
            ex.printStackTrace(pw);
            pw.flush();
            pw.close();
        }
    }
}
