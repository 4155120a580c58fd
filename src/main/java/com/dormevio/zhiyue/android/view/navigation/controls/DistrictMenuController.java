/*
 * Builds the home district menu: a ViewPager whose pages are 5-column grids of clips, with a row
 * of page indicators and a one-time auto-scroll preview. Item sizes come from the screen width,
 * and rows per page come from the model's row setting. The constructor runs init, which merges the
 * model's clips with fix clips, creates MenuPagerAdapter, sets the pager height and page listener,
 * then draws the indicators. setData prebuilds every page view and records each page's clips in
 * pageClips and pageClipIds. MenuPageChangeListener later reads pageClips to report the clips
 * shown, and MenuHandler drives the preview through the shared handler and autoScrolling flag.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommitClip;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.Navigation;
import com.dormevio.zhiyue.android.view.navigation.adapter.SizedClipAdapter;
import com.dormevio.zhiyue.android.view.navigation.item.binder.DistrictBadgeBinder;
import com.dormevio.zhiyue.android.view.navigation.item.binder.DistrictTitleBinder;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipBounds;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipSize;
import com.dormevio.zhiyue.android.view.navigation.menu.ClipUpdateListener;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DistrictMenuController implements ClipUpdateListener {
    /**
     * Event payload beans reused by the report methods; cleanData replaces all three with fresh
     * instances before each report, so nothing from an earlier event carries into the next.
     */
    private EiDataBean eiDataBean;
    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;
    private CommitClip commitClip;

    /**
     * Assigned in init before the adapter is created, because MenuPagerAdapter copies it into its
     * render state.
     */
    private AppCountsManager appCountsManager;

    /**
     * Pager adapter that inflates all page views up front in setData and hands those same views
     * back from instantiateItem, instead of inflating on demand.
     */
    private class MenuPagerAdapter extends PagerAdapter {
        private List<View> pageViews;
        private ClipPager clipPager;

        /**
         * Shared render settings (item layout, binders, sizes, callback, model) given to every
         * page's SizedClipAdapter.
         */
        private final ClipRenderState gridAdapterBuilder = new ClipRenderState();

        private final int columnCount = 5;
        private final int rowCount;
        Resources r;

        final ClipImageSize itemSize;


        public MenuPagerAdapter(List<ClipMeta> appClips) {
            // Rows per page come from the model's function-area row setting when it is 1 to 3; a
            // null model, 0, a negative value or anything above 3 falls back to 3. The page size
            // handed to ClipPager is rowCount × 5, so a setting of 2 gives 10 clips per page.
            rowCount = (zhiyueModel != null && zhiyueModel.getFuncAreaRow() > 0 && zhiyueModel.getFuncAreaRow() <= 3) ? zhiyueModel.getFuncAreaRow() : 3;
            pageViews = new ArrayList<View>();
            // r must be set before createItemSize, which reads dimensions through it.
            r = application.getResources();
            SystemManagers sm = application.getSystemManagers();

            itemSize = createItemSize();

            // Image size derived from the item width: minus three picture paddings, plus the
            // margin_top_3 dimension.
            final ClipImageSize imageSize = new ClipImageSize(
                    itemSize.getWidth()
                            - 3 * sm.getDimensionPixelSize(R.dimen.nav_split_district_pic_padding)
                            + sm.getDimensionPixelSize(R.dimen.nav_split_district_margin_top_3)
            );

            gridAdapterBuilder.setContext(context);
            gridAdapterBuilder.setNavigator(menuCallback);
            gridAdapterBuilder.setInflater(layoutInflater);
            gridAdapterBuilder.setClipBounds(new ClipBounds(
                    R.layout.nav_district_menu_pager_grid_item_round_5));
            gridAdapterBuilder.setResources(DistrictTitleBinder.getInstance());
            gridAdapterBuilder.setResourcesEx(DistrictBadgeBinder.getInstance());
            gridAdapterBuilder.setClipBase(itemSize);
            gridAdapterBuilder.setClipSize(new ClipSize(
                    imageSize));
            gridAdapterBuilder.setRendered(true);
            gridAdapterBuilder.setAppCountsManager(appCountsManager);

            gridAdapterBuilder.setZhiyueModel(zhiyueModel);

            // setData runs last because it builds the page adapters from the render state
            // configured above.
            setData(appClips);
        }

        /**
         * Each item is one fifth of the screen wide; its height is the top margin plus a square
         * picture of the column width plus one line of normal text, less twice the picture
         * padding. For example, a 1080 px screen with a 10 px margin, 40 px font and 8 px padding
         * gives width 216 and height 10 + 216 + 40 − 16 = 250.
         */
        public ClipImageSize createItemSize() {
            DisplayMetrics displayMetrics = application.getDisplayMetrics();
            int columnWidth = columnWidth(displayMetrics.widthPixels);

            int fontHeight = application.getResources().getDimensionPixelSize(
                    R.dimen.font_size_normal);
            int marginTopPics = r
                    .getDimensionPixelSize(R.dimen.nav_split_district_margin_top_2);
            int padding = r
                    .getDimensionPixelSize(R.dimen.nav_split_district_pic_padding);
            return new ClipImageSize(columnWidth,
                    marginTopPics + columnWidth + fontHeight - padding * 2);
        }

        /**
         * Integer division drops the remainder, so 1082 px also gives 216.
         */
        private int columnWidth(int screenWidth) {
            return screenWidth / 5;
        }

        /**
         * Rebuilds everything from scratch: both report maps and the page list are cleared first
         * so pages from a longer earlier list do not linger. The ClipPager is created once and
         * afterwards only given new clips.
         */
        public void setData(List<ClipMeta> appClips) {
            pageClipIds.clear();
            pageClips.clear();
            pageViews.clear();

            if (clipPager == null) {
                clipPager = new ClipPager(appClips, rowCount * columnCount);
            } else {
                clipPager.setClips(appClips);
            }

            for (int i = 0; i < clipPager.getPageCount(); i++) {
                // Each page gets its own grid and a SizedClipAdapter bound to page i, with the
                // page index also passed as a string.
                View gridView = layoutInflater.inflate(
                        R.layout.nav_district_menu_pager_grid_nav, null);
                GridView grid = (GridView) gridView.findViewById(R.id.nav_grid_page_grid);

                grid.setNumColumns(columnCount);
                SizedClipAdapter gridAdapter = new SizedClipAdapter(
                        gridAdapterBuilder, clipPager, i);
                gridAdapter.setMultiSelect(true);
                gridAdapter.setIndex(i + "");
                grid.setAdapter(gridAdapter);

                pageViews.add(gridView);

                //记录data上报数据
                try {
                    // Copies each page's clips so reportPageClips can later look them up by page
                    // index; a failure here is only logged and leaves that page out of both maps.
                    List<String> clipIds = new ArrayList<>();
                    List<ClipMeta> clips = new ArrayList<>();
                    for (int j = 0; j < clipPager.getItemCountInPage(i); j++) {
                        ClipMeta clipMeta = clipPager.getClipAt(i, j);
                        clipIds.add(clipPager.getClipAt(i, j).getId());
                        clips.add(clipMeta);
                    }
                    pageClipIds.put(i, clipIds);
                    pageClips.put(i, clips);
                } catch (Exception e) {
                    Logger.error("DistrictSplitMenuPapersController", "");
                }
            }

            // Keeps every page attached so the prebuilt views are never destroyed while swiping;
            // with one page or none the limit falls below 1, which ViewPager raises to its
            // default.
            viewPager.setOffscreenPageLimit(pageViews.size() - 1);//预加载

            notifyDataSetChanged();

            // Every setData call, reloads included, schedules a new auto-scroll preview when there
            // are at least two pages.
            scheduleAutoScroll(pageViews.size());
        }

        /**
         * Pager height in pixels, chosen from the row setting and the merged clip count. Setting 1
         * gives one row; setting 2 gives one row for up to 5 clips and two otherwise; setting 3,
         * or a missing or zero setting, sizes by count through heightForClips; an empty list gives
         * 0. For example, setting 0 with 7 clips gives the two-row height.
         */
        public int getPageHeight() {
            ZhiyueApplication application = (ZhiyueApplication) context.getApplicationContext();
            SystemManagers sm = application.getSystemManagers();

            // Rebuilds the merged list instead of reading the pager, so the count includes the fix
            // clips.
            List<ClipMeta> splitMenuApps = buildClipList();

            Logger.debug("menu数量", "splitMenuApps.size()" + splitMenuApps.size());

            if (application.getZhiyueModel() != null && application.getZhiyueModel().getFuncAreaRow() != 0
                    && splitMenuApps != null && splitMenuApps.size() > 0) {
                if (application.getZhiyueModel().getFuncAreaRow() == 1) {
                    return heightForOneRow(itemSize, DistrictMenuController.this.application, sm);
                } else if (application.getZhiyueModel().getFuncAreaRow() == 2) {
                    if (splitMenuApps.size() > 0
                            && splitMenuApps.size() <= 5) {
                        return heightForOneRow(itemSize, DistrictMenuController.this.application, sm);
                    } else {
                        return heightForTwoRows(itemSize, DistrictMenuController.this.application, sm);
                    }
                } else if (application.getZhiyueModel().getFuncAreaRow() == 3) {
                    return heightForClips(splitMenuApps, itemSize, sm);
                }
            } else if (splitMenuApps != null && splitMenuApps.size() > 0) {
                return heightForClips(splitMenuApps, itemSize, sm);
            }

            return 0;
        }

        /**
         * Copies the list before paging, so later changes to the ClipMetaList do not alter the
         * pages.
         */
        public void setAppClips(ClipMetaList list) {
            setData(new ArrayList<ClipMeta>(list));
        }


        @Override
        public int getCount() {
            return clipPager.getPageCount();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view built in setData for this position; the horizontal margin is
            // reapplied as left and right padding, and the container's top padding is set to 7 dp
            // on every call.
            View page = pageViews.get(position);
            int paddingLeftRight = page
                    .getResources()
                    .getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            page.setPadding(paddingLeftRight, page.getPaddingTop(),
                    paddingLeftRight, page.getPaddingBottom());

            container.setPadding(container.getPaddingLeft(),
                    DisplayUtils.dp2px(container.getContext(), 7f),
                    container.getPaddingRight(), container.getPaddingBottom());

            container.addView(page);

            return page;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager drop every page after notifyDataSetChanged, so the new views from
            // setData replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Field initializers run before the constructor body, so these are ready when init builds the
     * adapter.
     */
    ZhiyueApplication application = ZhiyueApplication.getInstance();
    ZhiyueModel zhiyueModel = application.getZhiyueModel();
    /**
     * Shared with MenuHandler, which posts its return-to-first-page message back through this
     * handler.
     */
    Handler handler = new MenuHandler(this);
    /**
     * Set by MenuHandler just before it moves the pager, then read and cleared by
     * MenuPageChangeListener to tag the page change as auto or manual.
     */
    boolean autoScrolling = false;

    private final Context context;
    /**
     * One indicator per page, rebuilt by updateIndicator; MenuPageChangeListener swaps their
     * backgrounds on selection.
     */
    ImageView[] indicatorViews;
    final ViewPager viewPager;
    final LinearLayout indicatorLayout;

    private final LayoutInflater layoutInflater;
    private final Navigator menuCallback;
    private MenuPagerAdapter pagerAdapter;
    /**
     * Page index mapped to that page's clip ids and clips, refilled by setData; reportPageClips
     * reads pageClips.
     */
    private Map<Integer, List<String>> pageClipIds = new HashMap<Integer, List<String>>();
    private Map<Integer, List<ClipMeta>> pageClips = new HashMap<Integer, List<ClipMeta>>();
    /**
     * Reused list that cleanData empties and reportPageClips refills for each report.
     */
    private List<CommitClip> commitClips = new ArrayList<CommitClip>();

    public DistrictMenuController(Activity activity,
                                  ViewPager viewPager, LinearLayout indicatorLayout, Navigator menuCallback) {
        this.context = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.menuCallback = menuCallback;
        init();
    }

    /**
     * Order matters: the adapter must exist before the pager height can be measured from it, and
     * indicators come last because they read the adapter's page count. Since pagerAdapter is still
     * null when the constructor calls this, the first branch runs.
     */
    private void init() {
        appCountsManager = zhiyueModel.getAppCountsManager();

        List<ClipMeta> splitMenuApps = buildClipList();

        Logger.debug("menu数量", "appClips.size()" + splitMenuApps.size());

        // pager
        if (pagerAdapter == null) {
            pagerAdapter = new MenuPagerAdapter(splitMenuApps);
            // Height is written into the pager's existing layout params before the adapter is
            // attached.
            viewPager.getLayoutParams().height = pagerAdapter.getPageHeight();
            viewPager.setAdapter(pagerAdapter);

            setupPageChangeListener();
        } else {
            pagerAdapter.setData(splitMenuApps);
        }

        updateIndicator();
    }

    /**
     * Starts with a copy of the model's clips, then inserts at the front each configured fix clip
     * whose id is not among the fix clips of the hosting FixNavActivity's navigation. Each insert
     * goes to index 0, so their order is reversed: fix clips A then B with clips X, Y give B, A,
     * X, Y. With no navigation fix clips, every configured fix clip is added.
     */
    private List<ClipMeta> buildClipList() {
        ClipMetaList appClips = zhiyueModel.getAppClips();
        List<ClipMeta> splitMenuApps = new ArrayList<>();
        if (appClips != null && appClips.size() > 0) {
            splitMenuApps.addAll(appClips);
        }
        List<ClipMeta> configFixClips = appClips != null ? appClips.getFixClip() : null;
        List<ClipMeta> navFixClips = null;
        if (context instanceof FixNavActivity) {
            Navigation navigation = ((FixNavActivity) context).getNavigation();
            navFixClips = navigation != null ? navigation.getFixClip() : null;
        }
        if (configFixClips != null && configFixClips.size() > 0) {
            for (ClipMeta fix : configFixClips) {
                if (navFixClips == null || navFixClips.size() <= 0) {
                    splitMenuApps.add(0, fix);
                } else {
                    boolean fio = false;
                    for (ClipMeta nav : navFixClips) {
                        if (StringUtils.equals(nav.getId(), fix.getId())) {
                            fio = true;
                            break;
                        }
                    }
                    if (!fio) {
                        splitMenuApps.add(0, fix);
                    }
                }
            }
        }
        return splitMenuApps;
    }

    /**
     * A single message with what = 1 asks MenuHandler to show the second page after 2 s; one page
     * or none needs no preview.
     */
    private void scheduleAutoScroll(int pageCount) {
        if (pageCount <= 1)
            return;

        Message msg = new Message();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 2000);
    }

    public void setupPageChangeListener() {
        viewPager.setOnPageChangeListener(new MenuPageChangeListener(this));
    }

    /**
     * Logs a page-change event with code 10015 and type 2, carrying the auto or manual style, page
     * home, the page index and target yd, serialized with Gson.
     */
    final void reportPageSelected(String opStyle, int page) {
        cleanData();
        eiSourceBean.setOpStyle(opStyle);
        eiSourceBean.setPage("home");
        eiSourceBean.setIndex(page + "");
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setTo("yd");
        Gson gson = new Gson();
        new EventReporter().logTimedEvent("2", "10015", gson.toJson(eventInfoBean));
    }

    /**
     * Logs the clips on the given page with type 3. Each clip's badge is 2 when it has a headgear
     * image id, else 1 when the counts manager marks it modified, else 0; ab is 1 only when the
     * badge A/B setting equals 2. Relies on setData having stored this page in pageClips.
     */
    final void reportPageClips(int page) {
        cleanData();
        eiSourceBean.setPage("home");
        eiSourceBean.setIndex(String.valueOf(page));
        eventInfoBean.setS(eiSourceBean);

        List<ClipMeta> clips = pageClips.get(page);

        for (int i = 0; i < clips.size(); i++) {
            commitClip = null;
            commitClip = new CommitClip();
            boolean ctimeClipModified = zhiyueModel.getAppCountsManager().isCtimeClipModified(clips.get(i).getId());
            commitClip.setClipId(clips.get(i).getId());

            if (StringUtils.hasContent(clips.get(i).getHeadgearImageId())) {
                commitClip.setBadge("2");
            } else if (ctimeClipModified) {
                commitClip.setBadge("1");
            } else {
                commitClip.setBadge("0");
            }

            commitClip.setAb(zhiyueModel.isBadgeAbtest() == 2 ? "1" : "0");
            commitClips.add(commitClip);
        }

        eiDataBean.setClips(commitClips);
        eventInfoBean.setD(eiDataBean);
        eventInfoBean.setTo("yd");

        Gson gson = new Gson();
        new EventReporter().logTimedEvent("3", "10015", gson.toJson(eventInfoBean));
    }

    /**
     * Runs first in each report: it supplies fresh beans and empties commitClips, without which
     * clips from earlier pages would accumulate in the payload.
     */
    private void cleanData() {
        eiDataBean = null;
        eiDataBean = new EiDataBean();

        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();

        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();

        commitClips.clear();
    }

    /**
     * setAppClips already rebuilds the pages and notifies the pager; the pager then animates back
     * to the first page and the indicators are redrawn for the new page count.
     */
    @Override
    public void onClipsLoaded(ClipMetaList list) {
        pagerAdapter.setAppClips(list);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, true);
        updateIndicator();
    }


    /**
     * Clears and rebuilds the indicators, one per page with the first highlighted, and resets the
     * pager to the first page. With one page or none the layout is left empty and nothing else
     * changes.
     */
    private void updateIndicator() {
        int indicatorWidth = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_rectangle_height6);
        int indicatorHeight = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_rectangle_width6);
        int indicatorEdge = context.getResources().getDimensionPixelSize(R.dimen.headline_pager_indicator_edge);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(indicatorHeight, indicatorWidth);
        mParams.setMargins(indicatorEdge, 0, 0, 0);
        // 清空指示器占位
        indicatorLayout.removeAllViews();

        if (pagerAdapter.getCount() <= 1) { // 仅包含1页不适用轮询
            return;
        }
        // 构造指示器
        if (pagerAdapter.getCount() > 0) {
            indicatorViews = new ImageView[pagerAdapter.getCount()];
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                ImageView iv = new ImageView(context);
                iv.setLayoutParams(mParams);
                indicatorViews[i] = iv;
                if (i == 0) {
                    indicatorViews[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_focus2);
                } else {
                    indicatorViews[i].setBackgroundResource(R.drawable.indicator_district_menu_pager_rectangle_normal2);
                }
                indicatorLayout.addView(indicatorViews[i]);
            }
            viewPager.setCurrentItem(0);
            indicatorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows by clip count: 1–5 clips give one row, 6–10 two, more than 10 three, none 0. For
     * example, 12 clips give the three-row height.
     */
    private int heightForClips(List<ClipMeta> appClips, ClipImageSize itemSize, SystemManagers sm) {
        if (appClips.size() > 0 && appClips.size() <= 5) {   //5个
            return heightForOneRow(itemSize, application, sm);
        } else if (appClips.size() > 5 && appClips.size() <= 10) {   //10个
            return heightForTwoRows(itemSize, application, sm);
        } else if (appClips.size() > 10) {   //默认3行
            return heightForThreeRows(itemSize, application, sm);
        }
        return 0;
    }

    /**
     * Each height is the item height times the row count plus 16 dp; one row adds the top margin,
     * two rows the footer, three rows both.
     */
    private int heightForOneRow(ClipImageSize itemSize, ZhiyueApplication application, SystemManagers sm) {
        return itemSize.getHeight() * 1
                + DisplayUtils.dp2px(application, 16)
                + sm.getDimensionPixelSize(R.dimen.nav_split_district_margin_top);
    }

    private int heightForTwoRows(ClipImageSize itemSize, ZhiyueApplication application, SystemManagers sm) {
        return itemSize.getHeight() * 2
                + DisplayUtils.dp2px(application, 16)
                + sm.getDimensionPixelSize(R.dimen.nav_split_district_footer);
    }

    private int heightForThreeRows(ClipImageSize itemSize, ZhiyueApplication application, SystemManagers sm) {
        return itemSize.getHeight() * 3
                + DisplayUtils.dp2px(application, 16)
                + sm.getDimensionPixelSize(R.dimen.nav_split_district_margin_top)
                + sm.getDimensionPixelSize(R.dimen.nav_split_district_footer);
    }
}
