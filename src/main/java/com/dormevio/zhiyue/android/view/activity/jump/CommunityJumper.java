/*
 * Builds the launch intent for the community screen from a title, flags, user id and a
 * contribution filter, and reads each value back. gotoSystemMsg is not stored in the intent
 * itself: a Boolean goes into ZhiyueBundle and only its handle is put there. saveState and
 * restoreState keep the screen's CommunityParams as JSON in the saved Bundle. When no saved state
 * can be read, the params are rebuilt from the launch intent.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.model.ZhiyueBundle;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.community.CommunityActivity;
import com.dormevio.zhiyue.android.view.activity.community.CommunityActivity.CommunityParams;

public class CommunityJumper {
    public static void startCommunity(Context context, String title, boolean isRemote, boolean needPost, boolean forbid_filter,
                                      String userId, ContribFilter filterType, boolean gotoSystemMsg) {
        Intent actIntentMain = buildCommunityIntent(context, title, isRemote, needPost, forbid_filter, userId, filterType, gotoSystemMsg);
        context.startActivity(actIntentMain);
    }

    static private Intent buildCommunityIntent(Context context, String title, boolean isRemote,
            boolean needPost, boolean forbid_filter, String userId, ContribFilter filterType, boolean gotoSystemMsg) {
        Intent intent = new Intent(context, CommunityActivity.class);
        // Title and userId are put only when non-empty, so getTitle and getUserId return null
        // otherwise.
        if (StringUtils.hasContent(title))
            intent.putExtra("TITLE", title);
        intent.putExtra("isRemote", isRemote);

        intent.putExtra("forbid_filter", forbid_filter);
        intent.putExtra("needPost", needPost);
        if (StringUtils.hasContent(userId))
            intent.putExtra("userId", userId);
        // filterType must be non-null. It is stored as its ordinal, so reordering ContribFilter
        // changes what existing intents mean.
        intent.putExtra("contribType", filterType.ordinal());
        // The flag is stored only when true. An absent extra reads back as -1, and
        // getGotoSystemMsg turns that into false.
        if (gotoSystemMsg) {
            long bundleId = ZhiyueBundle.getInstance().put(new Boolean(gotoSystemMsg));
            intent.putExtra("gotoSystemMsg", bundleId);
        }

        return intent;
    }

    public static boolean getGotoSystemMsg(Intent intent) {
        long l = intent.getLongExtra("gotoSystemMsg", -1);
        if (l == -1)
            return false;

        // The handle must resolve to a Boolean. Any other object, or none, gives false.
        Object o = ZhiyueBundle.getInstance().peek(l);
        if (o != null && o instanceof Boolean)
            return (Boolean) o;
        return false;
    }

    public static ContribFilter getContribType(Intent intent) {
        // A missing extra gives 0, the first constant. An index equal to or above the number of
        // constants falls back to ALL.
        int contribType = intent.getIntExtra("contribType", 0);
        if (contribType < ContribFilter.values().length)
            return ContribFilter.values()[contribType];
        else
            return ContribFilter.ALL;
    }

    public static String getUserId(Intent intent) {
        return intent.getStringExtra("userId");
    }

    public static String getTitle(Intent intent) {
        return intent.getStringExtra("TITLE");
    }
    public static boolean getNeedPost(Intent intent) {
        // Defaults to true, so posting is allowed unless the intent says otherwise.
        return intent.getBooleanExtra("needPost", true);
    }
    public static boolean getIsRemote(Intent intent) {
        return intent.getBooleanExtra("isRemote", false);
    }
    public static boolean getForbidFilter(Intent intent) {
        return intent.getBooleanExtra("forbid_filter", false);
    }
    /**
     * Nothing is saved for null params. A serialization error is swallowed and leaves no META
     * entry, so restoreState falls back to the intent. gotoSystemMsg is always saved as false.
     */
    public static void saveState(CommunityParams communityBvo, Bundle states) {
        if (communityBvo != null) {
            String meta = null;
            try {
                meta = JsonWriter.toJson(new CommunityParams(communityBvo.title, communityBvo.needPost, communityBvo.isRemote, communityBvo.forbidFilter, communityBvo.userId, communityBvo.contribFilter, false));
                states.putString("META", meta);
            } catch (ApiFormatException e) {
            }
        }
    }

    /**
     * Saved META is preferred. A parse error is printed and falls through to the intent, where
     * gotoSystemMsg still comes from the bundled value.
     */
    public static CommunityParams restoreState(Activity activity, Bundle state) {
        if (state != null) {
            String meta = state.getString("META");
            if (meta != null) {
                try {
                    CommunityParams r = JsonParser.parseObject(JsonMapperHolder.getMapper(), meta, CommunityParams.class);
                    return r;
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        }

        return new CommunityParams(getTitle(activity.getIntent()),getNeedPost(activity.getIntent()),getIsRemote(activity.getIntent()),
                getForbidFilter(activity.getIntent()),getUserId(activity.getIntent()),getContribType(activity.getIntent()), getGotoSystemMsg(activity.getIntent()));
    }
}
