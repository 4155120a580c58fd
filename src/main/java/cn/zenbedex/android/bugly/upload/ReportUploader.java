package cn.zenbedex.android.bugly.upload;

import android.os.Build;
import android.text.TextUtils;
import android.util.StringBuilderPrinter;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.config.BuglyConfig;
import cn.zenbedex.android.bugly.util.Base64Encoder;
import cn.zenbedex.android.bugly.util.DeviceUtil;
import cn.zenbedex.android.bugly.util.LogFileCleaner;
import cn.zenbedex.android.shell.strings.StringDecoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ReportUploader
{
    private static String httpMethod = StringDecoder.decode("", "", "");
    private static int okStatusCode;

    static {
        okStatusCode = 200;
    }

    public static boolean postData(final String httpUrl, final String data) {
        try {
            return sendRequest(new URL(httpUrl), ReportUploader.httpMethod, data.getBytes());
        }
        catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean uploadFile(final String httpUrl, final File file) {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            final StringBuilder sb = new StringBuilder();
            final byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = bis.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, length));
            }
            final String packageName = AppContextHolder.getContext().getPackageName();
            final String packageVer = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            final HashMap<String, String> paramsMap = new HashMap<String, String>(6);
            paramsMap.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            paramsMap.put(StringDecoder.decode("", "", ""), BuglyConfig.reportUrl);
            paramsMap.put(StringDecoder.decode("", "", ""), BuglyConfig.mainConfig);
            paramsMap.put(StringDecoder.decode("", "", ""), packageName);
            paramsMap.put(StringDecoder.decode("", "", ""), packageVer);
            paramsMap.put(StringDecoder.decode("", "", ""), new String(Base64Encoder.encode(sb.toString().getBytes()), StringDecoder.decode("", "", "")));
            return postForm(httpUrl, paramsMap);
        }
        catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
        finally {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static boolean uploadLogFile(final String httpUrl, final String dirPath) {
        if (!LogFileCleaner.hasMatchingLog(dirPath)) {
            return true;
        }
        final StringBuilder result = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader insR = null;
        BufferedReader bre = null;
        try {
            fis = new FileInputStream(dirPath);
            insR = new InputStreamReader(fis);
            bre = new BufferedReader(insR);
            String line = null;
            while ((line = bre.readLine()) != null) {
                result.append(line);
                result.append(StringDecoder.decode("", "", ""));
                if (result.length() > 61440) {
                    break;
                }
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
        finally {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            if (insR != null) {
                try {
                    insR.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
            if (bre != null) {
                try {
                    bre.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        final StringBuilder sb = new StringBuilder();
        final StringBuilderPrinter printer = new StringBuilderPrinter(sb);
        final long timeStamp = System.currentTimeMillis();
        final SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode("", "", ""));
        final String time = df.format(new Date(timeStamp));
        printer.println(time);
        printer.println(StringDecoder.decode("", "", "") + Build.VERSION.RELEASE);
        printer.println(StringDecoder.decode("", "", "") + Build.MANUFACTURER);
        printer.println(StringDecoder.decode("", "", "") + Build.MODEL);
        printer.println(StringDecoder.decode("", "", "") + Build.CPU_ABI);
        printer.println(StringDecoder.decode("", "", "") + DeviceUtil.getNetworkType());
        printer.println(result.toString());
        try {
            final String packageName = AppContextHolder.getContext().getPackageName();
            final String packageVer = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
            final HashMap<String, String> paramsMap = new HashMap<String, String>(6);
            paramsMap.put(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
            paramsMap.put(StringDecoder.decode("", "", ""), BuglyConfig.reportUrl);
            paramsMap.put(StringDecoder.decode("", "", ""), BuglyConfig.mainConfig);
            paramsMap.put(StringDecoder.decode("", "", ""), packageName);
            paramsMap.put(StringDecoder.decode("", "", ""), packageVer);
            paramsMap.put(StringDecoder.decode("", "", ""), new String(Base64Encoder.encode(sb.toString().getBytes(StringDecoder.decode("", "", ""))), StringDecoder.decode("", "", "")));
            return postForm(httpUrl, paramsMap);
        }
        catch (Throwable e3) {
            e3.printStackTrace();
            return false;
        }
    }

    public static boolean postForm(final String httpUrl, final Map<String, String> paramsMap) {
        final StringBuilder urlBuilder = new StringBuilder();
        for (final Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                value = URLEncoder.encode(value, StringDecoder.decode("", "", ""));
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
            urlBuilder.append(entry.getKey());
            urlBuilder.append(StringDecoder.decode("", "", ""));
            urlBuilder.append(value);
            urlBuilder.append(StringDecoder.decode("", "", ""));
        }
        if (urlBuilder.length() > 0) {
            urlBuilder.deleteCharAt(urlBuilder.length() - 1);
        }
        return postData(httpUrl, urlBuilder.toString());
    }

    private static boolean sendRequest(final URL url, final String requestMethod, final byte[] data) {
        OutputStream out = null;
        try {
            final URLConnection urlConn = NBSInstrumentation.openConnection(url.openConnection());
            ((HttpURLConnection)urlConn).setConnectTimeout(10000);
            ((HttpURLConnection)urlConn).setReadTimeout(10000);
            ((HttpURLConnection)urlConn).setDoOutput(true);
            ((HttpURLConnection)urlConn).setRequestMethod(requestMethod);
            out = ((HttpURLConnection)urlConn).getOutputStream();
            out.write(data);
            out.flush();
            if (((HttpURLConnection)urlConn).getResponseCode() == ReportUploader.okStatusCode) {
                ((HttpURLConnection)urlConn).disconnect();
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                }
                catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
