/*
 * Opens the main feed frame configured as a clip feed of the SP sub-type with no clip id. start
 * builds the CardHolder definition, serializes it to JSON in the "MAIN_META" extra and launches
 * this subclass of MainFrameActivity, which adds nothing else.
 */
package com.dormevio.zhiyue.android.view.activity.sp;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;

/**
 * The service providers of the app by category, as a feed of the SP kind under the given title.
 */
public class SpCatsActivity extends MainFrameActivity {

    public static void start(Activity activity, String title) {
        CardHolder definition = new CardHolder();
        definition.setTitle(title);
        definition.setFeedType(MainFeed.FeedType.CLIP_FEED);
        definition.setClipId(null);
        // The sub-type travels as the enum's ordinal, so it depends on the order of
        // ClipMeta.SubType.
        definition.setSub(ClipMeta.SubType.SP.ordinal());
        definition.setShowSearch(false);
        definition.setShowBack(true);
        definition.setShowPost(false);
        Intent intent = new Intent(activity, SpCatsActivity.class);
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(definition));
        } catch (ApiFormatException e) {
            // If serialization fails nothing is started and the caller is not told.
            return;
        }
        activity.startActivity(intent);
    }
}
