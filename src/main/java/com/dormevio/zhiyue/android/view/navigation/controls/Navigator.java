/*
 * Callbacks the menu grids use to hand user actions back to the host: clip selection, subscribe,
 * favorite, share, help, VIP center entry, login, and showing a message.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterActivity;

public interface Navigator {
    void showMessage(String msg);

    void onClipSelected(ClipMeta clip, boolean menu);

    void onSubscribeClicked();

    void onFavoriteClicked();

    void onShareClicked();

    void onHelpClicked();

    void onVipCenterClicked(VipCenterActivity.EntryType entryType);

    void onLoginClicked();
}
