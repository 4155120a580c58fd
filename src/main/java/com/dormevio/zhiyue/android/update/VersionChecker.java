/*
 * Asks the server for the latest app version in a background task and tells a VersionCheckListener
 * whether it is newer than the installed one. The constructor turns the installed version name
 * into a number with parseVersion, and checkNewVersion starts a VersionCheckTask only when that
 * number is positive. checkVersion compares the server version, raises oldVersion when the
 * server's is newer so later checks on this instance compare against it, and handleResult picks
 * the callback.
 */
package com.dormevio.zhiyue.android.update;

import android.content.Context;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.AppVersion;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

/**
 * 版本检查器
 */
public class VersionChecker {

    public interface VersionCheckListener {

        void onNewVersion(final String minVer, final String url, final String ver, final String intro);

        void onNoNewVersion();

        void onError(final Exception exception);

    }

    /**
     * Carries checkVersion's outcome to handleResult; checkVersion always gives hasNewVersion a
     * plain boolean.
     */
    private class VersionCheckResult {
        final Boolean hasNewVersion;
        final AppVersion appVersion;
        final Exception exception;

        private VersionCheckResult(final Boolean hasNewVersion, final AppVersion appVersion, final Exception exception) {
            this.hasNewVersion = hasNewVersion;
            this.appVersion = appVersion;
            this.exception = exception;
        }

    }

    final ZhiyueModel zhiyueModel;
    /**
     * Numeric form of the installed version, or of the newest version this instance has seen; -1
     * when the name cannot be parsed.
     */
    double oldVersion;
    VersionCheckListener listener;

    public VersionChecker(final ZhiyueModel zhiyueModel, final Context context) {
        this.zhiyueModel = zhiyueModel;
        final String currentVersion = SystemManagers.getAppVersionName(context);
        this.oldVersion = parseVersion(currentVersion);
    }

    public VersionChecker setListener(final VersionCheckListener listener) {
        this.listener = listener;
        return this;
    }

    public void checkNewVersion() {
        Logger.debug("VersionChecker", "check new version, old version = " + oldVersion);
        // A name that fails to parse gives -1 and a bare "0" gives 0, so neither starts a check.
        if (oldVersion > 0D) {
            new VersionCheckTask(zhiyueModel).execute();
        }
    }

    private class VersionCheckTask extends BaseAsyncTask<Void, Void, VersionCheckResult> {

        final ZhiyueModel zhiyueModel;

        @Override
        protected VersionCheckResult doInBackground(Void... params) throws HttpException, ApiException {
            return checkVersion(params);
        }

        @Override
        protected void onPostExecute(VersionCheckResult versionCheckResult) {
            handleResult(versionCheckResult);
        }

        private VersionCheckTask(final ZhiyueModel zhiyueModel) {
            this.zhiyueModel = zhiyueModel;
        }

        /**
         * Returns a result rather than throwing; any exception from the query ends up in the
         * result with hasNewVersion false.
         */
        protected VersionCheckResult checkVersion(final Void... params) {
            AppVersion appVersion = null;
            Exception exception = null;
            try {
                appVersion = zhiyueModel.appVerion();
                Logger.debug("VersionChecker", "query app version");
                if (appVersion != null && StringUtils.hasContent(appVersion.getVersion())) {
                    double newVersion = parseVersion(appVersion.getVersion());
                    Logger.debug("VersionChecker", "query app version, newVersion = " + newVersion);
                    // The old value is kept before oldVersion is raised, so this result still
                    // reports the new version while a second check on the same instance would not.
                    double currentOldVersion = oldVersion;
                    if (oldVersion < newVersion) {
                        oldVersion = newVersion;
                    }
                    return new VersionCheckResult((currentOldVersion < newVersion), appVersion, exception);
                } else {
                    Logger.debug("VersionChecker", "no new version");
                }
            } catch (Exception e) {
                Logger.debug("VersionChecker", "query app version " + e);
                exception = e;
            }
            // Reached when the server version is missing or empty, or on an exception; only the
            // exception case leads to onError.
            return new VersionCheckResult(false, appVersion, exception);
        }

        protected void handleResult(VersionCheckResult result) {
            super.onPostExecute(result);
            // A new version found after cancellation, or with no listener, falls to the else
            // branch, which then calls onNoNewVersion or onError if a listener exists.
            if (result.hasNewVersion && result.appVersion != null && listener != null && !isCancelled()) {
                Logger.debug("VersionChecker", "got new version");
                listener.onNewVersion(result.appVersion.getMinVer(), result.appVersion.getUrl(), result.appVersion.getVersion(), result.appVersion.getChanges());
            } else {
                Logger.debug("VersionChecker", "no new version");
                if (listener != null) {
                    if (result.exception != null) {
                        listener.onError(result.exception);
                    } else {
                        listener.onNoNewVersion();
                    }
                }
            }
        }
    }

    /**
     * Reads only major and minor: "2.10.3" becomes 2 * 4294967296 + 10 = 8589934602, and "1."
     * becomes 4294967296. Any parse error, including non-digits, returns -1.
     */
    private static double parseVersion(final String versionString) {
        if (versionString != null) {
            try {
                final String normalized = normalizeVersion(versionString);
                final int dot = normalized.indexOf(".");
                if (dot == -1) {
                    return Integer.parseInt(normalized) * 4294967296D;
                }
                final String minorPart = normalized.substring(dot + 1);
                final int minor = minorPart.length() == 0 ? 0 : Integer.parseInt(minorPart);
                return Integer.parseInt(normalized.substring(0, dot)) * 4294967296D + minor;
            } catch (Exception e) {
            }
        }
        return -1D;
    }

    private static String normalizeVersion(final String version) {
        int i = -1;
        i = version.indexOf(".");
        if (i == -1)
            return version;
        int j = -1;
        j = version.indexOf(".", i + 1);
        if (j == -1)
            return version;
        else
            return version.substring(0, j);
    }

}
