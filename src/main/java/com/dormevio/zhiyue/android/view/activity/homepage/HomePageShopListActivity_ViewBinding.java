/*
 * Binder for HomePageShopListActivity that assigns its six annotated view fields from the inflated
 * layout and later clears them. The constructor looks up each view by id with
 * findRequiredViewAsType, which fails with a message naming the field if the view is missing or of
 * another type. unbind detaches the target before nulling the fields, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

public class HomePageShopListActivity_ViewBinding implements Unbinder {
    private HomePageShopListActivity target;

    /**
     * source is the root view that is searched by id. For an activity bound with
     * ButterKnife.bind(this), that root is the window's decor view.
     */
    public HomePageShopListActivity_ViewBinding(HomePageShopListActivity target, View source) {
        this.target = target;

        target.headerFinish = Utils.findRequiredViewAsType(source, R.id.header_finish, "field 'headerFinish'", ImageView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", FrameLayout.class);
        target.textShopTitle = Utils.findRequiredViewAsType(source, R.id.text_shop_title, "field 'textShopTitle'", TextView.class);
        target.relaHeader = Utils.findRequiredViewAsType(source, R.id.rela_header, "field 'relaHeader'", RelativeLayout.class);
        target.homePageShopList = Utils.findRequiredViewAsType(source, R.id.home_page_shop_list, "field 'homePageShopList'", LoadMoreListView.class);
        target.homePageRoot = Utils.findRequiredViewAsType(source, R.id.home_page_root, "field 'homePageRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomePageShopListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes any later unbind call fail fast.
        this.target = null;

        target.headerFinish = null;
        target.btnBack = null;
        target.textShopTitle = null;
        target.relaHeader = null;
        target.homePageShopList = null;
        target.homePageRoot = null;
    }
}
