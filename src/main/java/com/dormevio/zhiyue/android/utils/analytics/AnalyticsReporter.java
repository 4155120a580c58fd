/*
 * Turns app actions, failures and startup milestones into named events for VideoItemAdapter. Most
 * methods pass a fixed event name, sometimes with one string detail, to VideoItemAdapter.onEvent,
 * while the lifecycle, error and kill-process calls go to matching VideoItemAdapter methods. init
 * must run first: it stores the shared context used by the methods that take no Context, and it
 * switches reporting and debug mode on. Several startup milestones are sent only when
 * ZhiyueApplication.shouldReportStartup allows it.
 */
package com.dormevio.zhiyue.android.utils.analytics;

import android.content.Context;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;

public class AnalyticsReporter {

    /**
     * Shared context set by init and read only by the methods that take no Context parameter;
     * until init runs it is null, and those methods pass null on.
     */
    static Context context;

    /**
     * Stores the given context and turns both reporting and debug mode on through
     * VideoItemAdapter, so reporting starts enabled; call setReportEnabled or setDebugMode
     * afterwards to change either.
     */
    public static void init(Context context) {
        AnalyticsReporter.context = context;
        setReportEnabled(true);
        setDebugMode(true);
    }

    public static void setDebugMode(boolean debugMode) {
        VideoItemAdapter.setDebugMode(debugMode);
    }

    public static void setReportEnabled(boolean enabled) {
        VideoItemAdapter.setReportEnabled(enabled);
    }

    public static void onResume(Context context) {
        VideoItemAdapter.onResume(context);

    }

    public static void onPause(Context context) {
        VideoItemAdapter.onPause(context);
    }

    public static void reportViewArticle(Context context) {
        VideoItemAdapter.onEvent(context, "viewArticle");
    }

    public static void reportViewArticleImage(Context context) {
        VideoItemAdapter.onEvent(context, "viewArticleImage");
    }

    public static void reportGoSetting(Context context) {
        VideoItemAdapter.onEvent(context, "goSetting");
    }

    public static void reportGoComment(Context context) {
        VideoItemAdapter.onEvent(context, "goComment");
    }

    public static void reportGoPost(Context context) {
        VideoItemAdapter.onEvent(context, "goPost");
    }

    public static void reportSelectPicture(Context context) {
        VideoItemAdapter.onEvent(context, "selectPicture");
    }

    public static void reportTakePicture(Context context) {
        VideoItemAdapter.onEvent(context, "takePicture");
    }

    public static void reportSetFontSize(Context context, String fontSize) {
        VideoItemAdapter.onEvent(context, "setFontSize", fontSize);
    }

    public static void reportSetScreenBrightness(Context context) {
        VideoItemAdapter.onEvent(context, "setScreenBrightness");
    }

    /**
     * The long becomes its decimal text by string concatenation, so 2048 kilobytes is sent as the
     * detail "2048".
     */
    public static void reportClearCache(Context context, long kbClear) {
        VideoItemAdapter.onEvent(context, "clearCache", kbClear + "");
    }

    /**
     * The flag is sent as the detail text "true" or "false".
     */
    public static void reportSetAutoShare(Context context, boolean autoShare) {
        VideoItemAdapter.onEvent(context, "setAutoShare", autoShare ? "true"
                : "false");
    }

    public static void reportCommitLikeFail(Context context) {
        VideoItemAdapter.onEvent(context, "commitLikeFail");
    }

