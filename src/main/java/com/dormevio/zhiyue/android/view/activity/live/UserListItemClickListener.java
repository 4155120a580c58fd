/*
 * Click handler for a row of the activity's user list. It stores the clicked room user in the
 * activity's mChooseUser, shows that user in the merge layout config view and asks the adapter to
 * rebind every row.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserListItemClickListener implements View.OnClickListener {
    final LiveRoomActivity.UserListAdapter adapter;
    final LiveRoomActivity.ViewHolder holder;

    UserListItemClickListener(LiveRoomActivity.UserListAdapter adapter, LiveRoomActivity.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The position is read from the holder when the click happens, not when the row was bound,
        // so it follows the row after items move.
        adapter.activity.mChooseUser = adapter.activity.mRoomUsersMergeOption.getRoomUserByPosition(holder.getAdapterPosition());
        adapter.activity.mMergeLayoutConfigView.updateConfigInfo(adapter.activity.mChooseUser);
        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
