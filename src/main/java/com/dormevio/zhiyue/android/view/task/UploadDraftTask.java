/*
 * Uploads one draft in the background through the caller's UploadCallback.submit, retrying once on
 * an HttpException. It records the outcome in the DraftSyncer and shows a status notification. On
 * the UI thread it then shows a toast and calls callback.onResult. doInBackground fills the
 * succeeded and actionMessage fields that onPostExecute reads afterwards. Unless draftOnly or
 * noRecord is set, the draft is saved and marked as uploading first, and marked as failed on
 * failure; success marks state 2 in every case.
 */
package com.dormevio.zhiyue.android.view.task;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.core.app.NotificationCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.CommentDraft;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.service.draft.DraftSyncer;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.jump.DraftJumper;
import com.dormevio.zhiyue.android.view.activity.jump.PushIntentFactory;
import com.dormevio.zhiyue.android.view.activity.order.OrderCommentsActivity;
import com.dormevio.zhiyue.android.view.activity.video.VideoCommentActivity;
import com.dormevio.zhiyue.android.view.location.BadgeBroadcasts;

import org.apache.http.HttpException;

public class UploadDraftTask extends BaseAsyncTask<Void, Void, Void> {

    /**
     * submit performs the actual server call and may throw; onResult receives the outcome on the
     * UI thread.
     */
    public interface UploadCallback {
        ActionMessage submit() throws HttpException, ApiException;

        void onResult(boolean succeeded, ActionMessage actionMessage);
    }

    Context context;

    Draft draft;

    ZhiyueModel zhiyueModel;

    DraftSyncer draftManager;

    private NotificationManager notificationManager;

    String postText;

    /**
     * Written by doInBackground and read by onPostExecute; succeeded is true only when the final
     * action message has a non-negative code.
     */
    boolean succeeded = false;

    ActionMessage actionMessage = null;

    boolean showPostToast;
    /**
     * draftOnly and noRecord each suppress saving, the uploading notification and failure
     * recording; both default to false in the shorter constructors.
     */
    boolean draftOnly = false;

    boolean noRecord;

	UploadCallback callback;

    private SystemManagers systemManagers;

	/**
	 * False for comment drafts, which then get no notifications or badge updates, though
	 * notifyState still sends the draft broadcast.
	 */
	boolean notifyEnabled = true;

    public UploadDraftTask(ZhiyueModel zhiyueModel, Draft draft, Context context, DraftSyncer draftManager,
                           NotificationManager notificationManager, boolean showPostToast,
                           SystemManagers systemManagers, UploadCallback callback) {
        this(zhiyueModel, draft, context, draftManager, notificationManager, showPostToast, false, systemManagers,
                callback);
    }

    public UploadDraftTask(ZhiyueModel zhiyueModel, Draft draft, Context context, DraftSyncer draftManager,
                           NotificationManager notificationManager, boolean showPostToast, boolean draftOnly, SystemManagers systemManagers,
                           UploadCallback callback) {
        this(zhiyueModel, draft, context, draftManager, notificationManager, showPostToast, draftOnly, false,
                systemManagers, callback);
    }

    public UploadDraftTask(ZhiyueModel zhiyueModel, Draft draft, Context context, DraftSyncer draftManager,
                           NotificationManager notificationManager, boolean showPostToast, boolean draftOnly, boolean noRecord, SystemManagers systemManagers, UploadCallback callback) {
        super();
        this.zhiyueModel = zhiyueModel;
        this.draft = draft;
        this.context = context;
        this.draftManager = draftManager;
        this.notificationManager = notificationManager;
        this.showPostToast = showPostToast;
        this.draftOnly = draftOnly;
        this.noRecord = noRecord;
        this.systemManagers = systemManagers;
        this.postText = draft.getPostText();

		this.callback = callback;

		this.notifyEnabled = !(draft instanceof CommentDraft);

    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);

