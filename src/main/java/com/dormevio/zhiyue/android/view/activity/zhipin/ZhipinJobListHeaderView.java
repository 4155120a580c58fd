/*
 * Builds and fills the job list header. initView inflates the layout and caches its child views,
 * then bindHomeBvo pushes server home data into the tag sort row, the tab strip, the paged top
 * menu and the hot category grid. Listener classes in the same package read its package-private
 * fields and call back into toggleHotTypeExpand and reportTopMenuClick. initView must run before
 * bindHomeBvo, and setListView before non-empty top menus are bound. The tabs add button leads to
 * login, a resume prompt or the category picker, depending on the user's state.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.a.HotTypeAdapter;
import com.dormevio.zhiyue.android.view.activity.zhipin.header.HeaderMenuPagerController;
import com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.HorizontalSortView;
import com.dormevio.zhiyue.android.view.widget.ContentViewPager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ZhipinJobListHeaderView extends ZhipinMainListHeaderBase implements View.OnClickListener {

    // 分类排序
    LinearLayout sortContainer;
    // sort列表
    List<HorizontalSortView.SortItem> sortItems;

    // 导航
    HeaderMenuPagerController topMenuAdapter;
    ContentViewPager navGridPager;
    RelativeLayout navFooterContainer;
    LinearLayout navFooter;

    // 热门分类
    HomeBvo.HotTag hotTag;
    LinearLayout hotTypeLayout;
    ImageView hotTypeIcon;
    TextView hotTypeTitle;
    GridViewForEmbed hotTypeGrid;
    // 查看更多热门分类
    LinearLayout hotTypeShowLayout;
    ImageView hotTypeShowIcon;
    TextView hotTypeShowTitle;
    HotTypeAdapter hotTypeAdapter;
    /**
     * Hot grid state: 0 shows at most the first nine children, and any other value shows all of
     * them.
     */
    int hotTypeExpanded = 0;

    ImageView tabsAddButton;

    List<HomeBvo.TopMenu> topMenus;

    /**
     * Holds the last non-null home data from bindHomeBvo and stays null until the first bind;
     * click handlers read it later.
     */
    HomeBvo homeBvo;

    private List<CategoryItemBean> selectedCategories;
    private EiSourceBean eiSourceBean; //点击事件的source对象
    private EventInfoBean eventInfoBean; //点击事件对象
    private EiDataBean eventData;

    String lbs;

    /**
     * bindTopMenus dereferences this, so it must be set before non-empty top menus arrive.
     */
    LoadMoreListView listView;

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    public ZhipinJobListHeaderView(Activity activity, String locationInfo, ZhipinJobResumeFragment fragment) {
        super(activity, locationInfo, fragment);
    }

    public void setListView(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void initView() {
        // Inflated with no parent, so the caller decides where the header is attached; every
        // lookup below needs these ids in this layout.
        headerView = activity.getLayoutInflater().inflate(R.layout.layout_zhipin_job_list_header, null);

        // sort
        sortContainer = (LinearLayout) headerView.findViewById(R.id.zjlh_hsv_sort_container);

        // 导航
        navGridPager = (ContentViewPager) headerView.findViewById(R.id.zjlh_nav_grid_pager);
        navFooterContainer = (RelativeLayout) headerView.findViewById(R.id.zjlh_nav_footer_container);
        navFooter = (LinearLayout) headerView.findViewById(R.id.zjlh_nav_footer);

        // tabs
        container = (ViewGroup) headerView.findViewById(R.id.zmlhb_ll_tabs);
        tagView = (HorizontalScrollNormalListTagView) headerView.findViewById(R.id.zmlhb_nltv_multi);
        tagView.setMarginWidth(DisplayUtils.dp2px(activity, 42.0F));
        tabsAddButton = (ImageView) headerView.findViewById(R.id.zmlhb_iv_tabs_add);
        tabsAddButton.setOnClickListener(this);

        // hot type
        hotTypeLayout = (LinearLayout) headerView.findViewById(R.id.zjlh_ll_hot_type);
        hotTypeIcon = (ImageView) headerView.findViewById(R.id.zjlh_iv_hot_type_icon);
        hotTypeTitle = (TextView) headerView.findViewById(R.id.zjlh_tv_hot_type_title);
        hotTypeGrid = (GridViewForEmbed) headerView.findViewById(R.id.zjlh_grid_hot_type_tags);
        hotTypeAdapter = new HotTypeAdapter((activity));
        hotTypeGrid.setAdapter(hotTypeAdapter);

        hotTypeShowLayout = (LinearLayout) headerView.findViewById(R.id.zjlh_ll_hot_type_show);
        hotTypeShowIcon = (ImageView) headerView.findViewById(R.id.zjlh_iv_hot_type_show_icon);
        hotTypeShowTitle = (TextView) headerView.findViewById(R.id.zjlh_tv_hot_type_show_title);
    }

    public void bindHomeBvo(HomeBvo homeBvo) {
        // A null argument is ignored, leaving earlier data and views untouched. Tag filters bind
        // before top menus, so when the menus are new and non-null, their choice of sort container
        // visibility wins.
        if (homeBvo != null) {
            this.homeBvo = homeBvo;
            bindTagFilter(homeBvo.getTagInfos());
            tagView.setDivideWidth(false);
            setupTabs(homeBvo);
            // topMenu
            bindTopMenus(homeBvo.getTopMenu());
            // hot type
            bindHotTag(homeBvo.getHotTag());
        }
    }

    private void bindTagFilter(ClipTagFilterMeta tagFilterMeta) {
        // A missing filter or one with no children hides the sort row and leaves sortItems
        // unchanged. Otherwise the items get indexes in list order, e.g. three children get 0, 1
        // and 2.
        if (tagFilterMeta == null || tagFilterMeta.getChildren() == null || tagFilterMeta.getChildren().size() == 0) {
            sortContainer.setVisibility(View.GONE);
            return;
        }

        sortContainer.setVisibility(View.VISIBLE);
        sortItems = new ArrayList<>();
        int index = 0;
        for (ClipTagFilterMeta filterMeta : tagFilterMeta.getChildren()) {
            HorizontalSortView.SortItem item = new HorizontalSortView.SortItem();
            item.setIndex(index++);
            item.setId(filterMeta.getTagId());
            item.setName(filterMeta.getName());
            item.setImage(filterMeta.getIcon());
            sortItems.add(item);
        }
    }

    protected void bindTopMenus(List<HomeBvo.TopMenu> topMenus) {
        if (topMenus == null)
            return;

        // List.equals skips a rebuild when the same menus are bound again, keeping the existing
        // pager controller.
        if (this.topMenus != null && this.topMenus.equals(topMenus))
            return;

        this.topMenus = topMenus;

        // An empty list is still stored, so the same empty list later is skipped; the sort
        // container is hidden and no controller is built.
        if (topMenus == null || topMenus.size() <= 0) {
            sortContainer.setVisibility(View.GONE);
            return;
        }
        // 给导航容器设置当前ＬｉｓｔＶｉｅｗ，以便在ＰＡＧＥＲ与ＬｉｓｔＶｉｅｗ间切换滑动事件
        navGridPager.setRequestEventView(listView.getRefreshableView());

        // The controller builds the paged menu grid and its footer, and it sends item taps to
        // TopMenuClickHandler.
        topMenuAdapter = new HeaderMenuPagerController(activity, navGridPager, navFooter, topMenus, new TopMenuClickHandler(this));
        sortContainer.setVisibility(View.VISIBLE);
    }

    private void bindHotTag(HomeBvo.HotTag hotTag) {
        // Without children the block is hidden and the previous hotTag is kept.
        if (hotTag == null || hotTag.getChildren() == null || hotTag.getChildren().size() == 0) {
            hotTypeLayout.setVisibility(View.GONE);
            return;
        }
        this.hotTag = hotTag;
        hotTypeLayout.setVisibility(View.VISIBLE);

        // icon/title
        if (StringUtils.hasContent(this.hotTag.getIcon()))
            ImageLoader.getInstance().displayImageUrlRound(this.hotTag.getIcon(), hotTypeIcon);
        if (StringUtils.hasContent(this.hotTag.getName()))
            hotTypeTitle.setText(this.hotTag.getName());

        // Seven children, for example, all fit, so the show-more row is hidden and the grid gets
        // 16dp margins on every side. Twelve children show the row and wire it to toggle
        // expansion.
        if (this.hotTag.getChildren().size() <= 9) {
            hotTypeShowLayout.setVisibility(View.GONE);

            // 调整grid的位置
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hotTypeGrid.getLayoutParams();
            int dp2px = DisplayUtils.dp2px(activity, 16.0F);
            layoutParams.setMargins(dp2px, dp2px, dp2px, dp2px);
        } else {
            hotTypeShowLayout.setVisibility(View.VISIBLE);
            hotTypeShowLayout.setOnClickListener(new HotTypeToggleListener(this));
        }

        refreshHotTypeGrid();
    }

    /**
     * Called after hotTypeExpanded changes: when collapsed, the row offers more with a down arrow,
     * and otherwise it offers to collapse with an up arrow.
     */
    final void toggleHotTypeExpand() {
        if (0 == hotTypeExpanded) {
            hotTypeShowTitle.setText("查看更多热门分类");
            hotTypeShowIcon.setImageResource(R.drawable.icon_zhipin_hot_arrows_down);
        } else {
            hotTypeShowTitle.setText("收起热门分类");
            hotTypeShowIcon.setImageResource(R.drawable.icon_zhipin_hot_arrows_up);
        }
        refreshHotTypeGrid();
    }

    private void refreshHotTypeGrid() {
        try {
            // 9个/全部
            List showList = new ArrayList<>();
            // Collapsed with twelve children, for example, copies children 0 to 8 into a new list.
            // When expanded, or with nine or fewer, the hotTag's own child list goes to the
            // adapter.
            if (0 == hotTypeExpanded && hotTag.getChildren().size() > 9) {
                for (int i = 0; i < 9; i++)
                    showList.add(hotTag.getChildren().get(i));
            } else {
                showList = hotTag.getChildren();
            }

            hotTypeAdapter.setList(showList);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobListHeaderView", "initHotTypeGrid error ", e);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.zmlhb_iv_tabs_add) {
            // Anonymous users go to login, started for a result with request code 10091.
            if (zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.startForResult(activity, 10091);
            } else if (zhiyueModel.getUser().getResume() < 1) {
                AlertDialogBuilder.showConfirmDialog(activity, null, "完善简历后，可查看更多火热职位。", "", new AddResumeClickListener(this));
            } else {
                // 已选中
                if (selectedCategories == null)
                    selectedCategories = new ArrayList<>();
                // The list is reused across clicks and cleared, so it holds only the current
                // resume's categories.
                selectedCategories.clear();

                if (homeBvo != null && homeBvo.getResume() != null && homeBvo.getResume().getCategories() != null) {
                    for (int i = 0; i < homeBvo.getResume().getCategories().size(); i++) {
                        CategorieBvo item = homeBvo.getResume().getCategories().get(i);
                        CategoryItemBean categoryItemBean = new CategoryItemBean();
                        categoryItemBean.setCategoryId(item.getCategoryId() + "");
                        categoryItemBean.setName(item.getName());
                        selectedCategories.add(categoryItemBean);
                    }
                }

                // Started from the fragment, so the result goes to the fragment under request code
                // 10993. The current categories are passed as preselection, with select type 3.
                Intent intent = new Intent(fragment.getContext(), JobListSelectActivity.class);
                intent.putExtra("request_select_type", 3);
                intent.putExtra("request_selecteds", (Serializable) selectedCategories);
                fragment.startActivityForResult(intent, 10993);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final void reportTopMenuClick(int position, String posName) {
        // Fresh event objects on each report keep fields from an earlier event from carrying over.
        cleanData();
        eventInfoBean.setT("900017");
        // The index is sent as a decimal string, e.g. 2 becomes "2".
        eiSourceBean.setPos(position + "");
        eiSourceBean.setPosName(posName);
        eiSourceBean.setPage("bossHome");
        eiSourceBean.setCe("topMenu");
        eventInfoBean.setS(eiSourceBean);
        // The event, with its source object holding pos, posName, page and ce, is serialized to
        // JSON and logged under fixed codes.
        Gson gson = new Gson();
        //上报客户端事件
        new EventReporter().logTimedEvent("1", "10013", NBSGsonInstrumentation.toJson(gson, eventInfoBean));
    }

    private void cleanData() {
        eventData = null;
        eventData = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    /**
     * Lifecycle hooks that take no action in this header.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Implemented by TopMenuClickHandler and given to the pager controller for menu taps.
     */
    public interface OnTopMenuClickListener {
        void onTopMenuClick(View view, HomeBvo.TopMenu topMenu);
    }
}
