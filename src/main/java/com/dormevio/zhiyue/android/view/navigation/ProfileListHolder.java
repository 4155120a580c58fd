package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * A profile row that lists several items (tickets, services, goods) one under another in its own
 * layout. The owner of the profile sees them in manage mode.
 */
abstract class ProfileListHolder extends ListItemSupport.BaseViewHolder implements ItemHolder {

    final ViewGroup root;
    final Activity activity;
    User user;

    ProfileListHolder(View root, Activity activity) {
        this.root = (ViewGroup) root;
        this.activity = activity;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /** Whether the profile shown is the signed-in user's own. */
    boolean isManageMode() {
        return user != null && ZhiyueApplication.getInstance().getZhiyueModel().isMe(user.getId());
    }

    /** Puts one row of the adapter under another for each of its items. */
    void showRows(BaseAdapter adapter) {
        root.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            root.addView(adapter.getView(i, null, root));
        }
    }

    @Override
    public void onUserAction(Context context, User user) {
        if (user != null) {
            this.user = user;
        }
    }
}