		// Any non-empty message is toasted, success messages included, unless the context is one
		// of the four listed activity types.
		if (actionMessage != null && StringUtils.hasContent(actionMessage.getMessage())
				&& context != null
				&& !(context instanceof ArticleForumNewActivity)
				&& !(context instanceof OrderCommentsActivity)
				&& !(context instanceof ArticleForumActivity)
				&& !(context instanceof VideoCommentActivity)) {
			ToastUtils.showToast(context,actionMessage.getMessage(),Gravity.CENTER,0,0);
		}
		// callback is used without a null check, so every task must be built with one.
		callback.onResult(succeeded, actionMessage);

    }

    @Override
    protected Void doInBackground(Void... params) {
        if (showPostToast) {
            AnalyticsReporter.reportDraftRetry(context, postText);
        }
        // Clears the previous upload notification before a fresh one is posted.
        notificationManager.cancel("10001", 10001);
        if (!(draftOnly) && !noRecord) {

            // The draft is saved, with the uploading notification shown, before any network work,
            // so it is kept even if the upload fails.
            showNotification(draft, 1, "");
            draftManager.saveDraft(draft);

        }

        succeeded = false;
        actionMessage = null;

        // With no network, submit is never called: the reason is stored on the draft, and the code
        // -1 message keeps succeeded false.
        if (!(systemManagers.isNetworkAvailable())) {

            String reason = "无法连接到网络，请检查网络配置";
            draft.setReason(reason);
            actionMessage = new ActionMessage(-1, reason);

        } else {

            try {

				actionMessage = callback.submit();

            } catch (HttpException e) {

                // One HttpException leads to exactly one retry. A second failure gives code -1,
                // and an ApiException gives -2.
                try {

					actionMessage = callback.submit();

                } catch (HttpException e1) {

                    e1.printStackTrace();
                    actionMessage = new ActionMessage(-1, "网络错误");

                } catch (ApiException e1) {

                    e1.printStackTrace();
                    actionMessage = new ActionMessage(-2, "数据错误");

                }

            } catch (ApiException e) {

                e.printStackTrace();
                actionMessage = new ActionMessage(-2, "数据错误");

            } finally {

                // A submit that returns null, on the first try or on the retry, becomes a code -1
                // failure here, so handleResult is only reached with a non-null message.
                if (actionMessage == null) {
                    actionMessage = new ActionMessage(-1, "上传失败");
                }

            }

            // Example: a server code of 0 or 1 succeeds, while the -1 and -2 messages built above
            // fail and put their text on the draft as its reason.
            succeeded = handleResult(actionMessage);

        }

        // ### save to draft
        // 若已经上传成功，则不再保存到草稿
        if (!(succeeded) && !draftOnly && !noRecord) {
            // upload to server failed or not post to server due to no network
			AnalyticsReporter.reportDraftFailed(context, draft.getReason());
            // State 3 is recorded before notifying, and the notification then reads the failed
            // count from the same syncer.
            draftManager.setState(draft, 3);
			notifyState(draft, 3, "");
        }

        return null;
    }

    private boolean handleResult(ActionMessage actionMessage) {
        if (actionMessage != null) {
            if (actionMessage.getCode() >= 0) {
                draftManager.setState(draft, 2);
				AnalyticsReporter.reportDraftSuccess(context, postText);
				if (!draftOnly && !noRecord) {
					notifyState(draft, 2,
							actionMessage.getExtra());
				}
                return true;
            } else {
                draft.setReason(actionMessage.getMessage());
            }
        } else {
            draft.setReason("上传结果返回为空");
        }
        return false;
    }

	private void notifyState(Draft draft, int state, String extra) {
        showNotification(draft, state, extra);
        sendDraftBroadcast();
    }

    private void sendDraftBroadcast() {
		context.sendBroadcast(DraftJumper.newUiUpdateIntent());
    }

	// state: 1 uploading, 2 succeeded, 3 failed
	void showNotification(Draft draft, int state, String extra) {
		// State 1, 2 or 3 picks the icon, the title and the content text; any other state keeps
		// the preview text set by buildNotification.
		if (!notifyEnabled) {
			return;
		}

		NotificationCompat.Builder builder = buildNotification(draft, state);

		int draftCount = draftManager.getFailedCount();
        String notifyMessage = "";

		if (state == 3) {
			builder.setSmallIcon(R.drawable.attitude_falseinfo_icon);
			notifyMessage = context.getString(R.string.notification_upload_failed);
			if (StringUtils.hasContent(draft.getReason())) {
				// The reason is appended after a colon: after a second HttpException the title
				// ends with :网络错误.
				notifyMessage += ":" + draft.getReason();
			}
			builder.setContentText(" " + draftCount + " 条上传失败，点击进入草稿箱");

		} else if (state == 1) {
			builder.setSmallIcon(R.drawable.upload_gif3);
            notifyMessage = context.getString(R.string.notification_uploading_progress);
			String content = "正在上传：" + draft.viewPostText();
			builder.setContentText(content);
		} else if (state == 2) {
			builder.setSmallIcon(R.drawable.post_success);
			// An extra of "1" picks the wait-verify string; anything else picks the plain success
			// string.
			if (StringUtils.equals(extra, "1")) {
				notifyMessage = context
						.getString(R.string.notification_uploadsuccess_post_wait_verify);
			} else {
				notifyMessage = context
						.getString(R.string.notification_uploadsuccess_post);
			}
			// Example: with two failed drafts left, the text reports one success and two still
			// failed; with none, only the success part appears and the notification auto-cancels.
			builder.setContentText(" 1 条上传成功"
					+ (draftCount == 0 ? "" : "，仍有 " + draftCount + " 条上传失败"));
			if (draftCount == 0) {
		        builder.setAutoCancel(true);
			}
		}

		builder.setWhen(System.currentTimeMillis());

		String entityName = draft.name();
        notifyMessage = entityName + notifyMessage;
        builder.setTicker(notifyMessage);
        builder.setContentTitle(notifyMessage);
        // Uses the same tag and id as the cancel call, so this replaces any earlier upload
        // notification.
        notificationManager.notify("10001", 10001,
                builder.build());
		BadgeBroadcasts.sendBadge(context, draftCount,
				BadgeBroadcasts.BadgeType.draft);
	}

	private NotificationCompat.Builder buildNotification(Draft draft, int state) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
				"cuttN1");
		builder.setContentText(draft.viewPostText());

		if (state == 1) {
			// An uploading notification is ongoing, so it cannot be swiped away; the others clear
			// when tapped.
			builder.setOngoing(true);
		} else {
	        builder.setAutoCancel(true);
		}

		Intent intent = new Intent();
        Intent launchIntent;
		// Only a failed notification opens the draft; the others carry an empty intent.
		if (state == 3) {
			launchIntent = PushIntentFactory.buildDraftSplashIntent(context, draft);
		} else {
			launchIntent = intent;
		}

		// A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras with those of the latest intent.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				10001, launchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent);

		return builder;
	}

}
