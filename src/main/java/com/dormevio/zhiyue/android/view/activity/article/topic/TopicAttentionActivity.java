/*
 * Hosts one AttentionTopicFragment, built for the current user id, inside a FrameLayout made in
 * code. The container's view id is generated on first creation and saved with the instance state.
 * After recreation the container gets the same id back, so the fragment manager can reattach its
 * restored fragment there. The fragment is added only when there is no saved state, so a restore
 * does not add a second copy.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.attention.AttentionTopicFragment;

/**
 * The topics the signed-in user follows, in one page.
 */
public class TopicAttentionActivity extends FrameActivityBase {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TopicAttentionActivity.class));
    }

    FrameLayout container;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        container = new FrameLayout(this);
        // On a restore, the id saved under "container_id" is reused; otherwise View.NO_ID leads to
        // a freshly generated id below.
        int containerId = savedInstanceState != null
                ? savedInstanceState.getInt("container_id", View.NO_ID) : View.NO_ID;
        container.setId(containerId != View.NO_ID ? containerId : View.generateViewId());
        setContentView(container);
        initSlidingMenu();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), AttentionTopicFragment.newInstance(
                            ZhiyueApplication.getInstance().getZhiyueModel().getUserId()))
                    .commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check covers a save that happens before onCreateContent has assigned the
        // container.
        if (container != null) {
            outState.putInt("container_id", container.getId());
        }
    }
}
