/*
 * Keeps build parameters and app resources as text files, and moves values still held in
 * UserPreferences into those files when they are loaded. Each load checks preferences first. A
 * value found there is written to the file and removed from preferences only if the write
 * succeeded; otherwise the file is read. I/O errors are printed and swallowed, never thrown.
 */
package com.dormevio.zhiyue.android.api.storage.file;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.storage.config.RootDirProvider;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;

import java.io.IOException;

public class BuildParamStorage extends TextStorage {
    private String fileName;
    private String localFileName;

    private final UserPreferences userSettings;

    public BuildParamStorage(RootDirProvider config, UserPreferences userSettings) {
        super(config);
        this.fileName = "buildParamStorage";
        this.localFileName = "buildParamStorageLocal";
        this.userSettings = userSettings;
    }

    /**
     * Blank values are not stored. The file name is "<key>_buildParamStorageLocal", prefixed by
     * the portal and "_" when the portal has content; key "k" with portal "p" gives
     * "p_k_buildParamStorageLocal".
     */
    public void storeBuildParam(String key, String value) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String tempfileNameKey = key + "_" + localFileName;
        String prefix = ZhiyueApplication.getInstance().getAppConfig().getPortal();
        if (StringUtils.hasContent(prefix)) {
            tempfileNameKey = prefix + "_" + tempfileNameKey;
        }
        Logger.debug("BuildParamStorage", "store fileN : " + tempfileNameKey + "   store = " + value);
        try {
            writeText(value, tempfileNameKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String loadBuildParam(String key) {
        String tempfileNameKey = key + "_" + localFileName;
        String prefix = ZhiyueApplication.getInstance().getAppConfig().getPortal();
        if (StringUtils.hasContent(prefix)) {
            tempfileNameKey = prefix + "_" + tempfileNameKey;
        }
        Logger.debug("BuildParamStorage", "content fileN : " + tempfileNameKey);
        // A value still in preferences wins over the file and is returned even when writing it to
        // the file fails.
        String ret = userSettings.getLocalBuildParam(key);
        if (StringUtils.hasContent(ret)) {
            boolean writeFailed = false;
            try {
                writeText(ret, tempfileNameKey);
            } catch (IOException e) {
                e.printStackTrace();
                writeFailed = true;
            } finally {
                // the setting is kept when the file could not be written
                if (!writeFailed) {
                    userSettings.removeLocalBuildParam(key);
                }
            }
        } else {
            // If reading fails, ret keeps the contentless value that came from preferences.
            try {
                ret = readText(tempfileNameKey);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.debug("BuildParamStorage", "read = " + ret);
        return ret;
    }

    /**
     * App resource files are named "<key>_buildParamStorage" and, unlike build parameters, carry
     * no portal prefix.
     */
    public void storeAppRes(String key, String value) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String temp = key + "_" + fileName;
        Logger.debug("BuildParamStorage", "storeAppRes = " + value);
        try {
            writeText(value, temp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String loadAppRes(String key) {
        String ret = userSettings.getAppRes(key);
        String temp = key + "_" + fileName;
        if (StringUtils.hasContent(ret)) {
            boolean writeFailed = false;
            try {
                writeText(ret, temp);
            } catch (IOException e) {
                e.printStackTrace();
                writeFailed = true;
            } finally {
                // the setting is kept when the file could not be written
                if (!writeFailed) {
                    userSettings.removeAppRes(key);
                }
            }
        } else {
            try {
                ret = readText(temp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.debug("BuildParamStorage", "readAppRes read = " + ret);
        return ret;
    }

}
