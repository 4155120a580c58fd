/*
 * Sends one comment report, with an optional message, through the model in the background. It
 * gives 0 for success or -1 for failure to an optional ReportListener on the UI thread.
 */
package com.dormevio.zhiyue.android.view.task;

import android.content.Context;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

public class ReportTask extends BaseAsyncTask<Void, Void, Integer> {
    public interface ReportListener {
        void onResult(Integer result);
    }

    ReportListener callback;

    ZhiyueModel zhiyueModel;

    String commentId;

    int type;

    Context context;

    private String message;

    public ReportTask setCallback(ReportListener callback) {
        this.callback = callback;
        return this;
    }

    public ReportTask(Context context, String commentId, int type, ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
        this.context = context;
        this.type = type;
        this.commentId = commentId;
        // The shorter constructor sends an empty message rather than null.
        this.message = "";
    }

    public ReportTask(Context context, String commentId, int type, String message, ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
        this.context = context;
        this.type = type;
        this.commentId = commentId;
        this.message = message;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            ActionMessage actionMessage = zhiyueModel.infoComment(commentId, type, message);
            // Only code 0 counts as success; a null message or any other code gives -1.
            if (actionMessage == null || actionMessage.getCode() != 0) {
                return -1;
            }

        } catch (HttpException e) {
            // Network and API failures collapse into the same -1, so the listener cannot tell them
            // apart; other exceptions are not caught here.
            return -1;
        } catch (ApiException e) {
            return -1;
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        // The callback is optional; without it the outcome is dropped.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
