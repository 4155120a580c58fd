/*
 * Closes the extension-application dialog, first hiding the soft keyboard so it does not stay on
 * screen once the dialog window is gone.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideInputDismissListener implements View.OnClickListener {
    final LocalServiceDialog owner;
    final TextView inputView;

    HideInputDismissListener(LocalServiceDialog localservicestateview, TextView textview) {
        this.owner = localservicestateview;
        inputView = textview;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter( view, this );
        // The keyboard is hidden through the window token of the view passed in, which sits in the
        // dialog's window; a missing input manager just skips this step.
        InputMethodManager inputmethodmanager = (InputMethodManager) ZhiyueApplication.getInstance().getSystemManagers().getSystemService( "input_method" );
        if(inputmethodmanager != null)
            inputmethodmanager.hideSoftInputFromWindow( inputView.getWindowToken(), 0 );
        owner.extensionDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
