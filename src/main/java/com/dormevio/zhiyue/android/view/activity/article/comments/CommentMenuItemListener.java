/*
 * Acts on the option picked from a comment's menu dialog by switching on the option id stored in
 * the tapped view's tag. Reply repeats CommentReplyClickListener and like repeats
 * AgreeClickListener. Copy puts the comment text on the clipboard, report opens the inform screen,
 * and delete sends a request whose result goes to CommentDeleteCallback. The like branch writes
 * into the same shared adapter event beans as AgreeClickListener, in the same order of cleanData,
 * fill, then log.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.ClipSourceInfo;
import com.dormevio.zhiyue.android.device.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.task.DeleteCommentRequest;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.OrderTasks;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class CommentMenuItemListener implements OptionDialogHelper.NameClickCallback {
    /**
     * outer.outer is the row's view holder and outer.outer.outer is the adapter. outer.comment is
     * the comment the menu was opened for.
     */
    final CommentMenuClickListener outer;

    CommentMenuItemListener(CommentMenuClickListener commentMenuClickListener) {
        this.outer = commentMenuClickListener;
    }

    // The view tag holds the id of the selected option item
    @Override
    public void onActionSelected(View v) {
        // Each comparison below unboxes tag, so every option view must carry an Integer tag.
        Integer tag = (Integer) v.getTag();
        // Reply follows the same steps as CommentReplyClickListener: it replaces any earlier
        // ClipSourceInfo sticky event, then calls onReplyClicked, and only when a reply listener is set.
        if (tag == 0) {
            if (this.outer.outer.outer.replyListener != null) {
                EventBus.getDefault().removeStickyEvent(ClipSourceInfo.class);
                EventBus.getDefault().postSticky(new ClipSourceInfo(66, "", "", "", ""));
                this.outer.outer.outer.replyListener.onReplyClicked(this.outer.comment.getId(), this.outer.comment.getUserName());
            }
        } else if (tag == 2) {
            // cancel follows AgreeClickListener's usecancel: it is 1 when the icon is already
            // selected and 0 otherwise. The row's like button is disabled before the request is
            // sent.
            int cancel = 0;
            this.outer.outer.likeButton.setEnabled(false);
            this.outer.outer.likeButton.setClickable(false);
            if (this.outer.outer.likeIcon.isSelected()) {
                cancel = 1;
                this.outer.outer.outer.cleanData();
                this.outer.outer.outer.eiDataBean.setAction("2");
                this.outer.outer.outer.eiDataBean.setComId(this.outer.comment.getId());
                this.outer.outer.outer.eventInfoBean.setD(this.outer.outer.outer.eiDataBean);
                this.outer.outer.outer.eiSTBean.setAgree("7");
                this.outer.outer.outer.eventInfoBean.setSt(this.outer.outer.outer.eiSTBean);
                Gson gson = new Gson();
                // A freshly made Gson always passes the instanceof test, so
                // NBSGsonInstrumentation.toJson builds the event payload.
                new EventReporter().logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(this.outer.outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, this.outer.outer.outer.eventInfoBean));
            } else {
                this.outer.outer.outer.cleanData();
                this.outer.outer.outer.eiDataBean.setAction("1");
                this.outer.outer.outer.eiDataBean.setComId(this.outer.comment.getId());
                this.outer.outer.outer.eventInfoBean.setD(this.outer.outer.outer.eiDataBean);
                this.outer.outer.outer.eiSTBean.setAgree("7");
                this.outer.outer.outer.eventInfoBean.setSt(this.outer.outer.outer.eiSTBean);
                Gson gson = new Gson();
                new EventReporter().logTimedOriginEvent("10010", !(gson instanceof Gson) ? gson.toJson(this.outer.outer.outer.eventInfoBean) : NBSGsonInstrumentation.toJson(gson, this.outer.outer.outer.eventInfoBean));
            }
            // The callback gets the row's like button, count text and avatar layout, which are the
            // same views AgreeClickListener passes.
            new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel()).loadTypedPage(this.outer.comment.getId(), cancel, this.outer.outer.outer.areaId, this.outer.outer.outer.new LikeResultCallback(this.outer.comment, this.outer.outer.likeButton, this.outer.outer.likeCountText, this.outer.outer.avatarLayout, cancel));
        } else if (tag == 3) {
            // Report opens InformActivity with the comment id and a fixed type argument of 2.
            InformActivity.start(this.outer.outer.outer.activity, this.outer.comment.getId(), 2);
        } else if (tag == 1) {
            // Copy is only offered for type 0 comments with text, so getText has content here.
            new ClipboardHelper(this.outer.outer.outer.activity).copyToClipboard(this.outer.comment.getText());
            ToastUtils.showToast(this.outer.outer.outer.activity, R.string.copy_success);
        } else if (tag == 4) {
            // The delete request goes out at once. CommentDeleteCallback decides the toast and
            // whether the list changes.
            new DeleteCommentRequest(this.outer.outer.outer.zhiyueModel, this.outer.comment.getId()).execute(new CommentDeleteCallback(this));
        }
    }
}
