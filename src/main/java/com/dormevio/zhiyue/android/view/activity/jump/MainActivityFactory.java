/*
 * Chooses and launches the home screen activity, and carries its CardHolder description between
 * screens as JSON under "MAIN_META". createMainMeta builds that CardHolder from the app's clip
 * list and settings, then attaches the push, share URL and draft. startByNavType picks the target
 * activity from the app type, navigation type and cube type. saveMainMeta and restoreMainMeta
 * store and recover the same JSON, so a recreated activity gets its meta back, or has it rebuilt
 * from the model when nothing can be read. JSON write failures are swallowed, which leaves the
 * extra absent.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.DebugLogger;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;
import com.dormevio.zhiyue.android.view.activity.square.AppSquareActivity;
import com.dormevio.zhiyue.android.view.navigation.GridMenuActivity;
import com.dormevio.zhiyue.android.view.navigation.SplitMenuWithHeadLineActivity;
import com.dormevio.zhiyue.android.view.navigation.VerticalMenuActivity;

/**
 * 首页Intent工具
 */
public class MainActivityFactory {

    /**
     * 启动首页
     */
    public static void startMainFrame(Context context, CardHolder mainMeta) {
        context.startActivity(buildFrameIntent(context, mainMeta, true));
    }

    /**
     * 启动首页
     */
    public static void startMainFrameNoAnim(Context context, CardHolder mainMeta) {
        context.startActivity(buildFrameIntent(context, mainMeta, false));
    }

    /**
     * 启动首页
     */
    public static void startMainFrameWithFlag(Context context, CardHolder mainMeta, boolean frameFlag) {
        // The frame flag is written into mainMeta itself before serialization, so the caller's
        // object is changed too.
        context.startActivity(buildMainFrameIntent(context, mainMeta, false, frameFlag));
    }

    /**
     * Returns the first clip whose column type is neither 49 nor 7, or null if every clip is
     * skipped. For column types [7, 49, 3], the third clip is returned.
     */
    private static ClipMeta findFirstVisibleClip(ClipMetaList clips) {
        for (int i = 0; i < clips.size(); i++) {
            final ClipMeta clip = clips.get(i);
            int cType = clip.getColumnType();
            if (cType == 49 || cType == 7)
                continue;
            return clip;
        }
        return null;
    }

    /**
     * There are three cases. With no clips, the holder uses "1001" and the default card type. When
     * every clip is skipped, it uses "1001" with card type 1. Otherwise it is built from the first
     * visible clip.
     */
    private static CardHolder createMainMeta(ZhiyueApplication zhiyueApplication, PushVO push, String shareURL, String draft) {
        CardHolder mainMeta;
        final ClipMetaList clips = zhiyueApplication.getZhiyueModel().getAppClips();
        if (clips != null && clips.size() != 0) {
            ClipMeta clip = findFirstVisibleClip(clips);
            if (clip == null)
                mainMeta = new CardHolder("1001", zhiyueApplication.getMainTitle(), zhiyueApplication.getFeedType(), 1, true, false, null, null);
            else {
                int columnType = clip.getColumnType();
                int appType = zhiyueApplication.getAppConfig().getAppType();
                // Because && binds tighter than ||, this branch runs when the column type is not 0
                // and the app is not one of types 0 or 2 with nav type 2. For example, app type 2
                // with nav type 2 always takes the else branch, and so does column type 0.
                if ((appType != 0 && appType != 2 || zhiyueApplication.getNavType() != 2)
                        && columnType != 0) {
                    mainMeta = new CardHolder("1001", zhiyueApplication.getMainTitle(), zhiyueApplication.getFeedType(), 1, true, false, clip.getTags(), clip.getParams());
                    mainMeta.setSub(clip.getSub());
                    mainMeta.setLbs(clip.isLbs());
                } else {
                    MainFeed.FeedType feedType = zhiyueApplication.getFeedType();
                    int clipType;
                    // A clip id other than "1001" switches the feed to CLIP_FEED, with a card type
                    // taken from the clip template; "1001" keeps the app's feed type and uses card
                    // type 1.
                    if (!"1001".equalsIgnoreCase(clip.getId())) {
                        feedType = MainFeed.FeedType.CLIP_FEED;
                        clipType = CardLink.getType(clip.getTemplate(), zhiyueApplication.getDefaultCardType());
                    } else {
                        clipType = 1;
                    }
                    mainMeta = new CardHolder(clip.getId(), clip.getName(), feedType, clipType, true, false, clip.getTags(), clip.getParams());
                    mainMeta.setSub(clip.getSub());
                    mainMeta.setLbs(clip.isLbs());
                    mainMeta.setTag(clip.getFirstTag());
                }
            }
        } else {
            mainMeta = new CardHolder("1001", zhiyueApplication.getMainTitle(), zhiyueApplication.getFeedType(), zhiyueApplication.getDefaultCardType(), true, false, null, null);
        }

        // Draft, push and share URL are set on every path; restoreMainMeta passes null for all
        // three.
        mainMeta.setDraft(draft);
        // 设置push
        mainMeta.setPush(push);
        // 设置share info
        mainMeta.setShareUrl(shareURL);
        return mainMeta;
    }

