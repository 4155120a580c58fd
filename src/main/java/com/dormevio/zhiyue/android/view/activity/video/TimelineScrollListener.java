/*
 * Keeps the editor's trim range and preview in step with the thumbnail timeline as it scrolls.
 * Horizontal scroll offsets become a time offset, scrollPos, which is added to the seek bar's
 * selected values. The isSeeking flag tells the seek-complete listener whether to resume playback.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

class TimelineScrollListener extends RecyclerView.OnScrollListener {
    final VideoEditActivity activity;

    TimelineScrollListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Scrolling stopped, so seeking ends and playback resumes.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.isSeeking = false;
            activity.videoStart();
        } else {
            activity.isSeeking = true;
            // Only a scroll past the touch slop pauses a playing video, so small movements don't
            // interrupt playback.
            if (activity.isOverScaledTouchSlop && activity.mVideoView != null && activity.mVideoView.isPlaying()) {
                activity.videoPause();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.isSeeking = false;
        int scrollXDistance = activity.getScrollXDistance();
        // A movement smaller than the touch slop since the last handled offset returns early and
        // leaves lastScrollX unchanged, so slow drags add up until they cross the slop.
        if (Math.abs(activity.lastScrollX - scrollXDistance) < activity.mScaledTouchSlop) {
            activity.isOverScaledTouchSlop = false;
            return;
        }
        activity.isOverScaledTouchSlop = true;
        // At minus 35 dp the formula below would also give zero, so scrollPos is reset here
        // without pausing or seeking.
        if (scrollXDistance == (-DisplayUtils.dp2px(activity, 35))) {
            activity.scrollPos = 0;
        } else {
            if (activity.mVideoView != null && activity.mVideoView.isPlaying()) {
                activity.videoPause();
            }
            activity.isSeeking = true;
            // For example, with averageMsPx 50 and scrollXDistance plus 35 dp equal to 100 px,
            // scrollPos is 5000.
            activity.scrollPos = (long) (activity.averageMsPx * (scrollXDistance + DisplayUtils.dp2px(activity, 35)));
            activity.leftProgress = activity.seekBar.getSelectedMinValue() + activity.scrollPos;
            activity.rightProgress = activity.seekBar.getSelectedMaxValue() + activity.scrollPos;
            activity.mVideoView.seekTo((int) activity.leftProgress);
            activity.updateTime(activity.leftProgress, activity.rightProgress);
        }
        activity.lastScrollX = scrollXDistance;
    }
}
