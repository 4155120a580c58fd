package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

/**
 * Sends one traced user action (login and sign-up steps) to the server in the background.
 * Failures are dropped: tracing never disturbs the user.
 */
public class TraceActionTask extends BaseAsyncTask<Void, Void, Void> {

    /**
     * Gives the traced action as the one line the server takes.
     */
    public interface TraceActionProvider {
        String getTraceAction();
    }

    final TraceActionProvider provider;
    final ZhiyueModel zhiyueModel;

    public TraceActionTask(TraceActionProvider provider, ZhiyueModel zhiyueModel) {
        this.provider = provider;
        this.zhiyueModel = zhiyueModel;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            zhiyueModel.traceAction(provider.getTraceAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
