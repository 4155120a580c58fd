/*
 * On failure it shows a notice and stops. Otherwise it enters link mode if needed, and shows the
 * link bar with the original clipboard URL beside the parsed title, URL, picture and type. The
 * link is then stored in the draft before the reprint is logged.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;

/**
 * The link copied to the clipboard, read by the server: the screen switches to a link post that
 * carries it, and the reprint is logged.
 */
class LinkInfoCallback implements LinkInfoLoader.LinkInfoCallback {
    final PostArticleActivity activity;

    LinkInfoCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onLinkInfoLoaded(Exception e, ItemLink link) {
        if (e != null || link == null) {
            activity.notice("链接解析失败");
            return;
        }
        // Checked first, so a link mode that is already active is not entered twice.
        if (!activity.isLinkMode) {
            activity.enterLinkMode();
        }
        activity.linkBarContainer.setVisibility(View.VISIBLE);
        activity.linkBar.setOriginalUrl(activity.clipboardUrl);
        activity.linkBar.setLinkInfo(link.getLinkTitle(), link.getLinkUrl());
        activity.linkBar.setPic(link.getLinkImg());
        activity.linkBar.setLinkType(link.getLinkType());
        // A draft is created on demand, so the link has somewhere to go when none was loaded.
        if (activity.draft == null) {
            activity.draft = new TougaoDraft();
        }
        activity.draft.setItemLink(link);
        activity.logReprintEvent();
    }
}
