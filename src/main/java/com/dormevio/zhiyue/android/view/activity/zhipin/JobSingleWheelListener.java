/*
 * Copies the item picked on a single-value wheel into the activity's singleText label; the index
 * is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

class JobSingleWheelListener implements com.weigan.loopview.OnItemSelectedListener {
    final PostaJobActivity activity;

    JobSingleWheelListener(PostaJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        activity.singleText.setText(item);
    }
}
