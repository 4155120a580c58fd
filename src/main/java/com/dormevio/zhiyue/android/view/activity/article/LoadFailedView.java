package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewStub;

/**
 * The "load failed, tap to retry" state of a list screen. It inflates its ViewStub the first time
 * it is shown; a tap on the shown view calls the retry listener.
 */
public class LoadFailedView {

    public interface RetryListener {
        void onRetry();
    }

    final ViewStub stub;
    final RetryListener retryListener;
    View view;

    public LoadFailedView(ViewStub stub, RetryListener retryListener) {
        this.stub = stub;
        this.retryListener = retryListener;
    }

    /**
     * Shows or hides the failed view. retrying is true while the retry started from the view
     * runs; the view takes no further tap until it is shown again.
     */
    public void setVisibility(int visibility, boolean retrying) {
        if (view == null) {
            if (visibility != View.VISIBLE) {
                return;
            }
            view = stub.inflate();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
        view.setVisibility(visibility);
        view.setEnabled(!retrying);
    }

    public int getVisibility() {
        return view == null ? View.GONE : view.getVisibility();
    }
}
