/*
 * Submits a report when the send control is tapped. It takes the reason from the checked radio
 * button's tag, or from the edit text when that tag is "其它", and starts a ReportTask for the
 * stored id and type whose result goes to InformReportCallback. Each return path ends the NBS
 * click event that onClick began.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.task.ReportTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
 class InformOnClickListener implements View.OnClickListener {
    final InformActivity informActivity;
    final String id;
    final int type;

    InformOnClickListener(InformActivity informActivity, String str, int i) {
        this.informActivity = informActivity;
        this.id = str;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int checkedRadioButtonId = this.informActivity.radioGroup.getCheckedRadioButtonId();
        // No checked button gives -1, so nothing is sent.
        if (checkedRadioButtonId < 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String text = "";
        Object tag = ((RadioButton) this.informActivity.findViewById(checkedRadioButtonId)).getTag();
        // The free-text option needs non-blank input after trimming; otherwise the hint string is
        // shown and nothing is sent.
        if ("其它".equals(tag)) {
            text = this.informActivity.editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                this.informActivity.notice(R.string.inform_et_hint);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else if (tag != null) {
            text = (String) tag;
        }
        // A null tag leaves text empty, so that button sends nothing.
        if (TextUtils.isEmpty(text)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        new ReportTask(this.informActivity, this.id, this.type, text, this.informActivity.app.getZhiyueModel()).setCallback(new InformReportCallback(this)).execute(new Void[0]);
        NBSActionInstrumentation.onClickEventExit();
    }
}
