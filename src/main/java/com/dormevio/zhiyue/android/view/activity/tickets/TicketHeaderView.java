/*
 * Builds and drives the header above the ticket list: a paging strip of headline images with dot
 * indicators that advances on a timer, and a row of tab chips. bindRecommend feeds a
 * recommendation into both parts and shows or hides each one by whether it has items. The touching
 * flag, the current headline index and the handler and runnable pair are shared with the touch
 * listeners and the auto-scroller. The auto-scroller reschedules itself through scheduleAutoScroll
 * until onPause cancels it. Headline clicks, scroll states and tab picks are reported through the
 * two listener interfaces passed to the constructor.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommendTab;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.ContentViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class TicketHeaderView {

    /**
     * Callbacks from the headline strip: a click on a linked headline with its page index, and
     * each pager scroll-state change with the page that is current at that moment.
     */
    public interface HeaderListener {
        void onHeadlineClicked(HeadLine headline, int index);

        void onScrollStateChanged(int state, int index);
    }

    /**
     * Receives the id of the tab chip the user tapped.
     */
    public interface TabSelectListener {
        void onClick(int tabId);
    }

    private ZhiyueApplication application;
    final HeaderListener listener;
    final TabSelectListener tabSelectListener;
    Activity activity;
    /**
     * The page the auto-scroller last moved to or observed. If the pager's current page differs
     * from it, the user has swiped.
     */
    int currentHeadline = 0;
    /**
     * Height-to-width ratio of the headline images; e.g. a display 1080 pixels wide gives 1080 * 9
     * / 16 = 607.5, stored as 607 pixels.
     */
    public static float ratio = 9f / 16;

    /**
     * The adapter and pager are package-visible so the auto-scroller can read the page count and
     * the current item.
     */
    HeadlinePagerAdapter headlineAdapter;
    ContentViewPager headlinePager;
    private RelativeLayout headlineFooter;
    private RelativeLayout headlinePagerContainer;
    private LinearLayout headlineNav;
    private LinearLayout juanTagContainer;
    private View headerView;

    TicketRecommend recommend;
    /**
     * 0 means there is no explicit choice, and in that case renderTabs highlights the first tab.
     */
    int selectedTabId = 0;
    /**
     * After a bind, this is the same list the adapter holds.
     */
    List<HeadLine> headlines;
    List<TicketRecommendTab> tabs;

    /**
     * One dot per headline, built by updateIndicators and restyled on each page selection.
     */
    ImageView[] indicators;

    /**
     * Set by onPause so that scheduleAutoScroll posts nothing until onResume clears it.
     */
    private boolean paused = false;
    /**
     * Created lazily on the first schedule.
     */
    Handler handler;
    /**
     * A single runnable instance is reused so that removeCallbacks can find and cancel it.
     */
    Runnable runnable;
    /**
     * True from a down event until an up, cancel or outside event on the container or on a page.
     */
    boolean touching = false;
    /**
     * Display width in pixels, fixed at construction; together with height it sizes every headline
     * image.
     */
    private final int width;
    private int height;

    /**
     * Milliseconds between auto-advances; a value of 0 or less stops any scheduling.
     */
    int autoScrollDelay = 4000;

    public TicketHeaderView(Activity activity, HeaderListener listener, TabSelectListener tabSelectListener) {
        this.activity = activity;
        this.listener  = listener;
        this.tabSelectListener = tabSelectListener;
        // The cast requires the activity's application object to be a ZhiyueApplication.
        application = (ZhiyueApplication) activity.getApplication();
        width = application.getDisplayMetrics().widthPixels;
        // The height is computed once here, so later changes to ratio do not resize this
        // instance's images.
        height = (int) (width * ratio);

        // headerView is still null at this point, so the layout is inflated once per instance,
        // which also starts the auto-scroll timer.
        if (null == headerView) {
            initHeaderView();
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    private void initHeaderView() {
        headerView = activity.getLayoutInflater().inflate(R.layout.layout_ticket_list_header_view, null);
        headlinePagerContainer = (RelativeLayout) headerView.findViewById(R.id.headline_pager_container);
        // Touch tracking on the container feeds the touching flag that the auto-scroller checks.
        headlinePagerContainer.setOnTouchListener(new HeaderTouchListener(this));
        headlineFooter = (RelativeLayout) headerView.findViewById(R.id.headline_footer);
        headlinePager = (ContentViewPager) headerView.findViewById(R.id.headline_pager);
        // ContentViewPager pages only once scrolling is turned on.
        headlinePager.setScroll(true);
        headlineNav = (LinearLayout) headerView.findViewById(R.id.headline_nav);
        juanTagContainer = (LinearLayout) headerView.findViewById(R.id.tl_ll_juan_tag_container);
        // Keeps two pages on each side of the current one alive, so nearby pages are kept instead
        // of being recreated on each swipe.
        headlinePager.setOffscreenPageLimit(2);
        headlinePager.setOnPageChangeListener(new PageChangeListener());
        headlineAdapter = new HeadlinePagerAdapter();
        headlinePager.setAdapter(headlineAdapter);
        // The timer starts before any headlines are bound; while the adapter is empty, each tick
        // only reschedules.
        scheduleAutoScroll();
    }

    /**
     * A null recommend leaves the header unchanged. Each part is shown only when its list is
     * non-empty; e.g. a recommend with 3 headlines and no tabs shows the pager with 3 dots and
     * hides the chip row.
     */
    public void bindRecommend(TicketRecommend recommend, int selectTabId) {
        if (null != recommend) {
            this.recommend = recommend;
            if (null != recommend.getHeadlines() && recommend.getHeadlines().size() > 0) {
                headlinePagerContainer.setVisibility(View.VISIBLE);
                headlines = recommend.getHeadlines();
                headlineAdapter.setHeadlines(headlines);
                // The notify follows the list swap. Because getItemPosition returns POSITION_NONE,
                // every existing page is destroyed and rebuilt.
                notifyDataSetChanged();
                // The dots are rebuilt from the new adapter count, and the pager is reset to the
                // first page.
                updateIndicators();
            } else {
                headlinePagerContainer.setVisibility(View.GONE);
            }

            if (null != recommend.getTabs() && recommend.getTabs().size() > 0) {
                juanTagContainer.setVisibility(View.VISIBLE);
                tabs = recommend.getTabs();
                // The passed selection replaces the stored one only when tabs are present.
                this.selectedTabId = selectTabId;
                renderTabs();
            } else {
                juanTagContainer.setVisibility(View.GONE);
            }
        }
    }

    private void renderTabs() {
        try {
            if (null != juanTagContainer) {
                // The row is hidden when there are no tabs, and the method returns quietly if the
                // container was never found.
                if (tabs == null || tabs.size() < 1) {
                    juanTagContainer.setVisibility(View.GONE);
                    return;
                }
            } else {
                return;
            }

            // Clears the chips from any earlier render so that repeated binds do not stack them.
            juanTagContainer.removeAllViews();

            final float scale = activity.getResources().getDisplayMetrics().density;
            // Converts dp to pixels, rounded to the nearest pixel; e.g. density 3.0 gives 16 * 3 +
            // 0.5 = 48.5, cast to 48.
            int dp16 = (int) (16 * scale + 0.5f);

            int dp2 = (int) (2 * scale + 0.5f);
            Resources resource = activity.getResources();
            for (int i = 0; i < tabs.size(); i++) {

                final TicketRecommendTab tab = tabs.get(i);
                TextView tabView = new TextView(activity);
                LinearLayout.LayoutParams tabViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tabViewParams.setMargins(0, 0, dp16, 0);
                tabView.setLayoutParams(tabViewParams);
                tabView.setPadding(dp16, dp2, dp16, dp2);
                tabView.setEllipsize(TextUtils.TruncateAt.END);
                tabView.setMaxLines(1);
                tabView.setSingleLine();
                tabView.setTextSize(16);
                tabView.setText(tab.getName());

                // With no explicit selection the first chip is highlighted; otherwise the chip
                // whose id matches is highlighted. A selected id that matches no tab leaves every
                // chip gray.
                if ((selectedTabId == 0 && i == 0) || (selectedTabId == tab.getTabId())) {
                    tabView.setBackgroundResource(R.drawable.ticket_list_tag_blue);
                    tabView.setTextColor(resource.getColor(R.color.iOS7_h0__district));
                } else {
                    tabView.setBackgroundResource(R.drawable.ticket_list_tag_gray);
                    tabView.setTextColor(resource.getColor(R.color.iOS7_a__district));
                }
                // Each chip gets its own listener, bound to its own tab.
                tabView.setOnClickListener(new TabClickListener(this, tab));
                juanTagContainer.addView(tabView);
            }
        } catch (Exception e) {
            // Any failure while building chips is logged instead of thrown, and chips already
            // added before the failure stay in the row.
            Logger.errorWithThrowable("TicketListHeaderView", "setTabs error : ", e);
        }
    }

    public void notifyDataSetChanged() {
        headlineAdapter.notifyDataSetChanged();
    }

    public void onPause() {
        // Runs under the instance lock shared with scheduleAutoScroll, so once paused is set no
        // new tick can be posted after the cancel.
        synchronized (this) {
            this.paused = true;
            if (null != handler && null != runnable) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    public void onResume() {
        synchronized (this) {
            // Clears paused and restarts the timer with a full delay.
            this.paused = false;
            scheduleAutoScroll();
        }
    }


    /**
     * Posts the auto-scroller after autoScrollDelay milliseconds unless scheduling is disabled or
     * paused. The no-argument Handler binds to the looper of the thread that makes the first call,
     * which is the constructing thread.
     */
    final void scheduleAutoScroll() {
        synchronized (this) {
            if (autoScrollDelay > 0 && !paused) {
                if (null == handler) {
                    handler = new Handler();
                }

                if (null == runnable) {
                    runnable = new HeadlineAutoScroller(this);
                }

                if (null != handler && null != runnable) {
                    // Removing any pending copy first keeps at most one tick queued, so calls from
                    // init, onResume and the scroller itself do not speed up the rate.
                    handler.removeCallbacks(runnable);
                }

                handler.postDelayed(runnable, autoScrollDelay);

            }
        }
    }

    /**
     * Layout for the current-page dot: indicator width by indicator size, with the edge dimension
     * as its left margin. It reads resources from the application singleton, so it needs no view
     * or activity.
     */
    public static LinearLayout.LayoutParams createSelectedIndicatorParams() {
        LinearLayout.LayoutParams indicatorParams;
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        int indicatorSize = application.getResources().getDimensionPixelSize(
                R.dimen.headline_pager_indicator_size);
        int indicatorSizeWidth = application.getResources().getDimensionPixelSize(
                R.dimen.headline_pager_indicator_width);
        int indicatorMarginLeft = application.getResources().getDimensionPixelSize(
                R.dimen.headline_pager_indicator_edge);
        indicatorParams = new LinearLayout.LayoutParams(indicatorSizeWidth,
                indicatorSize);
        indicatorParams.setMargins(indicatorMarginLeft, 0, 0, 0);
        return indicatorParams;
    }

    /**
     * Layout for the other dots: a square of the indicator size with the same left margin, so only
     * the selected dot differs, and only in width.
     */
    public static LinearLayout.LayoutParams createIndicatorParams() {
        LinearLayout.LayoutParams indicatorParams;
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        int indicatorSize = application.getResources().getDimensionPixelSize(
                R.dimen.headline_pager_indicator_size);
        int indicatorMarginLeft = application.getResources().getDimensionPixelSize(
                R.dimen.headline_pager_indicator_edge);
        indicatorParams = new LinearLayout.LayoutParams(indicatorSize,
                indicatorSize);
        indicatorParams.setMargins(indicatorMarginLeft, 0, 0, 0);
        return indicatorParams;
    }

    private void updateIndicators() {
        LinearLayout.LayoutParams indicatorParams = createIndicatorParams();
        // Old dots are removed first. With one headline or none, the row stays empty.
        headlineNav.removeAllViews();
        if (headlineAdapter.getCount() <= 1) {
            return;
        }
        if (headlineAdapter.getCount() > 0) {
            ImageView[] tempIndicators;
            tempIndicators = new ImageView[headlineAdapter.getCount()];
            for (int i = 0; i < headlineAdapter.getCount(); i++) {
                ImageView indicator = new ImageView(activity);
                indicator.setLayoutParams(indicatorParams);
                tempIndicators[i] = indicator;
                // The first dot starts out selected to match the pager being set to page 0 below.
                if (i == 0) {
                    tempIndicators[i]
                            .setBackgroundResource(R.drawable.indicator_headline_pager_focus_new);
                    tempIndicators[i].setLayoutParams(createSelectedIndicatorParams());
                } else {
                    tempIndicators[i]
                            .setBackgroundResource(R.drawable.indicator_headline_pager_normal);
                }
                headlineNav.addView(tempIndicators[i]);
            }
            // The array is assigned only after every dot is built and added, so the page listener
            // sees a complete set.
            indicators = tempIndicators;
            headlinePager.setCurrentItem(0);
            headlineNav.setVisibility(View.VISIBLE);
            headlineFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards scroll-state changes to the header listener and keeps the dot row in step with the
     * selected page.
     */
    @NBSInstrumented
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            if (null != listener) {
                // The index reported is the pager's current item, not a value taken from the
                // event.
                listener.onScrollStateChanged(arg0, headlinePager.getCurrentItem());
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Expects indicators to hold one dot per page. Every other dot is reset to the normal
         * style and square size, then the selected dot gets the focus style and the wider size;
         * e.g. selecting page 2 of 4 resets dots 0, 1 and 3 and widens dot 2.
         */
        @Override
        public void onPageSelected(int arg0) {
            NBSActionInstrumentation.onPageSelectedEnter(arg0,this);
            // One params object is shared by all unselected dots, while the selected dot gets its
            // own.
            LinearLayout.LayoutParams indicatorParams = createIndicatorParams();
            for (int i = 0; i < indicators.length; i++) {
                if (arg0 != i) {
                    indicators[i]
                            .setBackgroundResource(R.drawable.indicator_headline_pager_normal);
                    indicators[i].setLayoutParams(indicatorParams);
                }
            }
            indicators[arg0]
                    .setBackgroundResource(R.drawable.indicator_headline_pager_focus_new);
            indicators[arg0]
                    .setLayoutParams(createSelectedIndicatorParams());
            headlineNav.setVisibility(View.VISIBLE);
            headlineFooter.setVisibility(View.VISIBLE);
            NBSActionInstrumentation.onPageSelectedExit();
        }

    }

    /**
     * Pager adapter that inflates a fresh page for each position on demand and removes it on
     * destroy. Its list reference is set through setHeadlines.
     */
    class HeadlinePagerAdapter extends PagerAdapter {
        // enclosing header view, used by the item listeners
        final TicketHeaderView header = TicketHeaderView.this;
        List<HeadLine> headlines;

        private HeadlinePagerAdapter() {
        }

        public void setHeadlines(List<HeadLine> headlines) {
            this.headlines = headlines;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return null == headlines ? 0 : headlines.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView;
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.headline_item, null);
            // position is expected to be within the current list.
            final HeadLine headline = headlines.get(position);
            if (null != headline) {
                // A page is populated, wired and added to the container only when its headline has
                // a show object with a non-blank image id.
                if (null != headline.getShow() && !StringUtils.isBlank(headline.getShow().getImageId())) {
                    RoundImageView img = (RoundImageView) convertView.findViewById(R.id.img);
                    img.setBorderRadius(0);
                    // The image is requested at display width by the ratio-derived height.
                    ImageLoader.getInstance().displayImageSizedCore(img, headline
                            .getShow().getImageId(), width, height, null, ImageLoader.getHeadlineOptions());

                    if (null != headline.getLink()) {
                        // Only headlines with a link open anything when tapped.
                        convertView.setOnClickListener(new HeadlineClickListener(this, headline, position));
                    } else {
                        convertView.setOnClickListener(null);
                    }

                    container.addView(convertView);
                    convertView.setOnLongClickListener(new HeadlineLongClickListener(this));
                    // Each page feeds the same touching flag as the container, so a press on an
                    // image also holds the auto-scroll.
                    convertView.setOnTouchListener(new HeadlineTouchListener(this));
                }

            }
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is detached first, then emptied if it is a ViewGroup, so its child views
            // are removed along with it.
            container.removeView((View) object);
            if (object instanceof ViewGroup) {
                ViewGroup vg = ((ViewGroup) object);
                vg.removeAllViews();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so a
            // new headline list always shows fresh pages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

    }

}
