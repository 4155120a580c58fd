/*
 * Rebuilds the period label when the end wheel changes, joining the start wheel's current text and
 * the new end item as "start-end".
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

class JobPeriodWheelListener implements com.weigan.loopview.OnItemSelectedListener {
    final PostaJobActivity activity;

    JobPeriodWheelListener(PostaJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        activity.periodText.setText(activity.startWheel.getSelectedItemText() + "-" + item);
    }
}
