/*
 * Turns trim-range thumb moves into editor state. It offsets both values by the timeline scroll
 * position, updates the time labels, and then pauses, seeks or marks seeking according to the
 * action code.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.qncamera.edit.RangeSeekBar;

class RangeSeekListener implements RangeSeekBar.RangeChangeListener {
    final VideoEditActivity activity;

    RangeSeekListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, long leftValue, long rightValue, int action, boolean isMin, RangeSeekBar.ThumbType thumbType) {
        // The bar's values are relative to the visible strip. For example, a left value of 2000
        // with scrollPos 5000 gives leftProgress 7000.
        activity.leftProgress = leftValue + activity.scrollPos;
        activity.rightProgress = rightValue + activity.scrollPos;
        activity.updateTime(activity.leftProgress, activity.rightProgress);
        switch (action) {
            case 0:
                activity.isSeeking = false;
                activity.videoPause();
                break;
            case 1:
                activity.isSeeking = false;
                activity.mVideoView.seekTo((int) activity.leftProgress);
                break;
            // Action 2 keeps isSeeking true so SeekCompleteListener won't restart playback, and it
            // previews whichever thumb, min or max, is being moved.
            case 2:
                activity.isSeeking = true;
                activity.mVideoView.seekTo((int) (thumbType == RangeSeekBar.ThumbType.MIN ? activity.leftProgress : activity.rightProgress));
                break;
            default:
                break;
        }
    }
}
