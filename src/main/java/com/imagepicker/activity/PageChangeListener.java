/*
 * Keeps ImagePreActivity's title, play button and check icon in step with the current page; only
 * page selection is handled.
 */
package com.imagepicker.activity;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePreActivity activity;

    PageChangeListener(ImagePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // The title uses 1-based numbering: selecting index 0 of 4 shows "1/4".
        activity.titleText.setText(String.format(
                "%d/%d",
                position + 1,
                activity.images.size()
        ));
        // position indexes activity.images directly, so the pager's adapter must be built from
        // that same list, as loadData does.
        activity.updatePlayButton(activity.images.get(position));
        activity.updateCheckIcon(activity.images.get(position).getPath());
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
