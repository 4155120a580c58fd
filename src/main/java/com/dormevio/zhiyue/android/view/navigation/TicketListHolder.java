/*
 * Lists a profile's tickets one under another. For each feed item it builds a
 * HomePageTicketAdapter from the item's tickets, in manage mode for the user's own profile, and
 * showRows replaces the old rows.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.homepage.HomePageTicketAdapter;

/**
 * The tickets of a profile, one row each.
 */
public class TicketListHolder extends ProfileListHolder {

    public TicketListHolder(View root, Activity activity) {
        super(root, activity);
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        showRows(new HomePageTicketAdapter(activity, item.getProfileTickets(), isManageMode()));
    }
}
