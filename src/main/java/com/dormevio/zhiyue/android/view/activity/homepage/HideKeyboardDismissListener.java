/*
 * Closes the extension dialog from one of its buttons, first hiding the soft keyboard tied to the
 * given input view's window.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideKeyboardDismissListener implements View.OnClickListener {
    final ServiceListAdapter host;
    final TextView inputView;

    HideKeyboardDismissListener(ServiceListAdapter serviceListAdapter, TextView textView) {
        this.host = serviceListAdapter;
        this.inputView = textView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The input method service may be unavailable, so the hide is skipped on null and the
        // dialog is still dismissed.
        InputMethodManager inputMethodManager = (InputMethodManager) ZhiyueApplication.getInstance().getSystemManagers().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        }
        // extensionDialog must be non-null when this listener fires; a null dialog throws
        // NullPointerException.
        this.host.extensionDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
