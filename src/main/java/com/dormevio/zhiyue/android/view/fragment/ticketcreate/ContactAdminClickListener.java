/*
 * Shows a toast asking the user to contact an administrator to change the text.
 * TicketCreateBaseFragment attaches it to the locked explanation field when the ticket's text type
 * is 1, so tapping that field shows the toast and allows no editing.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ContactAdminClickListener implements View.OnClickListener {

    final TicketCreateBaseFragment fragment;

    ContactAdminClickListener(TicketCreateBaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ToastUtils.showToast(fragment.getActivity(), "请联系管理员修改");
        NBSActionInstrumentation.onClickEventExit();
    }
}
