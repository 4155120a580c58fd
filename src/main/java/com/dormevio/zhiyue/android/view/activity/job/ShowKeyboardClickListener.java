/*
 * Click handler that brings up the soft keyboard for the experience input and puts the cursor
 * after its existing text.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowKeyboardClickListener implements View.OnClickListener {

    final ModifyJobSummary summary;



    ShowKeyboardClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        InputMethodManager imm = (InputMethodManager)summary.experienceInput.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so a tap while the keyboard is
        // already up can hide it. Focus and cursor are set either way, so typing continues at the
        // end of the text.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        summary.experienceInput.requestFocus();
        summary.experienceInput.setSelection(summary.experienceInput.getText().length());
        NBSActionInstrumentation.onClickEventExit();
    }

}
