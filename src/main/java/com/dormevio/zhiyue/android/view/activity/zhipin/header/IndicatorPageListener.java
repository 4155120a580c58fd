/*
 * Keeps the indicator bars of a HeaderMenuPagerController in step with its pager. When a page is
 * selected, that page's bar gets the focused drawable and every other bar gets the normal one.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.header;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
  class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final HeaderMenuPagerController owner;

    IndicatorPageListener(HeaderMenuPagerController owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // The instrumentation enter and exit calls bracket the whole handler body.
        NBSActionInstrumentation.onPageSelectedEnter(index, this);
        // Relies on owner.indicators holding one bar per page, so that index stays within its
        // length. The indicator layout is made visible again after restyling.
        for (int i = 0; i < owner.indicators.length; i++) {
            owner.indicators[index].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_focus2);
            if (index != i) {
                owner.indicators[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_normal2);
            }
        }
        owner.indicatorLayout.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onPageSelectedExit();
    }

}
