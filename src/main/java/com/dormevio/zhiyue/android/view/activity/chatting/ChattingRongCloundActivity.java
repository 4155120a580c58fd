package com.dormevio.zhiyue.android.view.activity.chatting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dormevio.zhiyue.android.utils.im.CuttConversationFragment;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;

/**
 * The chat screen: one conversation (its uri comes from ChattingLauncher) in a
 * CuttConversationFragment.
 */
public class ChattingRongCloundActivity extends ZhiyueSlideActivity {

    FrameLayout container;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        initSlidingMenu();
        if (getIntent().getData() != null) {
            String title = getIntent().getData().getQueryParameter("title");
            if (title != null) {
                setTitle(title);
            }
        }
        showConversation();
    }

    void showConversation() {
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), new CuttConversationFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Called by the page of a public account when its menu changed: the conversation is shown
     * again with the new menu.
     */
    public void reloadMpMenu() {
        showConversation();
    }

    /**
     * Called by the page shown in the chat to close it.
     */
    public void removePage() {
        finish();
    }
}
