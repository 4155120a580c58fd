/*
 * Shows a paged, pull-to-refresh list with a strip of filter tags above it, for the applicant side
 * (pageType 1) or the recruiter side. onViewCreated runs initView and then loadData. loadData
 * starts a tag fetch (categories for pageType 1, job posts otherwise) and a list query together,
 * and the tag callbacks store their result and call updateTagList. The helper listener classes
 * keep a reference to this fragment and write its package-private fields directly. Tag or panel
 * picks set selectedIndex, categoryId and jobId, and those lookups rely on categoryList or jobList
 * lining up with tag positions minus one.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class JobListFragment extends Fragment implements FeedItemActionHelper.MixFeedItemListener, FeedItemActionHelper.FeedItemCallback {

    FrameActivityBase activity;
    private View rootView;
    ZhiyueModel zhiyueModel;

    /**
     * Read from DisplayUtils in onCreateView; initView applies it only when it is positive.
     */
    private int statusBarHeight; // 状态栏的高度
    View statusBar; //最上面的状态栏
    RelativeLayout header; //头布局
    ImageView headerFinish; //头布局退出
    TextView headerTitle; // 头布局的标题
    View headerLine; // 头布局下面的线

    private ViewStub loadFailedStub;
    private LoadFailedView emptyStateHelper;

    private boolean loadingFlag = false;

    private String clipId = "";

    private RelativeLayout tabsLayout;
    HorizontalScrollNormalListTagView tagView;
    private FrameLayout moreLayout;
    private RelativeLayout moreButtonLayout;
    FrameLayout moreSelectLayout;
    WrapLayout moreSelectWrap;
    /**
     * Tag strip entries; position 0 is the all entry that updateTagList adds first on every
     * rebuild.
     */
    public ArrayList<HorizontalScrollNormalListTagView.TagItem> tagItems = new ArrayList<>();
    /**
     * Same labels as tagItems, in the same order, fed to the more panel; its size decides whether
     * the more button shows.
     */
    List<String> tagNames = new ArrayList<>();
    /**
     * Holds only the entries that were kept, so categoryList.get(p - 1) is the category behind tag
     * position p; jobList works the same way for the recruiter side.
     */
    List<CategorieBvo> categoryList = new ArrayList<>();
    List<JobBvo> jobList = new ArrayList<>();

    /**
     * Set by the tag callbacks before they call updateTagList; null or empty hides the tag row.
     */
    List<CategorieBvo> categories;
    List<JobBvo> jobs;
    String selectedType = "0";
    /**
     * Filter from a tag or panel pick, where "0" and 0 mean all; a non-zero pick changes only the
     * field for the current page type.
     */
    String categoryId;
    long jobId;

    //是否是应聘页面进来的，1是应聘，其他是招聘
    int pageType = 0;
    //2沟通，3电话，其他为投递
    String type = "0";

    LoadMoreListView listView;
    MixFeedAdapter adapter;
    /**
     * Passed to initData on each rebuild, so the highlighted tag survives a refresh.
     */
    int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment", container);
        // The view is inflated only on the first call and reused afterwards, so it is detached
        // from any old parent first; Android allows a view only one parent and throws if an
        // attached view is added again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_zhipin_sended_resume_job, container, false);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);

        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (getActivity() instanceof FrameActivityBase)
            activity = (FrameActivityBase) getActivity();
        if (getArguments() != null) {
            clipId = getArguments().getString("zhipin_clipId");
            // A missing page_type falls back to 1, the applicant view. initView reads pageType
            // and type to pick the title, so both are set here. Without arguments both keep
            // their field defaults.
            pageType = getArguments().getInt("page_type",1);
            type = getArguments().getString("type");
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView must run first because the tag callbacks started here read the views it looks
        // up. true starts the list from page one.
        loadData(true);
    }

    private void initView(View view) {
        View backBtn = view.findViewById(R.id.btn_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new BackClickListener(this));

        headerLine = view.findViewById(R.id.header_line);
        header = (RelativeLayout) view.findViewById(R.id.header);
        headerFinish = (ImageView) view.findViewById(R.id.header_finish);
        headerTitle = (TextView) view.findViewById(R.id.header_title);
        // Title choice example: pageType 1 with type "3" gives the phoned-positions title; any
        // other pageType treats types "2" and "3" alike.
        if(pageType == 1){
            if("2".equals(type)){
                headerTitle.setText("沟通过的职位");
            }else if("3".equals(type)){
                headerTitle.setText("打过电话的职位");
            }else {
                headerTitle.setText("已投递的职位");
            }
        }else {
            if("2".equals(type)||"3".equals(type)){
                headerTitle.setText("沟通过的求职者");
            }else {
                headerTitle.setText("收到的简历");
            }

        }

        statusBar = view.findViewById(R.id.v_state_bar);
        if(statusBarHeight>0){
            statusBar.getLayoutParams().height = statusBarHeight;
        }

        loadFailedStub = (ViewStub) view.findViewById(R.id.fzsrj_job_list_load_failed_stub);
        emptyStateHelper = new LoadFailedView(loadFailedStub, new EmptyStateRetryCallback(this));

        tabsLayout = view.findViewById(R.id.fzsrj_ll_tabs);
        tagView = view.findViewById(R.id.fzsrj_nltv_tag_multi);
        moreLayout = view.findViewById(R.id.fzsrj_fl_more);
        moreButtonLayout = view.findViewById(R.id.fzsrj_rl_more_btn);
        moreSelectLayout = view.findViewById(R.id.fzsrj_fl_more_select_btn);
        moreSelectWrap = view.findViewById(R.id.fzsrj_more_select_wrap);
        // The panel starts with position 0, the all entry, selected.
        moreSelectWrap.setSelectIndex(0);

        listView = view.findViewById(R.id.fzsrj_job_list);
        adapter = new MixFeedAdapter(getActivity(), new ArrayList<>());
        listView.setAdapter(adapter);

        // Pull-to-refresh and reaching the list end both lead to loadData; updateLoadMoreState
        // later swaps in ListLoadMoreHandler.
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setMore(new ListLoadMoreHandlerAlt(this));

        // Inside ZhipinMainActivity the header gets a blue gradient background with a white title
        // and back icon.
        if(getActivity() instanceof ZhipinMainActivity){
            statusBar.setBackgroundResource(R.drawable.shape_gradient_bg_blue);
            header.setBackgroundResource(R.drawable.shape_gradient_bg_blue);
            headerTitle.setTextColor(Color.parseColor("#FFFFFF"));
            headerFinish.setImageResource(R.drawable.back_white);
        }

    }

    /**
     * Rebuilds the tag strip and the more panel from categories (pageType 1) or jobs. Each entry
     * that is kept gets status t, a running count from 1, and its source object goes into
     * categoryList or jobList at index t - 1. Example: for categories A, B, C, if C's TagItem is
     * reported by contains as already present, A and B get statuses 1 and 2 and categoryList is
     * [A, B].
     */
    final void updateTagList() {
        // With no data the tag row is hidden and the header line is shown instead; tagItems and
        // the lists keep their earlier contents.
        if (pageType == 1) {
            if (categories == null || categories.size() == 0) {
                tabsLayout.setVisibility(View.GONE);
                headerLine.setVisibility(View.VISIBLE);
                return;
            }
        } else if (jobs == null || jobs.size() == 0) {
            tabsLayout.setVisibility(View.GONE);
            headerLine.setVisibility(View.VISIBLE);
            return;
        }
        headerLine.setVisibility(View.GONE);
        tagItems.clear();
        tagNames.clear();
        // The all entry takes position 0, so real entries start at 1.
        tagItems.add(new HorizontalScrollNormalListTagView.TagItem(0,"全部"));
        tagNames.add("全部");
        int t = 1;
        if(pageType == 1){
            categoryList.clear();
            for (int i = 0; i < categories.size(); i++) {
                HorizontalScrollNormalListTagView.TagItem tagItem = new HorizontalScrollNormalListTagView.TagItem(i+1,categories.get(i).getName());
                tagItem.setExtra(""+categories.get(i).getCategoryId());
                if(!tagItems.contains(tagItem)){
                    tagItem.setStatus(t);
                    tagItems.add(tagItem);
                    tagNames.add(categories.get(i).getName());
                    categoryList.add(categories.get(i));
                    t++;
                }
            }
        }else{
            jobList.clear();
            for (int i = 0; i < jobs.size(); i++) {
                HorizontalScrollNormalListTagView.TagItem tagItem = new HorizontalScrollNormalListTagView.TagItem(i+1,jobs.get(i).getCategoryName());
                tagItem.setExtra(""+jobs.get(i).getJobId());
                if(!tagItems.contains(tagItem)){
                    tagItem.setStatus(t);
                    tagItems.add(tagItem);
                    tagNames.add(jobs.get(i).getCategoryName());
                    jobList.add(jobs.get(i));
                    t++;
                }
            }
        }

        tabsLayout.setVisibility(View.VISIBLE);
        tagView.setTextSize(15);
        tagView.setHeight(DisplayUtils.dp2px(getActivity(),40));
        tagView.setMarginWidth(0);
        tagView.setShowScrollHaveMore(false);
        // The callback is cleared while initData runs and set again afterwards, so a selection
        // reported during setup does not reach TagSelectListener and start a list load; the same
        // is done for the wrap layout below.
        tagView.setCallback(null);
        tagView.initData(tagItems, selectedIndex);
        tagView.setCallback(new TagSelectListener(this));

        // More than four labels (the all entry plus four or more items) shows the more button and
        // gives the strip a 60dp right margin. With 3 categories tagNames has 4 entries, so the
        // button stays hidden and the margins are zero.
        if(tagNames!=null && tagNames.size()>4){
            moreLayout.setVisibility(View.VISIBLE);

            moreButtonLayout.setVisibility(View.VISIBLE);
            moreButtonLayout.setOnClickListener(new MoreButtonClickListener(this));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tagView.getLayoutParams();
            params.setMargins(DisplayUtils.dp2px(getActivity(),12),0,DisplayUtils.dp2px(getActivity(),60),0);
        }else{
            moreButtonLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tagView.getLayoutParams();
            params.setMargins(0,0,0,0);
        }
        moreSelectWrap.setMarkClickListener(null);
        moreSelectWrap.setData(tagNames,getActivity(), 12,10,4,10,4,10,16,10,16);
        moreSelectWrap.setMarkClickListener(new MarkClickListener(this));
    }

    /**
     * Starts the tag fetch and the list query together, with no order between their results.
     * Load-more calls pass false, which refetches the tags as well as the next page.
     */
    final void loadData(boolean resetPage) {
        if (pageType == 1){
            loadCategories();
        }else {
            loadJobs();
        }
        loadList(resetPage);
    }

    /**
     * Queries only the list; tag picks call this with true so the filtered list starts from page
     * one.
     */
    final void loadList(boolean resetPage) {
        new HistoryListQuery(this, resetPage).setCallback(new FeedLoadCallback(this, resetPage)).execute();
    }

    private void loadCategories() {
        new MyCategoriesTask(this).setCallback(new MyCategoriesCallback(this)).execute();
    }

    private void loadJobs() {
        new JobPostsTask(this).setCallback(new JobPostsCallback(this)).execute();
    }

    /**
     * With no more data the footer is set to no-more only when the adapter already has rows, so an
     * empty list keeps its current footer. With more data a new ListLoadMoreHandler replaces the
     * handler set in initView.
     */
    public void updateLoadMoreState(boolean hasMore) {
        if (!hasMore) {
            if (adapter != null && adapter.getCount() > 0) {
                listView.setNoMoreData();//设置没有更多数据
            }
        } else {
            listView.setMore(new ListLoadMoreHandler(this));
        }
    }

    final void stopRefreshing() {
        finishRefreshIfNeeded();
    }

    /**
     * onRefreshComplete is called only while a refresh is running; in any other state the list is
     * left unchanged.
     */
    final void finishRefreshIfNeeded() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    final boolean isLoadingMore() {
        return listView.isLoadingMore() ? true : false;
    }

    final boolean isRefreshing() {
        return listView.isRefreshing();
    }

    public void showNoData(String noDataText) {
        listView.setNoDataText(noDataText);
        listView.setNoData();
    }

    /**
     * Both feed item callbacks have empty bodies, so row taps take no action in this fragment.
     */
    @Override
    public void onFeedItemClick(MixFeedItemBvo arg0) {

    }

    @Override
    public void onItemClick(MixFeedItemBvo zpResumeCardBvo, int pos, View view, MixFeedClickMeta mixFeedClickMeta) {

    }

    /**
     * The lifecycle overrides from here down place NBS agent session markers around the super
     * calls and change no fragment state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinSendedResumeJobFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
