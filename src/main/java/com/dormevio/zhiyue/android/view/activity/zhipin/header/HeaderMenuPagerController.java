/*
 * Builds a paged grid of top menu entries inside a ViewPager, four entries per page, with a row of
 * indicator bars under it. The constructor stores the views, the menu list and the click listener,
 * then calls init. init creates the adapter, attaches it together with an IndicatorPageListener,
 * and draws the indicators. The adapter inflates every page up front in setData and gives each
 * page's slice of the menu list to a MenuAdapter grid. The page listener later reads the
 * indicators array and indicatorLayout kept here to move the focused bar.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.header;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinJobListHeaderView;
import com.dormevio.zhiyue.android.view.activity.zhipin.a.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeaderMenuPagerController {

    private final LayoutInflater inflater;
    private final ViewPager viewPager;
    /**
     * Package-visible so that IndicatorPageListener can show it again after restyling the bars.
     */
    final LinearLayout indicatorLayout;
    private final Context context;
    /**
     * Rebuilt by updateIndicators with one ImageView per page, and read by IndicatorPageListener
     * to restyle the bars.
     */
    ImageView[] indicators;
    /**
     * Read when building each page's items, and by MenuPagerAdapter.getCount to decide how many
     * pages exist.
     */
    List<HomeBvo.TopMenu> menus;
    ZhipinJobListHeaderView.OnTopMenuClickListener menuListener;

    HeaderMenuPagerController.MenuPagerAdapter pagerAdapter;

    public HeaderMenuPagerController(Activity context, ViewPager viewPager, LinearLayout indicatorLayout,
                                     List<HomeBvo.TopMenu> menus,
                                     ZhipinJobListHeaderView.OnTopMenuClickListener menuListener) {
        this.context = context;
        this.inflater = context.getLayoutInflater();
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;

        this.menus = menus;
        this.menuListener = menuListener;

        // init must run after every field is set, because the adapter and the indicators read
        // menus, inflater and indicatorLayout.
        init();
    }

    private void init() {
        // The first call creates and attaches the adapter, while a later call reuses it and only
        // rebuilds its pages; the indicators are redrawn in both cases.
        if (pagerAdapter == null) {
            pagerAdapter = new HeaderMenuPagerController.MenuPagerAdapter(context, menus, menuListener);
            viewPager.setAdapter(pagerAdapter);
            setPageChangeListener();
        } else {
            pagerAdapter.setData(menus);
        }
        updateIndicators();
    }

    /**
     * Pages are inflated eagerly into pageViews rather than on demand, so instantiateItem only has
     * to place a view that already exists.
     */
    private class MenuPagerAdapter extends PagerAdapter {
        private Context context;

        private final int columnCount = 4;// GridView每行显示的列数
        private final int pageSize = 4;// 每一个界面的图标数量

        private List<View> pageViews = new ArrayList<>();
        ZhipinJobListHeaderView.OnTopMenuClickListener menuListener;

        public MenuPagerAdapter(Context context, List<HomeBvo.TopMenu> menus, ZhipinJobListHeaderView.OnTopMenuClickListener menuListener) {
            this.context = context;
            this.menuListener = menuListener;
            setData(menus);
        }

        /**
         * Rebuilds every page from scratch. The page count comes from getCount, which reads the
         * controller's menus field, while each page's items come from the menus argument. Any
         * exception is logged, and pageViews keeps only the pages added before the failure.
         */
        public void setData(List<HomeBvo.TopMenu> menus) {
            try {
                pageViews.clear();
                for (int i = 0; i < getCount(); i++) {
                    View pageView = inflater.inflate(R.layout.layout_zhipin_menu_pager_grid_nav, null);
                    GridView gridView = pageView.findViewById(R.id.nav_grid_page_grid);
                    gridView.setNumColumns(columnCount);
                    gridView.setAdapter(new MenuAdapter(context, i, getPageMenus(i, menus), menuListener));
                    pageView.setVisibility(View.VISIBLE);
                    pageViews.add(pageView);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                Logger.errorWithThrowable("ZhipinHeaderMenuPapersController", "setData error ", e);
            }
        }

        /**
         * Returns at most pageSize entries, starting at page * pageSize, and writes each entry's
         * position in the full list into it with setIndex. For 10 menus, page 2 starts at 8 and
         * returns entries 8 and 9.
         */
        private List<HomeBvo.TopMenu> getPageMenus(int page, List<HomeBvo.TopMenu> menus) {
            List<HomeBvo.TopMenu> cureMenus = new ArrayList<>();
            for (int i = page * pageSize; i < menus.size(); i++) {
                HomeBvo.TopMenu curMenu = menus.get(i);
                curMenu.setIndex(i);
                cureMenus.add(curMenu);
                if (cureMenus.size() == pageSize) {
                    break;
                }
            }
            return cureMenus;
        }

        /**
         * Ceiling of menus.size() / pageSize. For 10 menus, 10 / 4 = 2, and since 2 * 4 = 8 is
         * below 10 the count becomes 3. A null list gives 0 pages.
         */
        @Override
        public int getCount() {
            if (menus == null)
                return 0;
            int num = menus.size() / pageSize;
            if (num * pageSize < menus.size()) {
                num += 1;
            }
            return num;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View cur = pageViews.get(position);
            // Each page gets the activity's horizontal margin on both sides and the container gets
            // a 7 dp top padding; both are applied again every time a page is placed.
            int margin = cur.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            cur.setPadding(margin, cur.getPaddingTop(), margin, cur.getPaddingBottom());
            container.setPadding(container.getPaddingLeft(), DisplayUtils.dp2px(container.getContext(), 7.0F), container.getPaddingRight(), container.getPaddingBottom());
            // A prebuilt page already in the pager is not added again
            if (cur.getParent() == null) {
                container.addView(cur);
            }
            return cur;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes the ViewPager drop and re-instantiate every page after
         * notifyDataSetChanged, so the rebuilt pageViews replace the old ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }


    /**
     * Registers an IndicatorPageListener that keeps the focused bar in step with the selected
     * page.
     */
    public void setPageChangeListener() {
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this));
    }

    /**
     * 初始化小圆点（Indicator）
     */
    private void updateIndicators() {
        // A single LayoutParams object is shared by every bar: each bar is indicatorWidth by
        // indicatorCircleSize with an edge-sized left margin.
        int indicatorCircleSize = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_rectangle_height6);
        int indicatorWidth = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_rectangle_width6);
        int edge = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_edge);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorWidth, indicatorCircleSize);
        lp.setMargins(edge, 0, 0, 0);
        // Old bars are cleared first so that repeated calls do not stack them up. With one page or
        // none, the row is hidden and the method returns before indicators is rebuilt.
        indicatorLayout.removeAllViews();
        if (pagerAdapter.getCount() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }

        if (pagerAdapter.getCount() > 0) {
            indicators = new ImageView[pagerAdapter.getCount()];
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(lp);
                indicators[i] = imageView;
                // Only the first bar starts focused, which matches the pager being reset to page 0
                // below.
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_focus2);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_normal2);
                }
                indicatorLayout.addView(indicators[i]);
            }
            viewPager.setCurrentItem(0);
            indicatorLayout.setVisibility(View.VISIBLE);
        }
    }

}
