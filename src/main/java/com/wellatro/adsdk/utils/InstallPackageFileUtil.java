package com.wellatro.adsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;

import java.io.File;

/**
 * The downloaded APK of an app ad and its installation.
 */
public class InstallPackageFileUtil {

    private static String getFilePath(String apkFileUri) {
        return TextUtils.isEmpty(apkFileUri) ? null : Uri.parse(apkFileUri).getPath();
    }

    /**
     * The path of the card's downloaded APK while its app is not installed; "" otherwise.
     */
    public static String waitForInstall(Context context, AdvertisementCard card) {
        String path = getFilePath(card.apkFileUri);
        if (path == null || !new File(path).exists()) {
            return "";
        }
        String packageName = TextUtils.isEmpty(card.getPackageName()) ? getPackageName(context, card.apkFileUri) : card.getPackageName();
        if (AdvertisementUtil.isAppInstalledAccordingToPackageName(packageName, context)) {
            return "";
        }
        return path;
    }

    /**
     * The package name inside the APK, or "" when it cannot be read.
     */
    public static String getPackageName(Context context, String apkFileUri) {
        String path = getFilePath(apkFileUri);
        if (path == null) {
            return "";
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? "" : info.packageName;
    }

    /**
     * Apps cannot install silently, so this hands the APK to the system installer.
     */
    public static void trySilentInstall(Context context, String apkFile, AdvertisementCard card) {
        File file = new File(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
