/*
 * Opens the shared main-frame activity as a clip feed showing the product subtype. start fills a
 * CardHolder with the clip id, title and the search, back and post switches, and sends it as JSON
 * in the "MAIN_META" extra.
 */
package com.dormevio.zhiyue.android.view.activity.order.street;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;

/**
 * The street (街市): the products posted in a clip, as the clip's product feed. showPost lets the
 * street clip itself offer posting a product.
 */
public class StreetActivity extends MainFrameActivity {

    public static void start(Activity activity, String clipId, String clipName, boolean showPost) {
        CardHolder definition = new CardHolder();
        definition.setTitle(clipName);
        definition.setFeedType(MainFeed.FeedType.CLIP_FEED);
        definition.setClipId(clipId);
        // Stores the enum's ordinal, which depends on the order in which SubType declares its
        // constants.
        definition.setSub(ClipMeta.SubType.PRODUCT.ordinal());
        definition.setShowSearch(true);
        definition.setShowBack(true);
        definition.setShowPost(showPost);
        Intent intent = new Intent(activity, StreetActivity.class);
        // If the definition cannot be written as JSON, start returns without opening anything and
        // without telling the caller.
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(definition));
        } catch (ApiFormatException e) {
            return;
        }
        activity.startActivity(intent);
    }
}
