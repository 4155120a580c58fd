/*
 * Receives the HTTP reply for a link typed into the link bar. parserResultBean names ItemLink as
 * the type the reply's data is expected to have, and onResponse checks the data before using it.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The server's reading of a link: the link bar shows its title, picture and type, and the draft
 * carries it. A failure leaves the bar saying so.
 */
class LinkResolveCallback extends CallbackOk<ItemLink> {
    final PostArticleActivity activity;

    LinkResolveCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // The data is used only when the request succeeded and its data really is an ItemLink.
        // Otherwise the bar shows the failure text with no URL.
        if (info != null && info.isSuccessful() && info.getData() instanceof ItemLink) {
            ItemLink link = (ItemLink) info.getData();
            activity.linkBar.setLinkInfo(link.getLinkTitle(), link.getLinkUrl());
            activity.linkBar.setPic(link.getLinkImg());
            activity.linkBar.setLinkType(link.getLinkType());
            if (activity.draft == null) {
                activity.draft = new TougaoDraft();
            }
            activity.draft.setItemLink(link);
        } else {
            activity.linkBar.setLinkInfo("链接解析失败", null);
            // A null info gives no server detail, so only the bar changes.
            if (info != null) {
                activity.notice(info.getRetDetail());
            }
        }
    }

    @Override
    public Class<ItemLink> parserResultBean() {
        return ItemLink.class;
    }
}
