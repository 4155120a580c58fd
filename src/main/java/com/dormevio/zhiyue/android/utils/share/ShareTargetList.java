/*
 * Builds the lists of share channels shown in share menus. Each channel is chosen by two tests:
 * whether the build's runtime parameters hold a key for that platform, and whether the model's
 * share options allow that channel type. The instance getters cache their result in fields, so a
 * list is built once per object and then returned as is. getShareTargets, getShareTargetsWithQr
 * and getSimpleShareTargets all fill the same shareTargets list, so whichever runs first on an
 * object decides what the others return. getAltShareTargets has its own cache, and the static
 * getTougaoShareTargets builds a new list on each call.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.content.Context;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareTargetList {


    /**
     * This cache is shared by three getters, and a non-empty list means it is already built. An
     * empty result is rebuilt on every call, because emptiness is the only cache test.
     */
    List<ShareChannel> shareTargets = new ArrayList<ShareChannel>();
    /**
     * This is a separate cache used only by getAltShareTargets.
     */
    List<ShareChannel> altShareTargets = new ArrayList<ShareChannel>();
    Context context;

    /**
     * It is read once at construction and used only in getShareTargetsWithQr. The static helpers
     * fetch the model themselves on each call.
     */
    private ZhiyueModel zhiyueModel;

    public ShareTargetList(Context context) {
        this.context = context;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    /**
     * Channels come in a fixed order: wx, wxpyq, qq, qzone, sinawb, copy, browser. Each is added
     * only if its tests pass. All use the same 40, 40, 8 arguments and a distinct last argument,
     * and a channel keeps that last argument across every getter.
     */
    public List<ShareChannel> getShareTargets() {
        if(shareTargets != null && shareTargets.size() > 0) {
            return  shareTargets;
        }
        // The wx key gates both wx and wxpyq, and each of them also needs its own share option.
        if (hasWxKey()) {
            if (isShareOptionEnabled("wx")) {
                ShareChannel wx =  new ShareChannel(context, R.drawable.ico_share_article_wx,
                        context.getString(R.string.text_share_to_wx_friend), 40, 40, 8, 0);
                shareTargets.add(wx);
            }
            if (isShareOptionEnabled("wxpyq")) {
                ShareChannel wxpy =  new ShareChannel(context, R.drawable.ico_share_article_wxpy,
                        context.getString( R.string.article_share_to_pengyou), 40, 40, 8, 1);
                shareTargets.add(wxpy);
            }
        }

        if (hasQqKey()) {
            if (isShareOptionEnabled("qq")) {
                ShareChannel qq = new ShareChannel(context, R.drawable.ico_share_article_qq,
                        context.getString(R.string.article_share_to_qq), 40, 40, 8, 2);
                shareTargets.add(qq);
            }
            if (isShareOptionEnabled("qzone")) {
                ShareChannel qz = new ShareChannel(context, R.drawable.ico_share_article_qz,
                        context.getString(R.string.article_share_to_qzone_text), 40, 40, 8, 3);
                shareTargets.add(qz);
            }
        }

        if (hasWbKey() && isShareOptionEnabled("sinawb")) {
            ShareChannel wb = new ShareChannel(context, R.drawable.ico_share_article_wb,
                    context.getString(R.string.article_share_to_weibo), 40, 40, 8, 4);
            shareTargets.add(wb);
        }


        // copy and browser depend on the share options alone, with no key check.
        if (isShareOptionEnabled("copy")) {
            ShareChannel clipboard = new ShareChannel(context, R.drawable.ico_share_article_clipboard,
                    context.getString(R.string.article_share_to_clipboard), 40, 40, 8, 7);
            shareTargets.add(clipboard);
        }

        if (isShareOptionEnabled("browser")) {
            ShareChannel browser = new ShareChannel(context, R.drawable.ico_share_article_browser,
                    context.getString(R.string.article_share_to_browser), 40, 40, 8, 8);
            shareTargets.add(browser);
        }


        return shareTargets;
    }

    /**
     * Gives the same channels and order as getShareTargets, with a QR entry first. The QR entry is
     * added without any key or option test, so a list built here is never empty.
     */
    public List<ShareChannel> getShareTargetsWithQr() {
        // If getShareTargets or getSimpleShareTargets filled the shared list first, that list
        // comes back here without the QR entry.
        if(shareTargets != null && shareTargets.size() > 0) {
            return  shareTargets;
        }
        zhiyueModel.getUser();
        ShareChannel qrShare = new ShareChannel(context, R.drawable.img_share_qr,
                context.getString(R.string.app_share_to_qr), 40, 40, 8, 6);
        shareTargets.add(qrShare);

        if (hasWxKey()) {
            if (isShareOptionEnabled("wx")) {
                ShareChannel wx =  new ShareChannel(context, R.drawable.ico_share_article_wx,
                        context.getString(R.string.text_share_to_wx_friend), 40, 40, 8, 0);
                shareTargets.add(wx);
            }
            if (isShareOptionEnabled("wxpyq")) {
                ShareChannel wxpy =  new ShareChannel(context, R.drawable.ico_share_article_wxpy,
                        context.getString( R.string.article_share_to_pengyou), 40, 40, 8, 1);
                shareTargets.add(wxpy);
            }
        }

        if (hasQqKey()) {
            if (isShareOptionEnabled("qq")) {
                ShareChannel qq = new ShareChannel(context, R.drawable.ico_share_article_qq,
                        context.getString(R.string.article_share_to_qq), 40, 40, 8, 2);
                shareTargets.add(qq);
            }
            if (isShareOptionEnabled("qzone")) {
                ShareChannel qz = new ShareChannel(context, R.drawable.ico_share_article_qz,
                        context.getString(R.string.article_share_to_qzone_text), 40, 40, 8, 3);
                shareTargets.add(qz);
            }
        }

        if (hasWbKey() && isShareOptionEnabled("sinawb")) {
            ShareChannel wb = new ShareChannel(context, R.drawable.ico_share_article_wb,
                    context.getString(R.string.article_share_to_weibo), 40, 40, 8, 4);
            shareTargets.add(wb);
        }


        if (isShareOptionEnabled("copy")) {
            ShareChannel clipboard = new ShareChannel(context, R.drawable.ico_share_article_clipboard,
                    context.getString(R.string.article_share_to_clipboard), 40, 40, 8, 7);
            shareTargets.add(clipboard);
        }

        if (isShareOptionEnabled("browser")) {
            ShareChannel browser = new ShareChannel(context, R.drawable.ico_share_article_browser,
                    context.getString(R.string.article_share_to_browser), 40, 40, 8, 8);
            shareTargets.add(browser);
        }

        return shareTargets;
    }

    /**
     * Differs from getShareTargets by leaving out qzone and by keeping its own cache, so calling
     * it does not change what the shared-list getters return.
     */
    public List<ShareChannel> getAltShareTargets() {

        if(altShareTargets != null && altShareTargets.size() > 0) {
            return  altShareTargets;
        }

        if (hasWxKey()) {
            if (isShareOptionEnabled("wx")) {
                ShareChannel wx =  new ShareChannel(context, R.drawable.ico_share_article_wx,
                        context.getString(R.string.text_share_to_wx_friend), 40, 40, 8, 0);
                altShareTargets.add(wx);
            }
            if (isShareOptionEnabled("wxpyq")) {
                ShareChannel wxpy =  new ShareChannel(context, R.drawable.ico_share_article_wxpy,
                        context.getString( R.string.article_share_to_pengyou), 40, 40, 8, 1);
                altShareTargets.add(wxpy);
            }
        }

        // Only qq is offered under the qq key here; qzone is never checked.
        if (hasQqKey() && isShareOptionEnabled("qq")) {
            ShareChannel qq = new ShareChannel(context, R.drawable.ico_share_article_qq,
                    context.getString(R.string.article_share_to_qq), 40, 40, 8, 2);
            altShareTargets.add(qq);
        }

        if (hasWbKey() && isShareOptionEnabled("sinawb")) {
            ShareChannel wb = new ShareChannel(context, R.drawable.ico_share_article_wb,
                    context.getString(R.string.article_share_to_weibo), 40, 40, 8, 4);
            altShareTargets.add(wb);
        }

        if (isShareOptionEnabled("copy")) {
            ShareChannel clipboard = new ShareChannel(context, R.drawable.ico_share_article_clipboard,
                    context.getString(R.string.article_share_to_clipboard), 40, 40, 8, 7);
            altShareTargets.add(clipboard);
        }
        if (isShareOptionEnabled("browser")) {
            ShareChannel browser = new ShareChannel(context, R.drawable.ico_share_article_browser,
                    context.getString(R.string.article_share_to_browser), 40, 40, 8, 8);
            altShareTargets.add(browser);
        }

        return altShareTargets;
    }

    /**
     * Static and uncached, it returns a new list on each call. The list holds only the five
     * key-gated channels, without copy or browser, built as TougaoShareTarget with size for the
     * first two numbers and 4 for the third. For example, size 48 gives 48, 48, 4.
     */
    public static List<ShareChannel> getTougaoShareTargets(Context context, int size) {
        List<ShareChannel> shareTargets = new ArrayList<ShareChannel>();

        if (hasWxKey()) {
            if (isShareOptionEnabled("wx")) {
                TougaoShareTarget wx =  new TougaoShareTarget(context, R.drawable.ico_share_tougao_wx,
                        context.getString(R.string.text_share_to_wx_friend), size, size, 4, 0);
                shareTargets.add(wx);
            }
            if (isShareOptionEnabled("wxpyq")) {
                TougaoShareTarget wxpy =  new TougaoShareTarget(context, R.drawable.ico_share_tougao_wxpy,
                        context.getString( R.string.article_share_to_pengyou), size, size, 4, 1);
                shareTargets.add(wxpy);
            }
        }

        if (hasQqKey()) {
            if (isShareOptionEnabled("qq")) {
                TougaoShareTarget qq = new TougaoShareTarget(context, R.drawable.ico_share_tougao_qq,
                        context.getString(R.string.article_share_to_qq), size, size, 4, 2);
                shareTargets.add(qq);
            }
            if (isShareOptionEnabled("qzone")) {
                TougaoShareTarget qz = new TougaoShareTarget(context, R.drawable.ico_share_tougao_qz,
                        context.getString(R.string.article_share_to_qzone_text), size, size, 4, 3);
                shareTargets.add(qz);
            }
        }

        if (hasWbKey() && isShareOptionEnabled("sinawb")) {
            TougaoShareTarget wb = new TougaoShareTarget(context, R.drawable.ico_share_tougao_wb,
                    context.getString(R.string.article_share_to_weibo), size, size, 4, 4);
            shareTargets.add(wb);
        }
        return shareTargets;
    }

    /**
     * Offers only wx and qq, gated by the platform keys alone. Share options are not consulted,
     * and the labels are fixed strings rather than string resources.
     */
    public List<ShareChannel> getSimpleShareTargets() {
        if (shareTargets != null && shareTargets.size() > 0) {
            return shareTargets;
        }

        if (hasWxKey()) {
            SimpleShareTarget wx = new SimpleShareTarget(context, R.drawable.ico_share_article_wx,
                    "分享给微信好友", 40, 40, 8, 0);
            shareTargets.add(wx);
        }

        if (hasQqKey()) {
            SimpleShareTarget qq = new SimpleShareTarget(context, R.drawable.ico_share_article_qq, "分享给QQ好友", 40, 40, 8, 2);
            shareTargets.add(qq);
        }

        return shareTargets;
    }


    /**
     * A key counts only if StringUtils.hasContent accepts the runtime value. Any exception, such
     * as a missing model, is logged and treated as no key.
     */
    private static boolean hasWxKey() {
        try {
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            // Only this check tests for a null build param. In hasQqKey and hasWbKey that case
            // throws inside the try, is logged, and ends as false.
            if (zhiyueModel.getBuildParam()!= null) {
                Map<String, String> runtime = zhiyueModel.getBuildParam().getRuntime();
                if (runtime != null) {
                    return StringUtils.hasContent(runtime.get("wxKey"));
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShareTargetList", "hasWxKey errror ", e);
        }
        return false;
    }

    private static boolean hasQqKey() {
        try {
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            Map<String, String> runtime = zhiyueModel.getBuildParam().getRuntime();
            if (runtime != null) {
                return StringUtils.hasContent(runtime.get("qqKey"));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShareTargetList", "hasQQKey errror ", e);
        }
        return false;
    }

    private static boolean hasWbKey() {
        try {
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            Map<String, String> runtime = zhiyueModel.getBuildParam().getRuntime();
            if (runtime != null) {
                return StringUtils.hasContent(runtime.get("wbKey"));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShareTargetList", "hasWBKey errror ", e);
        }
        return false;
    }


    /**
     * Null options allow every channel and an empty string allows none. A null parsed array also
     * allows every channel; otherwise shareType must match one entry. For example, with entries WX
     * and qq, "wx" gives true and "sinawb" gives false. A blank type, a missing model or any
     * exception gives false.
     */
    public static boolean isShareOptionEnabled(String shareType) {
        try {
            if (StringUtils.isBlank(shareType)) {
                return false;
            }
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            if (zhiyueModel == null) {
                return false;
            }
            if (zhiyueModel.getShareOptions() == null) {
                return true;// 未配置时不限制分享渠道
            }
            if ("".equals(zhiyueModel.getShareOptions())) {
                // 空字符串表示不允许任何分享渠道
                return false;
            }
            if (zhiyueModel.getShareOptionsArray() == null) {
                return true;// 未配置时不限制分享渠道
            }
            for (String type : zhiyueModel.getShareOptionsArray()) {
                // Both sides are lower-cased, so entries may be written in any case. A null entry
                // throws, and the catch turns that into false even if a later entry would match.
                if (shareType.toLowerCase().equals(type.toLowerCase())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShareTargetList", "hasInShareOptions error ", e);
        }
        return false;
    }

}
