/*
 * Click listener bound to one row's CheckBox: each click on the view it is set on calls toggle, so
 * the box's own checked-change handling runs as if the box were tapped.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap beside the box toggles it.
 */
class CheckBoxToggleListener implements View.OnClickListener {

    final SelectShopListActivity.SelectShopListAdapter adapter;
    final CheckBox checkBox;

    CheckBoxToggleListener(SelectShopListActivity.SelectShopListAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
    }
}
