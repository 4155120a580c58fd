/*
 * Opens a main-frame screen that lists the current user's product posts as a user feed. start
 * fills a CardHolder with the title, the feed type, the product sub type and the user id read from
 * the application model, turns it into JSON and puts it in the intent under MAIN_META.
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
 * 我的二手：the goods the current user put up, as the user's product feed.
 */
public class MySecondHandActivity extends MainFrameActivity {

    public static void start(Activity activity) {
        CardHolder definition = new CardHolder();
        definition.setTitle("我的二手");
        definition.setFeedType(MainFeed.FeedType.USER_FEED);
        definition.setClipId(null);
        // The sub type travels as the enum's ordinal, so reordering ClipMeta.SubType changes which
        // feed opens.
        definition.setSub(ClipMeta.SubType.PRODUCT.ordinal());
        definition.setUserId(ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        definition.setShowSearch(false);
        definition.setShowBack(true);
        definition.setShowPost(false);
        Intent intent = new Intent(activity, MySecondHandActivity.class);
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(definition));
        } catch (ApiFormatException e) {
            // If the definition cannot be turned into JSON, no screen opens and the user sees
            // nothing.
            return;
        }
        activity.startActivity(intent);
    }
}
