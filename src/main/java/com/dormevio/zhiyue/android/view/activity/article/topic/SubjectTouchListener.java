/*
 * Handles taps in the post editor on release. A tap on the drawn subject text opens subject search
 * when the post is modifiable. A cursor landing inside a topic is moved to the end of the text. It
 * always returns false, so the touch still reaches the editor's own handling.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class SubjectTouchListener implements View.OnTouchListener {
    SubjectTouchListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.subject != null) {
                Paint paint = activity.contentEdit.getPaint();
                Rect bounds = new Rect();
                paint.getTextBounds(activity.subject, 0, activity.subject.length(), bounds);

                int width = bounds.width();// 文字宽
                int height = bounds.height();// 文字高

                // The touch y is shifted by the top padding and a fixed 15 pixels so that 0 lines
                // up with the top of the first text row.
                int y = (int) event.getY() - activity.editPaddingTop - 15; // y值是有偏移值的，需要减掉
                int x = (int) event.getX();
                int lineWidths = activity.contentEdit.getWidth()
                        - activity.contentEdit.getPaddingLeft() - activity.contentEdit.getPaddingRight();
                // This is ceiling division. For a subject 500 pixels wide on 400-pixel lines, 500
                // % 400 is nonzero, so rows = 1 + 1 = 2. An empty subject gives 0 rows, which is
                // raised to 1.
                int rows = width % lineWidths != 0 ? (width / lineWidths) + 1 : width / lineWidths;
                if (rows == 0) {
                    rows++;
                }

                // Taps below the subject's last row are ignored. The row number is y / height, and
                // row 0 is counted as row 1.
                if (y <= (height * rows)) {
                    int touch = y / height;
                    if (touch == 0) {
                        touch = 1;
                    }
                    // On the last row, only the part covered by text counts. In the 500-on-400
                    // example, x must be at most 500 - 400 = 100. Earlier rows are always full.
                    if (touch == rows) {
                        if (rows == 1) {
                            if (x <= width) {
                                if (activity.modifiable)
                                    SubjectSearchActivity.start(activity.getActivity(), activity.clipId, 1);
                            }
                        } else {
                            if (x <= width - (rows - 1) * lineWidths) {
                                if (activity.modifiable)
                                    SubjectSearchActivity.start(activity.getActivity(), activity.clipId, 1);
                            }
                        }
                    } else {
                        if (activity.modifiable)
                            SubjectSearchActivity.start(activity.getActivity(), activity.clipId, 1);
                    }
                }
            }
            // For each topic found at or after tempLength, a cursor anywhere from its first
            // character to just past its end is moved to the end of the text, so it is never
            // placed inside a topic.
            int index = activity.contentEdit.getSelectionStart();
            int tempLength = 0;
            int len = activity.topics.size();
            for (int i = 0; i < len; i++) {
                String temp = activity.topics.get(i);
                int start = activity.contentEdit.getText().toString().indexOf(temp, tempLength);
                if (start != -1 && index >= start && index <= start + temp.length()) {
                    activity.contentEdit.setSelection(activity.contentEdit.getText().length());
                }
                tempLength = activity.contentEdit.getText().length();
            }
        }

        return false;
    }
}
