/*
 * Keeps the start and end period wheels consistent: choosing a start resets the end wheel to the
 * periods after it and rebuilds the "start-end" label.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

class JobAreaWheelListener implements com.weigan.loopview.OnItemSelectedListener {
    final PostaJobActivity activity;

    JobAreaWheelListener(PostaJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        activity.endWheel.setCurrentPosition(0);
        // Example: with five periods and index 1, the end wheel holds entries 2 to 4; choosing the
        // last start entry leaves the end list empty.
        activity.endWheel.setItems(activity.periodList.subList(index + 1, activity.periodList.size()));
        activity.periodText.setText(item + "-" + activity.endWheel.getSelectedItemText());
    }
}
