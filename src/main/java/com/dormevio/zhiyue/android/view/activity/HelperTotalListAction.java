/*
 * Handles the "helperTotalList" JS API call, which takes no parameters. It opens the mutual-help
 * ranking screen with the all-time ranking type for the app's mutual clip.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualRankingActivity;

public class HelperTotalListAction extends JsApi {

    /**
     * Never assigned, so it stays 0 and the action registers with zero parameters.
     */
    static int paramCount;
    Activity activity;

    public HelperTotalListAction(Activity context) {
        super("helperTotalList", paramCount);
        this.activity = context;
    }

    @Override
    public void doJsApi() {
        ClipMeta mutualClip = ZhiyueApplication.getInstance().getZhiyueModel()
                .getAppClips().getMutualClip();
        // If the app has no mutual clip, an empty id is passed instead of calling getId on null.
        MutualRankingActivity.startWithRankingType(activity,
                mutualClip == null ? "" : mutualClip.getId(),
                MutualRankingActivity.rankingTypeAll);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
