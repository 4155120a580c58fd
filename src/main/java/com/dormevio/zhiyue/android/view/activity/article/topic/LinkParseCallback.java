/*
 * Handles the finished link-resolution request. On success, the ItemLink's title, URL, image and
 * type fill the activity's linkPreview, and the ItemLink is stored on pendingDraft, which is
 * created if absent. On failure, the preview shows a failure title and the response's detail
 * message is shown as a notice.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

import java.io.IOException;

/**
 * 链接解析的Http回调，把结果显示到链接预览并写入草稿
 */
class LinkParseCallback extends com.okhttplib.callback.CallbackOk<ItemLink> {

    LinkParseCallback(SubjectPostActivity activity) {
        this.activity = activity;
    }

    public void onResponse(com.okhttplib.HttpInfo paramHttpRequestBuilder)
            throws IOException {
        super.onResponse(paramHttpRequestBuilder);
        ItemLink itemLink;
        if (paramHttpRequestBuilder != null && paramHttpRequestBuilder.isSuccessful()) {

            // 获得解析之后的数据
            if (paramHttpRequestBuilder.getData() != null && paramHttpRequestBuilder.getData() instanceof ItemLink) {
                itemLink = (ItemLink) paramHttpRequestBuilder.getData();

                if (itemLink != null) {
                    this.activity.linkPreview.setLinkInfo(itemLink.getLinkTitle(),
                            itemLink.getLinkUrl());
                    this.activity.linkPreview.setPic(itemLink.getLinkImg());
                    this.activity.linkPreview.setLinkType(itemLink.getLinkType());

                    // This shares the lazy creation used by AnonymousYesClickListener, so
                    // whichever runs first creates the draft and the other adds to it.
                    if (this.activity.pendingDraft == null)
                        // 创建草稿
                        this.activity.pendingDraft = new TougaoDraft();
                    this.activity.pendingDraft.setItemLink(itemLink);
                }
            }
        } else {
            this.activity.linkPreview.setLinkInfo("链接解析失败", null);
            // A null response still sets the failure title, but shows no notice because there is
            // no detail to read.
            if (paramHttpRequestBuilder != null)
                this.activity.notice(paramHttpRequestBuilder.getRetDetail());
        }
    }

    /**
     * Declares ItemLink as the result type, which matches the instanceof check in onResponse.
     */
    public Class<ItemLink> parserResultBean() {
        return ItemLink.class;
    }

    final SubjectPostActivity activity;
}
