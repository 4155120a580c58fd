/*
 * Mirrors a picker selection into pickerText by looking the index up in the activity's
 * pickerItems; the item string passed in is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.weigan.loopview.OnItemSelectedListener;

class PostaJobPickerListener implements OnItemSelectedListener {
    final PostaJobActivity activity;

    PostaJobPickerListener(PostaJobActivity a) {
        activity = a;
    }

    @Override
    public void onItemSelected(int index, String item) {
        activity.pickerText.setText(activity.pickerItems.get(index));
    }
}
