/*
 * Handles the send-message click. Anonymous users go to login with the creator's id as the entry
 * target, and users who are the creator get an error toast. Everyone else gets either a bind
 * dialog or a private chat. Before showing the dialog, the creator's name, phone and address are
 * copied into the holder fields that are then passed to it.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ArticleCreatorInfo;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindDialog;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageClickListener implements View.OnClickListener {
    final CreatorInfoHolder holder;
    final Activity activity;
    /**
     * A blank value here is one of the conditions for showing the bind dialog instead of chatting.
     */
    final String draftPhone;
    final ArticleCreatorInfo creatorInfo;

    MessageClickListener(CreatorInfoHolder holder, Activity activity,String draftPhone,ArticleCreatorInfo creatorInfo) {
        this.holder = holder;
        this.activity = activity;
        this.draftPhone = draftPhone;
        this.creatorInfo = creatorInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (null == holder.zhiyueModel) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (holder.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startWithEntry(activity, 1, AuthRequestFactory.AuthEntry.MESSAGE, holder.creatorUserId);
        } else {
            String userId = holder.zhiyueModel.getUser().getId();
            // Matching ids mean the user is the creator, so no message is sent. The early return
            // repeats the exit call.
            if (StringUtils.equals(holder.creatorUserId, userId)) {
                ToastUtils.showToast(activity, R.string.error_dont_send_to_self);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The dialog needs a blank draft phone, a non-null creator info and a creator phone
            // with content. If any of these fails, the click goes straight to private chat.
            if (StringUtils.isBlank(draftPhone) && null != creatorInfo &&  StringUtils.hasContent(creatorInfo.getPhone())) {
                holder.userName = creatorInfo.getName();
                holder.unusedStringOne = creatorInfo.getPhone();
                holder.unusedStringTwo = creatorInfo.getAddress();
                VipBindDialog dialog = new VipBindDialog(activity);
                // Ad mode is on only when a feed item exists and its type is exactly "ad".
                dialog.setAdMode(null == holder.mixFeedItemBvo ? false : "ad".equals(holder.mixFeedItemBvo.getType()));
                dialog.show(holder.cardAtom, holder.userName, holder.unusedStringOne, holder.unusedStringTwo, holder.tip);
            } else {
                holder.startPrivateChat(activity);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
