package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Base for tasks that hand their result, whatever it is, to one TaskCallback.
 */
public abstract class CallbackTask extends BaseAsyncTask<Object, Void, Object> {

    final TaskCallback listener;

    protected CallbackTask(TaskCallback listener) {
        this.listener = listener;
    }

    /** The background work; subclasses call it first from their own. */
    protected Object runInBackground(Void[] params) {
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
