package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;

import java.util.List;

/**
 * The share sheet of the app's pages.
 */
public class ShareDialogHelper {

    /** The share sheet with the app's default scene listeners. */
    public static Dialog show(ZhiyueApplication application, Context context, LayoutInflater inflater,
                              List<ShareChannel> channels, CommunityItem shareData, int scene) {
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
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(showHint ? replyHint : null).create();
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        ShareAction shareAction = new ShareAction(context, application, shareData, scene, actionListener, dialogCallback,
                shareMode, weiboDesc);
        shareAction.bindGridView(gridView, channels, new ShareAction.CompleteListener() {
            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        });
        dialog.setView(gridView);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
