package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;

/**
 * 我的收藏 of the service provider center: the service providers the signed-in user collected, as
 * the liked feed of the SP kind. The provider center belongs to the signed-in user, so providerId
 * (that user's provider) selects nothing more.
 */
public class ServiceCollectionsActivity extends MainFrameActivity {

    public static void start(Activity activity, String providerId) {
        CardHolder definition = new CardHolder();
        definition.setTitle(activity.getString(R.string.spcat_liked_title));
        definition.setFeedType(MainFeed.FeedType.MYLIKE_FEED);
        definition.setClipId(null);
        definition.setSub(ClipMeta.SubType.SP.ordinal());
        definition.setUserId(ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
        definition.setShowSearch(false);
        definition.setShowBack(true);
        definition.setMyLike(true);
        definition.setShowPost(false);
        Intent intent = new Intent(activity, ServiceCollectionsActivity.class);
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(definition));
        } catch (ApiFormatException e) {
            return;
        }
        activity.startActivity(intent);
    }
}
