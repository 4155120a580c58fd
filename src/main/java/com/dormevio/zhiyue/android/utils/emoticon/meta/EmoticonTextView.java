package com.dormevio.zhiyue.android.utils.emoticon.meta;

import android.content.Context;
import android.util.AttributeSet;

import com.dormevio.zhiyue.android.view.widget.MentionTextView;

/**
 * Text of a comment or post: emoticons are plain emoji text, and @mentions are links (MentionTextView).
 */
public class EmoticonTextView extends MentionTextView {

    public EmoticonTextView(Context context) {
        super(context);
    }

    public EmoticonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
