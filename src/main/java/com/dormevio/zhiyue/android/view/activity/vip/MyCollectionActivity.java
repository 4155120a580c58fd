/*
 * Opens the signed-in user's collection as a main feed screen. launch builds a CardHolder and
 * sends it, serialized to JSON, as the MAIN_META extra.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;

/**
 * 我的收藏：当前用户收藏的帖子，以信息流显示（MYLIKE_FEED）
 */
public class MyCollectionActivity extends MainFrameActivity {

    public static void launch(Activity activity) {
        CardHolder definition = new CardHolder();
        definition.setTitle("我的收藏");
        // MYLIKE_FEED, together with setMyLike(true) and the current user's id, selects the feed.
        definition.setFeedType(MainFeed.FeedType.MYLIKE_FEED);
        definition.setClipId(null);
        definition.setSub(ClipMeta.SubType.NO_SUB.ordinal());
        // Uses the user id held by the model when launch is called.
        definition.setUserId(ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        definition.setShowSearch(false);
        definition.setShowBack(true);
        definition.setMyLike(true);
        definition.setShowPost(false);
        Intent intent = new Intent(activity, MyCollectionActivity.class);
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(definition));
        } catch (ApiFormatException e) {
            return;
        }
        activity.startActivity(intent);
    }
}
