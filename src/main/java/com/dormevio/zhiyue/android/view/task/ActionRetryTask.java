/*
 * Runs a caller-supplied ActionOperation in the background and retries it, up to three attempts in
 * all, while each attempt fails with a message that reports a network error. Every attempt's
 * ActionMessage passes through dispatchResult, which judges success by its code. The
 * ActionCallback hears onBegin before the first attempt, onSuccess on a successful one, and
 * onFailure once after the last failed one. When the task ends, onPostExecute gives the
 * operation's onComplete the final success flag and message.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

import org.apache.http.HttpException;

public class ActionRetryTask extends BaseAsyncTask<Void, Void, Void> {

    ActionMessage actionMessage = null;
    boolean succeeded = false;
    ActionOperation operation;
    ActionCallback callback;

    ZhiyueApplication app;

    public ActionRetryTask(ActionOperation operation, ActionCallback callback) {
        this.operation = operation;
        this.callback = callback;
        app = ZhiyueApplication.getInstance();
    }

    @Override
    protected Void doInBackground(Void... params) throws HttpException, ApiException {
        // All three ActionCallback methods are called from doInBackground, while
        // operation.onComplete is called from onPostExecute.
        if (callback != null)
            callback.onBegin();

        // Example: with no network, the message gets code -1 and dispatchResult returns false. If
        // that message reports a network error, the loop tries again. After the third such attempt
        // it exits with succeeded still false.
        for (int i = 0; i < 3; i++) {
            try {
                if (!app.getSystemManagers().isNetworkAvailable())
                    actionMessage = new ActionMessage(-1, "无法连接到网络，请检查网络配置", true);
                else
                    actionMessage = operation.execute();
            } catch (HttpException e) {
                e.printStackTrace();
                actionMessage = new ActionMessage(-1, "网络错误", true);
            } catch (ApiException e1) {
                e1.printStackTrace();
                actionMessage = new ActionMessage(-2, "数据错误", true);
            } catch (RuntimeException e3) {
                e3.printStackTrace();
                actionMessage = new ActionMessage(-3, "未知错误", true);
            } finally {
                // This covers execute returning null, so dispatchResult never receives null from
                // the loop.
                if (actionMessage == null)
                    actionMessage = new ActionMessage(-1, "上传失败", true);
                succeeded = dispatchResult(actionMessage);
                // The empty branch lets the loop go on. Anything else, whether a success or a
                // failure that is not a network error, ends the loop at once.
                if ((!succeeded && actionMessage.isNetworkError()) && !succeeded)
                    ;
                else
                    break;
            }
        }

        // Runs only once, after the loop, with the last attempt's message.
        if (!succeeded && callback != null) {
            callback.onFailure(actionMessage);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        operation.onComplete(succeeded, actionMessage);
    }

    /**
     * A code of zero or more counts as success and triggers onSuccess. For example, a message with
     * code -2 returns false and the callback hears nothing here.
     */
    private boolean dispatchResult(ActionMessage am) {
        if (am == null || am.getCode() < 0)
            return false;
        if (callback != null) {
            callback.onSuccess(am);
        }
        return true;
    }

    public interface ActionCallback {

        void onBegin();

        void onSuccess(ActionMessage msg);

        void onFailure(ActionMessage msg);
    }

    public interface ActionOperation {

        ActionMessage execute() throws HttpException, ApiException;

        void onComplete(boolean succeeded, ActionMessage msg);
    }

}
