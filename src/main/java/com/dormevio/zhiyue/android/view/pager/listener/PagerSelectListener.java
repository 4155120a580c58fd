/*
 * Keeps a PageIndicator in step with a ViewPager by passing each selected page on as a one-based
 * page number, so position 0 sets page 1 and position 3 sets page 4. The scroll state and offset
 * callbacks do nothing; only a selection updates the indicator, inside the NBS page-selection
 * hooks.
 */
package com.dormevio.zhiyue.android.view.pager.listener;

import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.view.navigation.controls.PageIndicator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PagerSelectListener implements ViewPager.OnPageChangeListener {

    private final PageIndicator navigator;

    public PagerSelectListener(PageIndicator navigator) {
        super();
        this.navigator = navigator;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        navigator.setPage(position + 1);
        NBSActionInstrumentation.onPageSelectedExit();
    }

}
