/*
 * On tap, toggles the current page's item in the shared selection, then redraws the check icon and
 * complete button from it.
 */
package com.imagepicker.activity;

import android.view.View;
import android.widget.Toast;

import com.imagepicker.manager.SelectionManager;

/**
 * Selects or unselects the previewed item; a full selection refuses with a toast.
 */
class PreSelectClickListener implements View.OnClickListener {
    final ImagePreActivity activity;

    PreSelectClickListener(ImagePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The item is the one shown on the pager's current page.
        String path = activity.images.get(activity.viewPager.getCurrentItem()).getPath();
        SelectionManager manager = SelectionManager.getInstance();
        if (manager.isSelected(path)) {
            manager.removeSelectedPath(path);
        } else if (!manager.addSelectedPath(path)) {
            Toast.makeText(activity, "最多只能选择" + manager.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
        }
        // Both redraws run even after a refused add, and they show the unchanged state.
        activity.updateCheckIcon(path);
        activity.updateCompleteButton();
    }
}
