/*
 * Downloads a push's media image in the background, then builds an expanded notification layout
 * from it and posts it through PushNotifier.showNotificationWithExtras. doInBackground fetches the
 * file with Glide and returns null on any failure, and onPostExecute passes that result to
 * showNotification. The final fields carry the arguments of the post from the point of creation to
 * that call, and the message, title and time go into the layout beside the image.
 */
package com.dormevio.zhiyue.android.view.notification;

import android.content.Context;
import android.widget.RemoteViews;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

import org.apache.http.HttpException;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;

@NBSInstrumented
final class PushImageTask extends BaseAsyncTask {
    final Context context;
    final String imageUrl;
    final PushVO pushVo;
    final String msg;
    final int sourceType;
    final int notifyId;
    final String title;
    final UserPreferences pushData;
    /**
     * Passed on as hasSound: true makes the notification post without sound or vibration.
     */
    final boolean silent;
    /**
     * Passed on as the badge count that PushNotifier sets on MIUI.
     */
    final int subType;
    /**
     * Passed on as the tag in NotificationManager.notify, together with notifyId.
     */
    final String tag;

    PushImageTask(Context context, String imageUrl, PushVO pushVo, String msg, int sourceType, int notifyId, String title,
                  UserPreferences pushData, boolean silent, int subType, String tag) {
        super();
        this.context = context;
        this.imageUrl = imageUrl;
        this.pushVo = pushVo;
        this.msg = msg;
        this.sourceType = sourceType;
        this.notifyId = notifyId;
        this.title = title;
        this.pushData = pushData;
        this.silent = silent;
        this.subType = subType;
        this.tag = tag;
    }

    @Override
    protected Object doInBackground(Object[] params) throws HttpException, ApiException {
        // The cast matches because PushNotifier executes the task with an empty String array;
        // downloadImage ignores it and reads imageUrl instead.
        return downloadImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object file) {
        showNotification((File) file);
    }

    /**
     * Downloading the file
     **/
    protected File downloadImage(String... params) {
        File cacheFile = null;
        try {
            // Integer.MIN_VALUE for both sizes is Glide's Target.SIZE_ORIGINAL, so the file is
            // fetched at full size; get() blocks until done, and any failure leaves cacheFile
            // null.
            cacheFile = Glide.with(context).download(imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception ignored) {
        }
        return cacheFile;
    }

    /**
     * Called after the image download completes; shows the notification with the downloaded image.
     **/
    protected void showNotification(File targetFile) {
        super.onPostExecute(targetFile);
        // With a null context nothing is posted; on a failed download the notification is posted
        // without the image.
        if (context != null) {
            RemoteViews bigContentViews = new RemoteViews(context.getPackageName(), R.layout.notify_layout_type);
            // pushVo is non-null here because PushNotifier creates this task only when pushVo has
            // a media URL.
            String title1 = pushVo.getTitle();
            bigContentViews.setTextViewText(R.id.tv_nlt_content, msg);
            // Header text is the push title when it has content, else the app name from the app
            // config.
            bigContentViews.setTextViewText(R.id.tv_nlt_app, StringUtils.hasContent(title1) ? title1 : ZhiyueApplication.getInstance().getAppConfig().getAppName());
            bigContentViews.setImageViewResource(R.id.iv_nlt_ico_left, R.drawable.ic_launcher);
            // Without a usable file the right image slot stays as the layout defines it; the left
            // slot always gets the launcher icon.
            if (targetFile != null && targetFile.exists()) {
                bigContentViews.setImageViewBitmap(R.id.iv_nlt_ico_right, NBSBitmapFactoryInstrumentation.decodeFile(targetFile.getAbsolutePath(), null));
            }
            bigContentViews.setTextViewText(R.id.tv_nlt_time, DateUtils.format(System.currentTimeMillis()));
            RemoteViewsBinder.with(ZhiyueApplication.getInstance())
                    .styleTitle(bigContentViews, R.id.tv_nlt_app)
                    .styleTitle(bigContentViews, R.id.tv_nlt_time)
                    .styleTitle(bigContentViews, R.id.tv_nlt_title)
                    .styleContent(bigContentViews, R.id.tv_nlt_content);
            // The notification's own title follows the same preference but falls back to the title
            // argument instead of the app name.
            PushNotifier.showNotificationWithExtras(bigContentViews, context, pushVo, sourceType, notifyId, StringUtils.hasContent(title1) ? title1 : title, msg, pushData, silent, subType, tag);
        }
    }

}
