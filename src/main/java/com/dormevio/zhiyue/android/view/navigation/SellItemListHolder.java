/*
 * Lists a profile's goods one under another. For each feed item it builds a HomePageShopAdapter
 * from the item's sell items, in manage mode for the user's own profile, and showRows replaces the
 * old rows.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.homepage.HomePageShopAdapter;

/**
 * The goods a profile sells, one row each.
 */
public class SellItemListHolder extends ProfileListHolder {

    public SellItemListHolder(View root, Activity activity) {
        super(root, activity);
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        showRows(new HomePageShopAdapter(activity, item.getProfileSellItems(), isManageMode()));
    }
}
