package com.dormevio.zhiyue.android.view.activity.admin;

import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;

/**
 * Shows a post draft (extra "draft") as it will read: title and text. Other screens close it when
 * it is on top (instanceof checks).
 */
public class TougaoPreviewActivity extends FrameActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        TougaoDraft draft = (TougaoDraft) getIntent().getSerializableExtra("draft");
        TextView text = new TextView(this);
        if (draft != null) {
            text.setText(draft.getTitle() == null ? draft.getPostText() : draft.getTitle() + "\n\n" + draft.getPostText());
        }
        setContentView(text);
    }
}