    /**
     * 从入口启动
     */
    public static void startFromPush(Context context, ZhiyueApplication zhiyueApplication, PushVO push, String shareURL, String draftId, Uri uri) {
        final CardHolder mainMeta = createMainMeta(zhiyueApplication, push, shareURL, draftId);
        if (mainMeta != null)
            startByNavType(context, zhiyueApplication, mainMeta, uri);
        else
            ToastUtils.showToast(context, "缺少栏目数据，无法启动");
    }

    /**
     * 根据app类型，启动首页场景
     */
    public static void startByNavType(Context context, ZhiyueApplication zhiyueApplication, CardHolder mainMeta, Uri uri) {

        // The trace includes the push aid only when a push is present, which avoids dereferencing
        // a null push.
        if (mainMeta != null && mainMeta.getPush() != null) {
            DebugLogger.trace("6、MainActivityFactory appType " + zhiyueApplication.getAppConfig().getAppType() + " naviType "
                    + zhiyueApplication.getNavType() + "meta push " + mainMeta.getPush().getAid());
        } else {
            DebugLogger.trace("7、MainActivityFactory appType " + zhiyueApplication.getAppConfig().getAppType() + " naviType "
                    + zhiyueApplication.getNavType());
        }

        // App type 4 opens AppSquareActivity without any meta. Types 0 and 2 dispatch on the nav
        // type. Type 1, and any other value, starts nothing here.
        switch (zhiyueApplication.getAppConfig().getAppType()) {
            case 4:
                Logger.debug("MainActivityFactory", "supperStart  APP_TYPE_PORTAL ");
                context.startActivity(new Intent(context, AppSquareActivity.class));
                break;

            case 0:
            case 2:
                Logger.debug("MainActivityFactory", "supperStart  APP_TYPE_VIP  会员版");
                // Nav type 2 opens FixNavActivity with the uri, 1 opens a cube menu chosen by cube
                // type, and 0 marks menu mode before opening MainFrameActivity; any other nav type
                // starts nothing.
                switch (zhiyueApplication.getNavType()) {
                    case 2:
                        Logger.debug("MainActivityFactory", "supperStart  NAV_TYPE_FIX");
                        context.startActivity(buildFixNavIntent(context, mainMeta, uri));
                        break;
                    case 1:
                        Logger.debug("MainActivityFactory", "supperStart  NAV_TYPE_CUBE");
                        context.startActivity(buildNavIntent(context, mainMeta, zhiyueApplication.getCubeType()));
                        break;
                    case 0:
                        Logger.debug("MainActivityFactory", "supperStart  NAV_TYPE_MENU");
                        /*
                         * 设置为栏目menu模式，方便后面通过判断menu模式进行跳转的模块作为区分.
						 */
                        mainMeta.setMenuMode(true);
                        startMainFrame(context, mainMeta);
                        break;
                }
                break;
            case 1:
                Logger.debug("MainActivityFactory", "supperStart  APP_TYPE_COMMUNITY  社区版");
                break;

        }
    }

