/*
 * Handles a click on one row of the at-user search list. It returns that row's user item to the
 * calling activity under the "atuser" extra with RESULT_OK, and then closes the search screen. The
 * NBS enter and exit calls wrap the body so the monitoring agent can track the click.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AtUserItemClickListener implements View.OnClickListener {

    final AtUserSearchActivity.AtUserSearchItemView owner;
    final NewFriendsMeta.ItemsBean itemBean;

    AtUserItemClickListener(AtUserSearchActivity.AtUserSearchItemView owner, NewFriendsMeta.ItemsBean itemBean) {
        this.owner = owner;
        this.itemBean = itemBean;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.putExtra("atuser", itemBean);
        // The result must be set before finish so the caller receives it when the screen closes.
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

}
