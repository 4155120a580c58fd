package com.dormevio.zhiyue.android.service.draft;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.task.UploadDraftTask;

import org.apache.http.HttpException;

/**
 * Sends a draft in the background (a post to a clip, or a comment), keeping it in the draft box and the
 * upload notification until the server took it (UploadDraftTask). The service stops when its last upload
 * is done.
 */
public class DraftUploadService extends Service {

	public static void uploadDraft(Context context, Draft draft, boolean showPostToast) {
		Intent intent = new Intent(context, DraftUploadService.class);
		intent.putExtra("draft", DraftSerializer.serialize(draft));
		intent.putExtra("clazz", draft.getClass().getName());
		intent.putExtra("showPostToast", showPostToast);
		context.startService(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if (intent == null || intent.getStringExtra("draft") == null || intent.getStringExtra("clazz") == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final Draft draft;
		try {
			draft = (Draft) new JsonParser().readObject(intent.getStringExtra("draft"),
					Class.forName(intent.getStringExtra("clazz")));
		} catch (Exception e) {
			Logger.errorWithThrowable("DraftUploadService", "read draft error", e);
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		ZhiyueApplication app = (ZhiyueApplication) getApplication();
		new UploadDraftTask(app.getZhiyueModel(), draft, this, app.getDraftSyncer(),
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE),
				intent.getBooleanExtra("showPostToast", false), app.getSystemManagers(),
				new UploadDraftTask.UploadCallback() {
					@Override
					public ActionMessage submit() throws HttpException, ApiException {
						return submitDraft(draft);
					}

					@Override
					public void onResult(boolean succeeded, ActionMessage actionMessage) {
						stopSelf(startId);
					}
				}).execute();
		return START_NOT_STICKY;
	}

	/**
	 * A post goes to its clip with its images and video; a comment to its article (a reply to its comment).
	 * Any other draft has no post call here and stays in the box as failed.
	 */
	ActionMessage submitDraft(Draft draft) throws HttpException, ApiException {
		ZhiyueApplication app = (ZhiyueApplication) getApplication();
		if (draft instanceof TougaoDraft) {
			Intent post = new Intent();
			post.putExtra("clipId", ((TougaoDraft) draft).getClipId());
			post.putExtra("type", "Article");
			return new VideoDraftUploader(app.getZhiyueModel(), draft, this, app.getDraftSyncer(), false,
					app.getSystemManagers(), post).submit();
		}
		if (draft instanceof TextCommentDraft) {
			TextCommentDraft comment = (TextCommentDraft) draft;
			CommentBvo result = app.getZhiyueApiClient().postComment(null, comment.getArticleId(),
					comment.getCommentId(), comment.getCommentId(), null, comment.getPostText(), "", "");
			if (result != null && StringUtils.hasContent(result.getId())) {
				return new ActionMessage(0, result.getMessage());
			}
			return new ActionMessage(-1, result != null ? result.getMessage() : null);
		}
		return null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
