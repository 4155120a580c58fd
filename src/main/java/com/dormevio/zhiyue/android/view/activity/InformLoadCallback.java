package com.dormevio.zhiyue.android.view.activity;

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
        // 8 is View.GONE, so both views stay hidden while the reasons load.
        this.informActivity.editText.setVisibility(8);
        this.informActivity.loadingView.setVisibility(8);
    }

    public void handleResult(Exception exception, List<String> list, int i) {
        // 0 is View.VISIBLE. Both views return even on failure, and the exception is not reported.
        // A null or empty list keeps the current reasons.
        this.informActivity.editText.setVisibility(0);
        this.informActivity.loadingView.setVisibility(0);
        if (list != null && list.size() > 0) {
            this.informActivity.showReasons(list);
        }
    }
}
