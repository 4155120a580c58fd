/*
 * A plain TextView whose only extra behaviour is updateConfigInfo, which shows the given user's
 * nickname and clears the text when the user is null.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;

/**
 * Shows which user's merged stream the anchor is configuring.
 */
public class MergeLayoutConfigView extends TextView {

    public MergeLayoutConfigView(Context context) {
        super(context);
    }

    public MergeLayoutConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateConfigInfo(EnterRoomModel.LiveUserInfo user) {
        // A null user clears the text rather than keeping the previous nickname.
        setText(user == null ? null : user.nickname);
    }
}