    public static void reportStartException(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "startException", msg);
    }

    public static void reportStartupSuccess(Context context, String urlWap) {
        VideoItemAdapter.onEvent(context, "startupSuccess", urlWap);
    }

    /**
     * The throwable goes to VideoItemAdapter.reportError instead of onEvent, so no event name is
     * attached here.
     */
    public static void reportError(final Context context, final Throwable ex) {
        VideoItemAdapter.reportError(context, ex);
    }

    /**
     * The whole stack trace text is sent as the single detail string.
     */
    public static void reportActivityStack(Context context, String stacktrace) {
        VideoItemAdapter.onEvent(context, "activityStack", stacktrace);
    }

    public static void onKillProcess(Context context) {
        VideoItemAdapter.onKillProcess(context);
    }

    /**
     * Variant without a Context that uses the context stored by init; if init has not run, the
     * event is sent with a null context.
     */
    public static void logReadProviderIoException(String msg) {
        reportReadProviderIoException(context, msg);
    }

    /**
     * Like logReadProviderIoException, this depends on init having stored the context beforehand.
     */
    public static void logWriteProviderIoException(String msg) {
        reportWriteProviderIoException(context, msg);
    }

    public static void reportReadProviderIoException(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "readProviderIoException", msg);
    }

    public static void reportWriteProviderIoException(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "writeProviderIoException", msg);
    }

    public static void reportDraftFailed(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "draftFailed", msg);
    }

    public static void reportDraftSuccess(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "draftSucess", msg);
    }

    public static void reportDraftRetry(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "draftRetry", msg);
    }


    public static void reportWriteCommonIoException(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "writeCommonIoException", msg);
    }

    public static void logWriteCommonIoException(String msg) {
        reportWriteCommonIoException(context, msg);
    }

    public static void reportReadCommonIoException(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "readCommonIoException", msg);
    }

    /**
     * versionName is passed through unchanged as the event detail.
     */
    public static void reportUpdateApp(Context context, String versionName) {
        VideoItemAdapter.onEvent(context, "updateApp", versionName);
    }

    public static void logReadCommonIoException(String msg) {
        reportReadCommonIoException(context, msg);
    }

    public static void reportFeedLoad(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "feedLoad", msg);
    }

    /**
     * Builds the detail as "query <what>: " followed by "local " and/or "remote" from the option
     * flags, so what="success" with both flags on gives "query success: local remote", and with
     * neither flag gives "query success: "; the text is sent as a feedLoadDetail event. options
     * must be non-null because its fields are read directly.
     */
    public static void reportQuery(Context context, String what, CachedLoader.LoadOptions options) {
        String msg = "query " + what + ": ";

        if (options.useLocal) {
            msg += "local ";
        }

        if (options.useRemote) {
            msg += "remote";
        }

        reportFeedLoadDetail(context, msg);

        if ("success".equals(what) && options.useLocal && options.useRemote) {
            if (options.policy == CachedLoader.LoadPolicy.REMOTE_FIRST) {

            }
        }
    }

    public static void reportFeedLoadDetail(Context context, String msg) {
        VideoItemAdapter.onEvent(context, "feedLoadDetail", msg);
    }

    /**
     * Uses the context stored by init. The detail joins the id and the exception message, e.g. id
     * 42 with message "timeout" gives "articleId 42 exception:timeout"; a null message shows up as
     * "null", and ex itself must be non-null.
     */
    public static void reportArticleMakeFailed(String articleId, Exception ex) {
        VideoItemAdapter.onEvent(context, "artcileMakeFailed", "articleId " + articleId + " exception:"
                + ex.getMessage());
    }

    public static void reportViewCommunity(Context context) {
        VideoItemAdapter.onEvent(context, "viewCommunity");
    }

    /**
     * Startup milestone, sent only when ZhiyueApplication.shouldReportStartup returns true for
     * this context; the same check guards the other startup milestones below, except splashDoEnd.
     */
    public static void reportApplicationOnCreate(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "applicationOnCreate");
    }

    public static void reportStartAppContextDoInitBackground(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "startAppContextDoInitBackground");
    }

    public static void reportEndAppContextDoInitBackground(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "endAppContextDoInitBackground");
    }

    /**
     * Unlike the neighbouring startup milestones, this one is not checked against
     * shouldReportStartup and is forwarded every time.
     */
    public static void reportSplashDoEnd(Context context) {
        VideoItemAdapter.onEvent(context, "splashDoEnd");
    }

    public static void reportApplicationOnCreateCheckJump(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "applicationOnCreateCheckJump");
    }

    public static void reportApplicationOnCreateReset2App(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "applicationOnCreateReset2App");
    }

    public static void reportEndAppContextOnCreate(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "endAppContextOnCreate");
    }

    public static void reportEndAppContextAfterBgInit(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "endAppContextAfterBgInit");
    }

    public static void reportApplicationOUIwait(Context context) {
        if (!ZhiyueApplication.shouldReportStartup(context)) {
            return;
        }
        VideoItemAdapter.onEvent(context, "applicationOUIwait");
    }
}
