/*
 * Loads one native library from the app's native library directory and reports the outcome as a
 * status string instead of throwing.
 */
package cn.zenbedex.android.shell.strings;

import android.content.Context;
import android.text.TextUtils;

public class NativeLibLoader {

    public static String loadNativeLib(Context context) {
        try {
            if (context == null) {
                return StringDecoder.decode("", "", "");
            }
            String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
            if (TextUtils.isEmpty(nativeLibraryDir)) {
                return StringDecoder.decode("", "", "");
            }
            // System.load needs an absolute path, so a file name is appended to nativeLibraryDir.
            // Any Throwable, including UnsatisfiedLinkError, is caught and its message is appended
            // to the returned text.
            System.load(nativeLibraryDir + StringDecoder.decode("", "", ""));
            return StringDecoder.decode("", "", "");
        } catch (Throwable throwable) {
            return StringDecoder.decode("", "", "") + throwable.getMessage();
        }
    }
}
