/*
 * Controls the dating notice settings screen. It has four switches whose tags hold the string form
 * of each value sent to the server. initialize finds the views, wires the listeners and requests
 * the config. Until NoticeConfigCallback calls applyNoticeConfig, every switch stays off and
 * unclickable. Each toggle updates its tag, recomputes the like-me clickability and sends all four
 * tags. The cancel button leads through a confirm dialog to closeDating.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouNoticeConfigDataBean;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingPresenter extends ActivityController {
    private TextView cancelButton;
    private SwitchView likeMeSwitch;
    private SwitchView veryLikeMeSwitch;
    private SwitchView newMsgSwitch;
    private SwitchView showAreaSwitch;
    /**
     * Filled by initView and never cleared, so initialize must run only once per presenter;
     * otherwise every switch is listed and wired twice.
     */
    private List<SwitchView> switchViews = new ArrayList<>();

    public NoticeSettingPresenter(Activity activity, View view) {
        super(activity, view);
    }

    private void initView() {
        this.cancelButton = (TextView) this.activity.findViewById(R.id.ajys_tv_cancel);
        this.newMsgSwitch = (SwitchView) this.activity.findViewById(R.id.ajys_sv_new_msg);
        this.likeMeSwitch = (SwitchView) this.activity.findViewById(R.id.ajys_sv_like_me);
        this.veryLikeMeSwitch = (SwitchView) this.activity.findViewById(R.id.ajys_sv_super_like_me);
        this.showAreaSwitch = (SwitchView) this.activity.findViewById(R.id.ajys_sv_show_area);
        this.switchViews.add(this.newMsgSwitch);
        this.switchViews.add(this.likeMeSwitch);
        this.switchViews.add(this.veryLikeMeSwitch);
        this.switchViews.add(this.showAreaSwitch);
        // Tags start at 0, so saveNoticeConfig always has a string to send and
        // updateLikeMeSwitches can read the new-message tag before the config arrives.
        this.newMsgSwitch.setTag("0");
        this.likeMeSwitch.setTag("0");
        this.veryLikeMeSwitch.setTag("0");
        this.showAreaSwitch.setTag("0");
        // Stay unclickable until the server config is applied.
        this.newMsgSwitch.setCanClick(false);
        this.likeMeSwitch.setCanClick(false);
        this.veryLikeMeSwitch.setCanClick(false);
        this.showAreaSwitch.setCanClick(false);
    }

    private void loadData() {
        this.zhiyueApp.getZhiyueModel().getNoticeConfig(this, new NoticeConfigCallback(this));
    }

    final void applyNoticeConfig(JiaoYouNoticeConfigDataBean jiaoYouNoticeConfigDataBean) {
        if (jiaoYouNoticeConfigDataBean != null) {
            int hasNewNotice = jiaoYouNoticeConfigDataBean.getHasNewNotice();
            // Example: hasNewNotice 1 and likeMeNotice 0 turn the new-message switch on with tag
            // 1, and leave like-me off with tag 0 but clickable. With hasNewNotice 0, both like-me
            // switches become unclickable whatever their own values.
            this.newMsgSwitch.setState(hasNewNotice == 1);
            // The tag mirrors the raw integer, so a value other than 0 or 1 shows as off but is
            // sent back unchanged on the next save.
            this.newMsgSwitch.setTag("" + hasNewNotice);
            this.newMsgSwitch.setCanClick(true);
            int likeMeNotice = jiaoYouNoticeConfigDataBean.getLikeMeNotice();
            this.likeMeSwitch.setState(likeMeNotice == 1);
            this.likeMeSwitch.setTag("" + likeMeNotice);
            this.likeMeSwitch.setCanClick(hasNewNotice == 1);
            int veryLikeMeNotice = jiaoYouNoticeConfigDataBean.getVeryLikeMeNotice();
            this.veryLikeMeSwitch.setState(veryLikeMeNotice == 1);
            this.veryLikeMeSwitch.setTag("" + veryLikeMeNotice);
            this.veryLikeMeSwitch.setCanClick(hasNewNotice == 1);
            int showArea = jiaoYouNoticeConfigDataBean.getShowArea();
            this.showAreaSwitch.setState(showArea == 1);
            this.showAreaSwitch.setTag("" + showArea);
            this.showAreaSwitch.setCanClick(true);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override // com.dormevio.zhiyue.android.view.activity.creator.ActivityController
    public boolean initialize(Bundle savedInstanceState, Object config) {
        // Views must be found before listeners are attached, and the listeners are in place before
        // the config request goes out.
        initView();
        initListener();
        loadData();
        return true;
    }

    @Override
    public void onUserChanged(Object prevUser, boolean online) {
    }

    private void initListener() {
        for (int i = 0; i < this.switchViews.size(); i++) {
            SwitchView switchView = this.switchViews.get(i);
            switchView.setOnStateChangedListener(new SwitchStateListener(this, switchView));
        }
        this.cancelButton.setOnClickListener(new ClearDataClickListener(this));
    }

    @Override
    public void finish() {
    }

    final void closeDating() {
        // The outcome is handled in DatingCloseCallback, which calls clearConversations and then
        // finish on success.
        ZhiyueApplication.getInstance().getZhiyueModel().datingClose(this, new DatingCloseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    final void clearConversations() {
        // Starts the conversation-clearing chain; ConversationListCallback receives the list.
        RongIM.getInstance().getConversationList(new ConversationListCallback(this));
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    // The "like me" switches are only clickable while new-message notices are on
    public void updateLikeMeSwitches() {
        // Reads the tag rather than the switch state, so the like-me switches follow the last
        // value set by applyNoticeConfig or by a toggle.
        String newMsgTag = (String) this.newMsgSwitch.getTag();
        boolean newMsgOn = newMsgTag.equals("1");
        this.likeMeSwitch.setCanClick(newMsgOn);
        this.veryLikeMeSwitch.setCanClick(newMsgOn);
    }

    public void saveNoticeConfig() {
        // All four tags are sent on every toggle, in the order new message, like me, very like me,
        // show area.
        this.zhiyueApp.getZhiyueModel().updateNoticeConfig(this, (String) this.newMsgSwitch.getTag(), (String) this.likeMeSwitch.getTag(), (String) this.veryLikeMeSwitch.getTag(), (String) this.showAreaSwitch.getTag(), new NoticeUpdateCallback(this));
    }
}