    /**
     * 保存首页入口信息
     */
    public static void saveMainMeta(CardHolder mainMeta, Bundle bundle) {
        // A null meta leaves the bundle untouched, and a serialization failure is ignored, so
        // restoreMainMeta then rebuilds the meta from the model.
        if (mainMeta != null) {
            try {
                bundle.putString("MAIN_META", JsonWriter.toJson(mainMeta));
            } catch (ApiFormatException e) {
            }
        }
    }

    /**
     * 从启动内容、缓存中恢复首页信息
     */
    public static CardHolder restoreMainMeta(Activity activity, Bundle bundle, ZhiyueApplication zhiyueApplication) {
        final String metaStr;
        // Saved state takes precedence: when a bundle exists, the launch intent is not consulted
        // at all, even if the bundle lacks the key.
        if (bundle != null)
            metaStr = bundle.getString("MAIN_META");
        else
            metaStr = activity.getIntent().getStringExtra("MAIN_META");
        CardHolder mainMeta = null;
        if (metaStr != null) {
            try {
                mainMeta = JsonParser.parseObject(JsonMapperHolder.getMapper(), metaStr, CardHolder.class);
            } catch (ApiException e) {
                e.printStackTrace();
                mainMeta = null;
            }
        }

        // The fallback rebuilds from the current clips with no push, share URL or draft.
        if (mainMeta == null) {
            mainMeta = createMainMeta(zhiyueApplication, null, null, null);
        }

        return mainMeta;
    }

    private static Intent buildFixNavIntent(Context context,
                                            CardHolder mainMeta, Uri uri) {
        Intent intent = buildIntent(FixNavActivity.class, context, mainMeta,
                true);
        // The uri is attached under "SPLASH_INTENT_DATA" only when one is given.
        if (intent != null && uri != null) {
            intent.putExtra("SPLASH_INTENT_DATA", uri);
        }
        return intent;
    }

    private static Intent buildNavIntent(Context context, CardHolder mainMeta,
                                         int cubeType) {
        // Cube type 0 maps to the grid menu, 1 to the vertical menu and 2 to the split menu with
        // headline; any other value returns null.
        switch (cubeType) {
            case 0:
                return buildIntent(GridMenuActivity.class, context, mainMeta,
                        true);

            case 1:
                return buildIntent(VerticalMenuActivity.class, context,
                        mainMeta, true);

            case 2:
                return buildIntent(SplitMenuWithHeadLineActivity.class, context,
                        mainMeta, true);
            default:
                return null;
        }
    }

    /**
     * The animated flag is not read here. If serialization fails, the intent carries no
     * "MAIN_META" extra.
     */
    private static Intent buildIntent(Class clazz, Context context,
                                      CardHolder mainMeta, boolean animated) {
        Intent intent = new Intent(context, clazz);
        try {
            intent.putExtra("MAIN_META", JsonWriter.toJson(mainMeta));
        } catch (ApiFormatException e) {
        }
        return intent;
    }

    private static Intent buildFrameIntent(Context context, CardHolder mainMeta,
                                           boolean animated) {
        return buildIntent(MainFrameActivity.class, context, mainMeta, animated);
    }

    private static Intent buildMainFrameIntent(Context context,
                                               CardHolder mainMeta, boolean animated, boolean frameFlag) {
        return buildIntentWithFrameFlag(MainFrameActivity.class, context,
                mainMeta, animated, frameFlag);
    }

    private static Intent buildIntentWithFrameFlag(Class clazz, Context context,
                                                   CardHolder mainMeta, boolean animated, boolean frameFlag) {
        Intent intent = new Intent(context, clazz);
        try {
            // setFrameFlag runs before serialization so the flag is included in the JSON.
            mainMeta.setFrameFlag(frameFlag);
            intent.putExtra("MAIN_META", JsonWriter.toJson(mainMeta));
        } catch (ApiFormatException e) {
        }
        return intent;
    }

}
