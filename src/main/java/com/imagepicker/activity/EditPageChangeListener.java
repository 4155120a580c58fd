/*
 * When a page is selected, its path is looked up in the selection. The strip child at that index
 * is shown fully opaque and the other children at half alpha.
 */
package com.imagepicker.activity;

import androidx.viewpager.widget.ViewPager;

import com.imagepicker.manager.SelectionManager;

/**
 * Highlights the thumbnail of the shown page in the strip of selected items.
 */
class EditPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePreEditActivity activity;

    EditPageChangeListener(ImagePreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        String path = activity.adapter.getPath(position);
        // This relies on the strip children being in the same order as the selected paths. A path
        // that is not selected gives -1, so every thumbnail is dimmed.
        int index = SelectionManager.getInstance().getSelectedPaths().indexOf(path);
        for (int i = 0; i < activity.scrollLayout.getChildCount(); i++) {
            activity.scrollLayout.getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
