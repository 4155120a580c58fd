/*
 * Downloads a push message's image on a background thread and then shows a custom-layout
 * notification with it. The constructor captures every notification parameter; doInBackground
 * fetches the image through Glide into a File, or null on any error, and onPostExecute passes it
 * to showNotification. That builds RemoteViews with the message, app name, icons and current time,
 * applies text styles, and delegates posting to PushNotifier.
 */
package com.dormevio.zhiyue.android.view.notification;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

import org.apache.http.HttpException;

@NBSInstrumented
final class PushImageLoadTask extends BaseAsyncTask {

    final Context context;
    final String imageUrl;
    final PushVO pushVo;
    final String msg;
    final int pushId;
    final int notifyType;
    final String title;
    final UserPreferences listener;
    final boolean silent;
    final String tag;

    PushImageLoadTask(Context context, String imageUrl, PushVO pushVo, String msg, int pushId, int notifyType, String title, UserPreferences listener, boolean silent, String tag) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.pushVo = pushVo;
        this.msg = msg;
        this.pushId = pushId;
        this.notifyType = notifyType;
        this.title = title;
        this.listener = listener;
        this.silent = silent;
        this.tag = tag;
    }

    @Override
    protected Object doInBackground(Object[] params) throws HttpException, ApiException {
        // The URL comes from the imageUrl field, not from params.
        return loadImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showNotification((File) result);
    }

    /**
     * Glide's downloadOnly at original size is waited on with a blocking get, which this
     * background thread permits; any exception is swallowed and yields null.
     */
    protected File loadImage(String... params) throws HttpException, ApiException {
        File result = null;
        try {
            result = Glide.with(context)
                    .load(imageUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception ignore) {
        }
        return result;
    }

    protected void showNotification(File data) {
        super.onPostExecute(data);
        // If the download failed or the cached file is gone, the notification is shown without the
        // image.
        if (context != null) {
            RemoteViews localRemoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.notify_layout_type);
            String title = pushVo.getTitle();
            String msg = this.msg;
            // An empty push title blanks the body text in the layout, while the unchanged msg
            // field is still passed to PushNotifier below.
            if (TextUtils.isEmpty(title)) {
                msg = "";
            }
            localRemoteViews.setTextViewText(R.id.tv_nlt_content, msg);
            localRemoteViews.setTextViewText(R.id.tv_nlt_app, ZhiyueApplication.getInstance().getAppConfig().getAppName());
            localRemoteViews.setImageViewResource(R.id.iv_nlt_ico_left, R.drawable.ic_launcher);
            // The right-hand image is set only when the downloaded file is still present on disk.
            if (data != null && data.exists()) {
                localRemoteViews.setImageViewBitmap(R.id.iv_nlt_ico_right, NBSBitmapFactoryInstrumentation.decodeFile(data.getAbsolutePath(), null));
            }
            localRemoteViews.setTextViewText(R.id.tv_nlt_time, DateUtils.formatTime(System.currentTimeMillis()));
            RemoteViewsBinder.with(ZhiyueApplication.getInstance()).styleTitle(localRemoteViews, R.id.tv_nlt_app).styleTitle(localRemoteViews,
                    R.id.tv_nlt_time).styleTitle(localRemoteViews, R.id.tv_nlt_title).styleContent(localRemoteViews, R.id.tv_nlt_content);
            // Passes the fields this.title and this.msg, not the title and msg locals used for the
            // layout.
            PushNotifier.showSimpleNotification(localRemoteViews, context, pushVo, pushId, notifyType, this.title, this.msg, listener, silent, tag);
        }
    }

}
