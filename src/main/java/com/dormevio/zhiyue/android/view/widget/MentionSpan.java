package com.dormevio.zhiyue.android.view.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

/**
 * An @mention in a text: blue, not underlined; a tap opens the mentioned user's home page. In a MentionTextView
 * the tap is marked consumed, so that the text view's own click does not run as well.
 */
public class MentionSpan extends ClickableSpan {
    final TextView textView;
    final String userId;

    public MentionSpan(TextView textView, String userId) {
        this.textView = textView;
        this.userId = userId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#1283FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        if (textView instanceof MentionTextView) {
            ((MentionTextView) textView).clickConsumed = true;
        }
        ExpertNavigator.openHomePage(view.getContext(), userId, false, null);
    }
}
