/*
 * Handles the "helperWeekList" JS API call, which takes no parameters. It opens the mutual-help
 * ranking screen with the weekly ranking type for the app's mutual clip, and differs from
 * HelperTotalListAction only in its name and ranking type.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualRankingActivity;

public class HelperWeekListAction extends JsApi {

    /**
     * Never assigned, so it stays 0 and no parameters are expected.
     */
    static int paramCount;
    Activity activity;

    public HelperWeekListAction(Activity context) {
        super("helperWeekList", paramCount);
        this.activity = context;
    }

    @Override
    public void doJsApi() {
        ClipMeta mutualClip = ZhiyueApplication.getInstance().getZhiyueModel()
                .getAppClips().getMutualClip();
        // A missing mutual clip yields an empty id rather than a call on null.
        MutualRankingActivity
                .startWithRankingType(
                        activity,
                        mutualClip == null ? "" : mutualClip
                                .getId(),
                        MutualRankingActivity.rankingTypeWeek);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
