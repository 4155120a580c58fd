/*
 * Gives two string values and a debug flag. The first value comes from reading the head of one
 * named file in the external storage root and in up to ten of its subdirectories, then taking the
 * content seen most often. The second is read from shared preferences through PrefsReader, and a
 * fixed marker value is mapped to null. Failures are recorded through CollectorError and become
 * null or a message rather than an exception.
 */
package cn.zenbedex.android.shell.strings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import cn.zenbedex.android.shell.common.CollectorError;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class StorageInfo {

    private static final String mountedState = StringDecoder.decode("", "", "");
    private static final String fallbackPath = StringDecoder.decode("", "", "");
    private static final String infoFileName = StringDecoder.decode("", "", "");
    private static int errorCount = 0;

    /**
     * 扫描存储根目录及其子目录（最多 10 个）中的文件，返回出现次数最多的文件内容
     */
    private static String scanSdCardDirs() {
        try {
            String result = null;
            int maxCount = 1;
            final Map<String, Integer> dirs = new HashMap<String, Integer>();
            String status = Environment.getExternalStorageState();
            // fallbackPath is used whenever the storage state is not the mounted state.
            String rootPath = fallbackPath;
            if (mountedState.equals(status)) {
                rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            File file = new File(rootPath);
            // The root's own file counts once. Its head may be null, which HashMap accepts as a
            // key.
            if (file.canRead()) {
                File file1 = new File(file, infoFileName);
                String head = readFileHead(file1);
                dirs.put(head, 1);
            }
            if (file.listFiles() != null) {
                int count = 0;
                // Only directories count toward the limit of ten, and plain files are skipped.
                // listFiles gives no fixed order, so which ten are read can differ between runs.
                for (File temp : file.listFiles()) {
                    if (temp.isDirectory()) {
                        File attrFile = new File(temp, infoFileName);
                        String attr = readFileHead(attrFile);
                        // Unreadable or empty files all count together under the null key. That
                        // key is dropped when the winner is chosen.
                        if (dirs.containsKey(attr)) {
                            dirs.put(attr, dirs.get(attr) + 1);
                        } else {
                            dirs.put(attr, 1);
                        }
                        count++;
                        if (count >= 10) {
                            break;
                        }
                    }
                }
            }
            for (Map.Entry<String, Integer> entry : dirs.entrySet()) {
                // Because of the >= test, a tie goes to whichever entry HashMap iteration reaches
                // last. For example, {A:3, B:3, null:4} yields A or B, never null. The result is
                // null only when every head was null.
                if (entry.getKey() != null && entry.getValue() >= maxCount) {
                    maxCount = entry.getValue();
                    result = entry.getKey();
                }
            }
            return result;
        } catch (Exception e) {
            CollectorError.addError(CollectorError.TYPE.ERROR_SDCARD_FILE, StringDecoder.decode("", "", ""));
            // The exception message is returned in place of a scanned value and may itself be
            // null.
            return e.getMessage();
        }
    }

    /**
     * 判断应用可调试
     */
    public static boolean isDebuggable(Context context) {
        // A missing ApplicationInfo counts as not debuggable.
        if (context.getApplicationInfo() == null) {
            return false;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 加载存储值
     */
    private static String loadStoredValue(Context context) {
        return readStoredValue(context);
    }

    /**
     * 读取存储值
     */
    private static String readStoredValue(Context context) {
        String value =
            (String) PrefsReader.get(context, StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
        // A stored value equal to this decoded marker is reported as null.
        if (value.equals(StringDecoder.decode("", "", ""))) {
            return null;
        }
        return value;
    }

    /**
     * 获取扫描结果中出现次数最多的值
     */
    public static String getDominantDir() {
        return scanSdCardDirs();
    }

    /**
     * 获取存储值
     */
    public static String getStoredValue(Context context) {
        if (context == null) {
            return null;
        }
        return loadStoredValue(context);
    }

    /**
     * 读取文件头（最多 1024 字节）
     */
    private static String readFileHead(File path) {
        try {
            if (!path.exists() || !path.canRead()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(path);
            // A single read call is made. It may return fewer than 1024 bytes even for a larger
            // file, and only those bytes are decoded.
            byte[] buffer = new byte[1024];
            int read = fis.read(buffer);
            fis.close();
            // An empty file gives -1 and so null, the same as a missing file.
            if (read == -1) {
                return null;
            } else {
                return new String(buffer, 0, read, StringDecoder.decode("", "", ""));
            }
        } catch (Exception e) {
            CollectorError.catchErr(e);
            return null;
        }
    }
}
