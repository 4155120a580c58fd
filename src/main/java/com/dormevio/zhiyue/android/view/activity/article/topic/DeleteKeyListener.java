/*
 * Stops the delete key from erasing the subject or the prefix text at the start of the post
 * editor. When the delete would cut into either, it consumes the key press and returns true. Every
 * other key or action passes through with false.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.KeyEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class DeleteKeyListener implements View.OnKeyListener {
    DeleteKeyListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of KEYCODE_DEL is checked, so the matching key-up and all other keys
        // get default handling.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (StringUtils.hasContent(activity.subject)) {
            int currentIndex = activity.contentEdit.getSelectionStart();
            String preContent = activity.contentEdit.getText().toString().substring(0, currentIndex);

            // The text before the cursor equals the subject only when the cursor sits right after
            // it, which is the one position where a delete would cut into the subject.
            if (StringUtils.equals(preContent, activity.subject)) {
                activity.contentEdit.setSelection(currentIndex);
                return true;
            }
        }

        if(StringUtils.hasContent(activity.prefixText)) {
            int currentIndex = activity.contentEdit.getSelectionStart();
            String preContent = activity.contentEdit.getText().toString();
            // Here the whole text is compared, so deleting is blocked only while nothing but the
            // prefix remains.
            if(StringUtils.equals(preContent, activity.prefixText)) {
                activity.contentEdit.setSelection(currentIndex);
                return true;
            }
        }
        return false;
    }
}
