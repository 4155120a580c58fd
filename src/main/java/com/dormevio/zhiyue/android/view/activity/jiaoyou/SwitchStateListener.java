/*
 * Bound to one notice switch by NoticeSettingPresenter.initListener. Turning the switch on or off
 * sets its visible state and its tag to 1 or 0. The presenter then recomputes which like-me
 * switches are clickable and sends all four tags to the server.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

class SwitchStateListener implements SwitchView.SwitchListener {
    final NoticeSettingPresenter presenter;
    final SwitchView switchView;

    SwitchStateListener(NoticeSettingPresenter noticeSettingPresenter, SwitchView switchView) {
        this.presenter = noticeSettingPresenter;
        this.switchView = switchView;
    }

    @Override // com.dormevio.zhiyue.android.view.widget.SwitchView.SwitchListener
    public void onSwitchOn() {
        this.switchView.setState(true);
        this.switchView.setTag("1");
        // The tag must be set first, because updateLikeMeSwitches and saveNoticeConfig both read
        // tags.
        this.presenter.updateLikeMeSwitches();
        this.presenter.saveNoticeConfig();
    }

    @Override // com.dormevio.zhiyue.android.view.widget.SwitchView.SwitchListener
    public void onSwitchOff() {
        this.switchView.setState(false);
        this.switchView.setTag("0");
        this.presenter.updateLikeMeSwitches();
        this.presenter.saveNoticeConfig();
    }
}
