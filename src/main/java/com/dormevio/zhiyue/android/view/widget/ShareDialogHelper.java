/*
 * Builds an AlertDialog whose content is a four-column grid of share channels and whose optional
 * title is a hint text. The two shorter overloads only fill in defaults and pass through to the
 * last one, which creates the dialog, lets ShareAction fill and handle the grid, and shows the
 * dialog unless its Activity is finishing.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import java.util.List;

/**
 * The share sheet of the app's pages.
 */
public class ShareDialogHelper {

    /** The share sheet with the app's default scene listeners. */
    public static Dialog show(ZhiyueApplication application, Context context, LayoutInflater inflater,
                              List<ShareChannel> channels, CommunityItem shareData, int scene) {
        // Defaults: no action listener or dialog callback, share mode 1, no hint (empty text) and
        // no Weibo description.
        return show(application, context, inflater, channels, shareData, scene, null, null, 1, false, "", null);
    }

    /**
     * The share sheet: a grid of the share channels; a tap shares shareData through ShareAction and closes
     * the sheet. With showHint the replyHint is shown as the sheet's title.
     */
    public static Dialog show(ZhiyueApplication application, Context context, LayoutInflater inflater,
                              List<ShareChannel> channels, CommunityItem shareData, int scene,
                              ShareAction.ActionListener actionListener, ShareAction.DialogCallback dialogCallback,
                              int shareMode, boolean showHint, String replyHint, String weiboDesc) {
        // Passes a null link, so the hint from this overload is never clickable.
        return show(application, context, inflater, channels, shareData, scene, actionListener, dialogCallback,
                shareMode, showHint, replyHint, null, weiboDesc);
    }

    /**
     * As above; the hint may be styled text, and a tap on it opens hintLinkUrl (when not empty) in the app's
     * browser.
     */
    public static Dialog show(ZhiyueApplication application, final Context context, LayoutInflater inflater,
                              List<ShareChannel> channels, CommunityItem shareData, int scene,
                              ShareAction.ActionListener actionListener, ShareAction.DialogCallback dialogCallback,
                              int shareMode, boolean showHint, CharSequence replyHint, final String hintLinkUrl,
                              String weiboDesc) {
        // Created before its views so the click listeners below can capture it and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        if (showHint) {
            TextView hintView = new TextView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            hintView.setPadding(pad, pad, pad, pad / 2);
            hintView.setText(replyHint);
            // The hint opens its link only when one is given and the context is an Activity, as
            // LinkRouter.open takes an Activity; otherwise it is plain text. A tap closes the
            // sheet before opening the link.
            if (!TextUtils.isEmpty(hintLinkUrl) && context instanceof Activity) {
                hintView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        LinkRouter.open((Activity) context, LinkRouter.TYPE_URL, hintLinkUrl);
                    }
                });
            }
            dialog.setCustomTitle(hintView);
        }
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        ShareAction shareAction = new ShareAction(context, application, shareData, scene, actionListener, dialogCallback,
                shareMode, weiboDesc);
        // ShareAction fills the grid from the channel list and handles a tapped channel; its
        // completion callback is what closes the sheet.
        shareAction.bindGridView(gridView, channels, new ShareAction.CompleteListener() {
            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        });
        dialog.setView(gridView);
        // A finishing Activity skips show() but still gets its dialog returned, so callers cannot
        // assume it is on screen; a context that is not an Activity always shows it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
