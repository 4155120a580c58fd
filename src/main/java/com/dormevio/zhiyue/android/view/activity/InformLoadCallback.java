package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import java.util.List;

import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

 class InformLoadCallback implements AsyncQueryTask.LoadCallback {
    final InformActivity informActivity;

    InformLoadCallback(InformActivity informActivity) {
        this.informActivity = informActivity;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        handleResult(exception, (List) obj, i);
    }

    @Override
    public void onBegin() {
        // Both views stay hidden while the reasons load.
        this.informActivity.editText.setVisibility(View.GONE);
        this.informActivity.loadingView.setVisibility(View.GONE);
    }

    public void handleResult(Exception exception, List<String> list, int i) {
        // Both views return even on failure, and the exception is not reported. A null or empty
        // list keeps the current reasons.
        this.informActivity.editText.setVisibility(View.VISIBLE);
        this.informActivity.loadingView.setVisibility(View.VISIBLE);
        if (list != null && list.size() > 0) {
            this.informActivity.showReasons(list);
        }
    }
}
