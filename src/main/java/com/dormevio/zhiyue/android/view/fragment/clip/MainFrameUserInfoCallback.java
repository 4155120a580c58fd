/*
 * Receives the result of UserInfoQuery and drives MainFrameFragment's bottom tip bar. A complete,
 * successful response shows the bar with the tip's text and button label and wires a
 * BottomTipClickListener to it. Anything else hides the bar.
 */
package com.dormevio.zhiyue.android.view.fragment.clip;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MainFrameUserInfoCallback
        implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<RomeoUserInfoResult>> {

    final MainFrameFragment fragment;

    MainFrameUserInfoCallback(MainFrameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception ex, CommonResponseWrapper<RomeoUserInfoResult> wrapper, int totalNum) {
        // Success needs no exception, a non-null wrapper with code 0, and non-null data and tip.
        // If any of these is missing, the bar is set to GONE so it takes no layout space.
        if (ex == null && wrapper != null && wrapper.getCode() == 0 && wrapper.getData() != null && wrapper.getData().getTip() != null) {
            fragment.bottomPostLayout.setVisibility(View.VISIBLE);
            fragment.bottomTitle.setText(wrapper.getData().getTip().getBottomText());
            fragment.bottomButton.setText(wrapper.getData().getTip().getButton());
            // Each successful response replaces the listener, so a click always uses the link from
            // the newest response.
            fragment.bottomPostLayout.setOnClickListener(new BottomTipClickListener(this, wrapper));
        } else {
            fragment.bottomPostLayout.setVisibility(View.GONE);
        }
    }
}
