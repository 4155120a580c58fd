/*
 * Maps the checked button of the gender radio group to a code string on the host edit view: "1"
 * for the man button and "2" for the woman button.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.widget.RadioGroup;

import com.dormevio.zhiyue.android.R;

class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    final JiaoYouEditView host;

    GenderChangeListener(final JiaoYouEditView host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves host.gender
        // unchanged.
        switch (checkedId) {
            case R.id.ajui_rb_man:
                // 男
                host.gender = "1";
                break;
            case R.id.ajui_rb_woman:
                host.gender = "2";
                break;
        }
    }
}
