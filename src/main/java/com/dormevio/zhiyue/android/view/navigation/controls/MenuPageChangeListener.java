/*
 * Keeps the page indicators in step with the pager and reports every page change. It highlights
 * the selected indicator, logs the change as auto or manual from the controller's autoScrolling
 * flag, then logs the clips on the new page.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MenuPageChangeListener implements ViewPager.OnPageChangeListener {
    final DistrictMenuController controller;

    MenuPageChangeListener(DistrictMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Expects updateIndicator to have built indicatorViews with one entry per page.
        for (int i = 0; i < controller.indicatorViews.length; i++) {
            controller.indicatorViews[position].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_focus2);
            if (position == i) {
                continue;
            }
            controller.indicatorViews[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_normal2);
        }
        controller.indicatorLayout.setVisibility(View.VISIBLE);

        //记录index
        int index = position;

        //记录到page页卡切换对应的op行为,data的行为
        String opStyle = controller.autoScrolling ? "auto" : "manual";
        controller.reportPageSelected(opStyle, index);

        // Cleared after the selection report, so the next change counts as manual unless
        // MenuHandler sets the flag again.
        controller.autoScrolling = false;

        controller.reportPageClips(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
