/*
 * Runs a job-and-resume feed screen: a title bar with search, a list whose header view comes from
 * ZhipinJobListHeaderView, a tag bar that can pin at the top, and an optional bottom tip banner.
 * On view setup it first fills the header and list from DiskCache, and later loadData and loadFeed
 * run queries whose callbacks feed results back through the final helper methods here. The fields
 * clipId, sort, type, lbs and selectedTab are shared state: they shape the cache keys, the click
 * parameters stamped on feed items and the tag selection. A broadcast receiver can request push
 * popups, and the paused and creationDialogEnabled flags together with the handler decide when
 * dialogs may appear.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.BodyListRequestParam;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.ArticleBodyListManager;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.DiskCache;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.article.topic.HorizontalScrollNormalListTagView;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinJobListHeaderView;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainListHeaderBase;
import com.dormevio.zhiyue.android.view.activity.zhipin.receiver.ZhipinBroadReceiver;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Performance instrumentation marker; the matching session hooks wrap the lifecycle methods below.
 */
@NBSInstrumented
public class ZhipinJobResumeFragment extends Fragment implements FeedItemActionHelper.MixFeedItemListener,FeedItemActionHelper.FeedItemCallback {
    FrameActivityBase frameActivity;
    protected ZhiyueApplication application;
    ZhiyueModel zhiyueModel;

    RelativeLayout topTabsLayout;
    ImageView tabsAddButton;
    HorizontalScrollNormalListTagView topTagView;
    BaseListAdapter<MixFeedItemBvo> feedController;
    ZhipinJobListHeaderView resumeController;

    /**
     * Index of the tag chosen in the tag bar; setupTagView and setTopTabsVisible overwrite it with
     * the header controller's selection.
     */
    int selectedTab = 1;
    /**
     * Kept as an empty string by default because the cache keys and click params concatenate it;
     * onCreateView may replace it from the arguments.
     */
    String clipId = "";
    /**
     * Sort key of the active tag; loadFeed falls back to the header controller's sort when this is
     * blank.
     */
    String sort = "";
    /**
     * Location string; no line shown here assigns it, so it stays null until set elsewhere, and as
     * null it appears as "null" inside the feed cache key.
     */
    String lbs;
    FeedItemActionHelper.FeedItemSettings feedItemSettings;
    DiskCache cacheManager;

    private View rootView;
    private int tabBarHeight;
    LoadFailedView loadFailedView;
    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;
    private int statusBarHeight;

    View statusBarView;
    View backButton;
    TextView headerTitle;
    LinearLayout searchContainer;
    TextView searchText;
    LinearLayout switchLayout;
    TextView switchText;

    RelativeLayout bottomPostLayout;
    TextView bottomTitle;
    TextView bottomButton;

    LoadMoreListView listView;

    LinearLayout topTabsContainer;
    private ViewStub loadFailedStub;

    HomeBvo homeBvo;

    List<CategoryItemBean> categoryItems;

    LinearLayout successMsgLayout;
    LinearLayout failedMsgLayout;

    private ZhipinBroadReceiver broadReceiver;
    String defaultSortType = "0";

    /**
     * Recomputed on every scroll event because the header's height can change after layout.
     */
    private int headerHeight = 0;

    /**
     * Job type filter; fillClickParams maps -1 to "all", 0 to "full" and 1 to "part".
     */
    int type = -1;

    private CityPicker locationHelper;

    /**
     * Set once the type 1 push dialog is shown, so later type 1 requests are ignored for the life
     * of this instance.
     */
    boolean jobPushShown = false;

    /**
     * True between onPause and onResume; showPushPopup returns early while it is set.
     */
    private boolean paused = false;

    /**
     * Lets checkCreationResumeDialog schedule at most one delayed message per resume cycle;
     * onPause sets it back to true.
     */
    private boolean creationDialogEnabled = true;
    /**
     * Handles message 1, which checkCreationResumeDialog posts with a 5000 ms delay and onPause
     * removes.
     */
    Handler handler = new JobChoiceHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment", container);
        // The root view is inflated once and reused when the view is recreated, which keeps the
        // list and header state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhipin_job_resume, container, false);
        }
        if (cacheManager == null) {
            cacheManager = DiskCache.getDefault(ZhiyueApplication.getInstance().getApplicationContext());
        }
        // A reused root may still be attached to its previous container, and Android rejects
        // adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        application = ZhiyueApplication.getInstance();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        if (getActivity() instanceof FrameActivityBase) {
            frameActivity = (FrameActivityBase) getActivity();
        }
        // If the key is missing, Bundle.getString returns null and overwrites the empty default.
        if (getArguments() != null) {
            clipId = getArguments().getString("zhipin_clipId");
        }
        // Location starts here, before the view is built, so its callback may arrive before or
        // after the first queries.
        startLocation();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setupTitle, which uses switchLayout and headerTitle.
        initView(view);

        setupTitle( null );

        // The receiver is created and registered only once per instance, even when the view is
        // recreated; onDestroy unregisters it.
        if (broadReceiver == null) {
            broadReceiver = new ZhipinBroadReceiver();
            broadReceiver.setPushDialogListener(new BroadcastCallback(this));
            broadReceiver.setRefreshListener(new BroadcastRefreshListener(this));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("Zhipin_Refresh_Status_Url");
            intentFilter.addAction("Zhipin_Show_Push_Dialog");
            // Registered as not exported, so only broadcasts from this app's own package reach it.
            ContextCompat.registerReceiver(getActivity(), broadReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Synchronized so two requests arriving together cannot both pass the checks and open two
     * popups.
     */
    final synchronized void showPushPopup(int linkType, String url) {
        if (paused) {
            return;
        }
        // The shared popShowing flag on the model also blocks this popup while another one is on
        // screen.
        if (jobPushShown || zhiyueModel.isPopShowing()) {
            return;
        }
        // Type 1 opens the job push dialog, clears the "jobPush" status and reports the card
        // exposure. Type 2 routes to the given url and clears "exposureCard". Any other type does
        // nothing.
        if (linkType == 1) {
            jobPushShown = true;
            zhiyueModel.setPopShowing(true);
            AlertDialogBuilder.showJobPushDialog(getActivity(),
                    new ClearButtonClickListener(this), new PopDismissListener(this), 0);
            clearPushStatus("jobPush");
            reportNotifyCardShown();
        } else if (linkType == 2) {
            zhiyueModel.setPopShowing(true);
            LinkRouter.open(getActivity(), new LinkBvo("url", url));
            clearPushStatus("exposureCard");
        }
    }

    private void initView(View view) {
        statusBarView = view.findViewById(R.id.v_state_bar);
        // A height of zero or less keeps the layout's own height for the status bar spacer.
        if (statusBarHeight > 0) {
            statusBarView.getLayoutParams().height = statusBarHeight;
        }

        backButton =  view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new JobFragmentBackListener(this));
        headerTitle = (TextView) view.findViewById(R.id.header_title);

        searchContainer =  view.findViewById(R.id.fzjr_ll_search_container);
        searchContainer.setOnClickListener(new SearchClickListener(this));
        searchText = (TextView)  view.findViewById(R.id.fzjr_tv_search);

        switchLayout =  view.findViewById(R.id.fzjr_ll_switch);
        switchText = (TextView)  view.findViewById(R.id.fzjr_tv_switch);

        listView = (LoadMoreListView) view.findViewById(R.id.fzjr_list);

        bottomPostLayout = (RelativeLayout)  view.findViewById(R.id.fzjr_rl_bottom_post);
        bottomTitle = (TextView)  view.findViewById(R.id.fzjr_tv_bottom_title);
        bottomButton = (TextView)  view.findViewById(R.id.fzjr_tv_bottom_btn);

        topTabsContainer =  view.findViewById(R.id.fzjr_ll_top_tabs_container);
        topTabsLayout = (RelativeLayout) view.findViewById(R.id.fzjr_ll_top_tabs);
        tabsAddButton = (ImageView) view.findViewById(R.id.fzjr_iv_tabs_add);
        tabsAddButton.setOnClickListener(new JobSelectClickListener(this));
        topTagView = (HorizontalScrollNormalListTagView) view.findViewById(R.id.fzjr_nltv_top_tag);


        successMsgLayout = view.findViewById(R.id.ll_dml_success_result_msg);
        failedMsgLayout = view.findViewById(R.id.ll_dml_faild_result_msg);

        loadFailedStub = (ViewStub) view.findViewById(R.id.fzj_list_load_failed_stub);
        // The failed view wraps a ViewStub, so its layout is inflated only when it is first
        // needed.
        loadFailedView = new LoadFailedView(loadFailedStub, new ArticleReloadCallback(this));

        // The header controller must exist before the adapter, because the adapter is given its
        // header view.
        initResumeController(true);


        // The adapter is created once and survives view recreation along with rootView.
        if (feedController == null) {
            feedController = new FeedListAdapter(this, getActivity(),
                    listView,  resumeController.getHeaderView(),
                    new FeedItemClickHandler(this), new ListRefreshCallback(this));
        }



        listView.setOnScrollListener(new FeedScrollListener(this));

        // Same view as the earlier lookup of switchLayout; this time it gets the click listener.
        switchLayout =  view.findViewById(R.id.fzjr_ll_switch);
        switchLayout.setOnClickListener(new LoginOrPostJobClickListener(this));
        // Cached data fills the screen first; network loads are triggered separately through
        // loadData.
        loadFromCache();
    }


    /**
     * The scrollIndex argument is not read. The controller and tabBarHeight (50dp) are set up only
     * on the first call, but the tag bar layout is adjusted on every call.
     */
    private void initResumeController(boolean scrollIndex) {
        if ( resumeController == null) {
            resumeController = new ZhipinJobListHeaderView(getActivity(), clipId,
                    this);
            resumeController.setListView(listView);
            tabBarHeight = DisplayUtils.dp2px(getActivity(), 50);
        }
        adjustTagViewLayout();
    }

    private void adjustTagViewLayout() {
        tabsAddButton.setVisibility( View.VISIBLE);

        // 40dp tall with a 42dp right margin, which keeps the tag strip clear of tabsAddButton.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getActivity(), 40));
        params.setMargins(0,0, DisplayUtils.dp2px(getActivity(), 42),0);
       topTagView.setLayoutParams(params);
    }

    final void loadData() {
        // The list returns to the top before the home query runs, so new data is shown from its
        // start.
        listView.setSelection( 0);
        new HomeQuery( this).setCallback( new HomeLoadCallback(this)).execute();
    }

    final void updateUserCorp(HomeBvo homeBvo) {
        // Skips the update when there is no user, no response or no corp. Otherwise it either
        // adopts the response's corp object or copies its name, display name, work title, avatar
        // and auth flag into the existing one.
        if (zhiyueModel.getUser() != null && homeBvo != null && homeBvo.getCorp() != null) {
            if (zhiyueModel.getUser().getCorp() == null) {
                zhiyueModel.getUser().setCorp(homeBvo.getCorp());
            } else {
                zhiyueModel.getUser().getCorp().setName(homeBvo.getCorp().getName());
                zhiyueModel.getUser().getCorp().setDisplayName(homeBvo.getCorp().getDisplayName());
                zhiyueModel.getUser().getCorp().setWorkTitle(homeBvo.getCorp().getWorkTitle());
                zhiyueModel.getUser().getCorp().setAvatar(homeBvo.getCorp().getAvatar());
                zhiyueModel.getUser().getCorp().setCorporateAuth(homeBvo.getCorp().getCorporateAuth());
            }
        }
    }

    final void loadFeed(boolean firstload) {
        if (StringUtils.isBlank(sort)) {
           sort = resumeController.getSort();
        }
        // The sort is captured now so the callback sees the value sent with this request, even if
        // the field changes before the response arrives.
        String findedSort = sort;
        new JobListQuery( this, firstload)
                .setCallback( new JobListLoadCallback(this, findedSort, firstload))
                .execute();
    }

    final void setupTagView() {
        topTagView.setTextSize( 15);
        topTagView.setHeight( DisplayUtils.dp2px(getActivity(), 42));
        topTagView.setMarginWidth( DisplayUtils.dp2px(getActivity(), 42));
        topTagView.setDivideWidth( false);
        topTagView.setShowScrollHaveMore( false);
        // The callback is cleared while initData selects index 0, so no tag listener is attached
        // during initialization; the real listener is set right after.
        topTagView.setCallback( null);
        topTagView.initData(resumeController.tabs, 0);
        topTagView.setCallback(new SortTagSelectListener(this));
        sort = resumeController.sort;
        selectedTab = resumeController.selectedTab;
        // Logs the restored selection as an "auto" tag click with that tab's sort and name.
        trackTagClick("auto", resumeController.tabs.get( selectedTab).getSort(), resumeController.tabs.get( selectedTab).getName());
    }

    final void registerResumeListener() {
        resumeController.setOnTabSelectListener(new SortTagChangeListener(this));
    }

    // Pins the tag bar at the top once the list header has scrolled under the title bar.
    void handleScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: header height 600 px and tabBarHeight 150 px (50dp at 3x). With item 1 first
        // and its top at -460, 460 >= 450, so the pinned bar shows. At -400 it hides. Item 0 first
        // always hides it, and any later item first always shows it.
        headerHeight =  resumeController.getHeaderView().getHeight();
        if (firstVisibleItem == 1) {
            View firstItem = view.getChildAt(0);
            if (firstItem != null) {
                int top = firstItem.getTop();
                if (top < 0) {
                    if (-top >= headerHeight - tabBarHeight) {
                        setTopTabsVisible(View.VISIBLE);
                    } else {
                        setTopTabsVisible(View.GONE);
                    }
                } else {
                    setTopTabsVisible(View.GONE);
                }
            }
        } else if (firstVisibleItem == 0) {
            setTopTabsVisible(View.GONE);
        } else {
            setTopTabsVisible(View.VISIBLE);
        }
    }
    /**
     * Acts only on a real change of visibility. Showing copies the header tabs' selection and
     * scroll offset into the pinned bar; hiding copies them back, so both bars stay in sync.
     */
    private void setTopTabsVisible(int visibility) {
        if (visibility == View.VISIBLE && topTagView.getVisibility() == View.GONE) {
            topTabsContainer.setVisibility( visibility);
            topTagView.setVisibility( visibility);
            selectedTab = resumeController.getSelectedTab();
            topTagView.setSelect( selectedTab);
            topTagView.setHorizontalScrollX( resumeController.getScrollX());
        } else if (visibility == View.GONE && topTagView.getVisibility() == View.VISIBLE) {
            topTabsContainer.setVisibility( visibility);
            topTagView.setVisibility( visibility);
            resumeController.selectTab( selectedTab,  topTagView.getHorizontalScrollX());
        }
    }

    final void fillClickParams(List<MixFeedItemBvo> feedItems) {
        try {
            // Stamps each job with clipId, sort, entry "resume" and a type label, and each resume
            // with clipId and sort. A type outside -1..1 leaves the type label unset. Any
            // exception is logged and the remaining items stay unstamped.
            if (feedItems != null && feedItems.size() > 0) {
                for (MixFeedItemBvo feedItemBvo : feedItems) {
                    if (feedItemBvo.getJob() != null) {
                        feedItemBvo.getJob().setClipId(clipId);
                        feedItemBvo.getJob().setTagSort(sort);
                        feedItemBvo.getJob().setEntry("resume");
                        if (type == -1) {
                            feedItemBvo.getJob().setTagSort2("all");
                        } else if (type == 0) {
                            feedItemBvo.getJob().setTagSort2("full");
                        } else if (type == 1) {
                            feedItemBvo.getJob().setTagSort2("part");
                        }
                    }
                    if (feedItemBvo.getResume() != null) {
                        feedItemBvo.getResume().setClipId(clipId);
                        feedItemBvo.getResume().setTagSort(sort);
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","buildUserClickParam error ", e);
        }
    }

    public void startLocation() {
        // The listener is set again on every call, so repeated calls reuse one CityPicker;
        // failures are logged instead of thrown.
        try {
            if (locationHelper == null) {
                locationHelper = new CityPicker(getActivity());
            }
            locationHelper.setListener(new LocationCallback(this));
            locationHelper.startLocation();
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","startLocation error ", e);
        }
    }

    public String getLbs() {
        return lbs;
    }

    /**
     * The menu list is not read. The method returns when the activity is gone or finishing;
     * otherwise it hides switchLayout and sets a fixed title.
     */
    private void setupTitle(List<InitMenuBvo> iconBvoList) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        switchLayout.setVisibility( View.GONE);
        headerTitle.setText("找工作");
    }

    final void pushHomeBvoToMain(HomeBvo homeBvo) {
        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
           // Assumes the host is ZhipinMainActivity; any other host throws a ClassCastException,
           // which the catch block logs.
           ZhipinMainController mainController = ((ZhipinMainActivity) getActivity()).getPresenter();
            if (mainController != null) {
                mainController.setHomeBvo(homeBvo);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","setHomeBvoToMainControll  error ", e);
        }
    }

    final void updateBottomPost() {
        // The banner appears only when the tip has both a button text and a bottom link. Example:
        // text "Post a job" and button "Go" give the tip string "jsapi@Post a job@Go" for the
        // click listener.
        if (homeBvo != null && homeBvo.getTip() != null
                && StringUtils.hasContent( homeBvo.getTip().getButton())
                && StringUtils.hasContent( homeBvo.getTip().getBottomLink())) {
            bottomPostLayout.setVisibility(View.VISIBLE);
            bottomTitle.setText( homeBvo.getTip().getBottomText());
            bottomButton.setText( homeBvo.getTip().getButton());
            String tip = "jsapi@" + homeBvo.getTip().getBottomText() + "@" + homeBvo.getTip().getButton();
            bottomPostLayout.setOnClickListener(new TipLinkClickListener(this, tip));
        } else {
            bottomPostLayout.setVisibility(View.GONE);
        }
    }

    final void checkCreationResumeDialog() {
        Logger.debug("ZhipinJobResumeFragment","initCreationResumeDialog");
        // Checks run in order: the dialog must still be allowed for this resume cycle, home data
        // must be loaded, the user must not be anonymous, the user setting must not already be
        // recorded, the response must carry no resume, and no other popup may be showing.
        if (!creationDialogEnabled || homeBvo == null || zhiyueModel.isUserAnonymous()) {
            Logger.debug("ZhipinJobResumeFragment","initCreationResumeDialog return 1");
            return;
        }
        if (application.getUserSettings().isZhipinCreationResumeDialog()) {
            Logger.debug("ZhipinJobResumeFragment","initCreationResumeDialog return 3");
            return;
        }
        if (homeBvo.getResume() != null) {
            Logger.debug("ZhipinJobResumeFragment","initCreationResumeDialog return 4");
            return;
        }
        if (zhiyueModel.isPopShowing()) {
            return;
        }
        // Cleared before posting, so later home loads in the same resume cycle cannot queue a
        // second message.
        creationDialogEnabled = false;
        Logger.debug("ZhipinJobResumeFragment","initCreationResumeDialog sendEmptyMessageDelayed 5000");
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    final void trackTagClick(String type, String sort, String title) {
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB, "",
                EventReporter.ActionPage.RESUME,
                EventReporter.ActionTarget.TAG, sort,
                "c_j_hotJob", type, title);
    }

    final void trackResumeEntry() {
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB,
                EventReporter.NetworkType.RESUME, EventReporter.ActionPage.QUICK,
                EventReporter.ActionTarget.RESUME, clipId,
                EventReporter.ActionSource.QUICK_SELECT, EventReporter.ActionExtra.BT, "");
    }

    final void trackNotifyClick(String title) {
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB,
                EventReporter.NetworkType.SELECT_ENTRY, EventReporter.ActionPage.RESUME,
                EventReporter.ActionTarget.FILL_RESUME, clipId,
                EventReporter.ActionSource.PERFECT_RESUME, EventReporter.ActionExtra.BOTTOM_BT, title);
    }

    final void trackSearchClick() {
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB, "",
                EventReporter.ActionPage.RESUME,
                EventReporter.ActionTarget.CLIP, clipId,
                "c_j_search", "", "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Logger.debug("ZhipinJobResumeFragment","onActivityResult requestCode :" + requestCode + "    resultCode:" + resultCode);
            // Request 10088 reloads only on RESULT_OK. 10096 and 10993 reload for any result code,
            // because the second 10096 branch catches whatever the first one lets through.
            if (requestCode == 10088
                    && resultCode == Activity.RESULT_OK) {
                loadData();
            } else if (requestCode == 10096
                    && resultCode == Activity.RESULT_OK) {
                loadData();
            } else if (requestCode == 10993) {
                loadData();
            } else if (requestCode == 10096) {
                loadData();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","onActivityResult error ", e);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment");
        super.onResume();
        try {
            // Clearing paused lets showPushPopup act again after the fragment returns.
            paused = false;
            if ( resumeController != null) {
                resumeController.onResume();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","onResume  error ", e);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        try {
            paused = true;
            // Re-arms checkCreationResumeDialog for the next resume and drops any pending delayed
            // message, so the dialog is never shown over a paused screen.
            creationDialogEnabled = true;
            handler.removeMessages(1);
            Logger.debug("ZhipinJobResumeFragment","onPause removeMessages 1");
            if ( resumeController != null) {
                resumeController.onPause();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","onPause error ", e);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Location updates are stopped and the receiver is unregistered here, matching the
            // single registration in onViewCreated.
            if (locationHelper != null) {
                locationHelper.destroyLocation();
                locationHelper = null;
            }
            if (broadReceiver != null) {
                getActivity().unregisterReceiver(broadReceiver);
                broadReceiver = null;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","onDestroy error ", e);
        }
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo feed) {
        if (feed != null) {
            // Only "article" items that carry an article record a view stamp; every other feed
            // type is ignored here.
            if (StringUtils.equals(feed.getType(), "article")) {
                if (feed.getArticle() != null) {
                    VoArticleDetail article = feed.getArticle();
                    StatisticalUtil.runArticleViewTask(new ArticleViewTask.ViewStamp("Newjob",
                            article.getClipId(), "" + article.getId(),
                            feed.getPostion(), ArticleViewTask.ArticleKind.NORMAL));
                }
            }
        }
    }


    final void clearPushStatus(String type) {
        Logger.debug("ZhipinJobResumeFragment","clearRps  type: " + type);
        // A blank type does nothing; otherwise the clear request runs asynchronously through
        // ClearMsgTask.
        if (StringUtils.isBlank( type)) {
            return;
        }
        new ClearMsgTask(this, type).setCallback(new ClearMsgCallback(this)).execute();
    }

    @Override
    public void onItemClick(MixFeedItemBvo feed, int position, View view, MixFeedClickMeta meta) {
    }

    final void reportNotifyButtonClick() {
        // Fresh beans mean no field carries over from a previous report; without this, the "onBt"
        // value set here would leak into the next card-shown report.
        cleanData();
        eventInfoBean.setT("900017");
        eiSourceBean.setPage("notifyCard");
        eiSourceBean.setCe("onBt");
        eventInfoBean.setS(eiSourceBean);
        Gson jsonString = new Gson();
        // The button click is sent with "1" and the card exposure with "2", both under "10013",
        // with the event bean serialized to JSON by Gson.
        new EventReporter().logTimedEvent("1", "10013", jsonString.toJson(eventInfoBean));
    }

    private void reportNotifyCardShown() {
        cleanData();
        eventInfoBean.setT("900017");
        eiSourceBean.setPage("notifyCard");
        eventInfoBean.setS(eiSourceBean);
        Gson jsonString = new Gson();
        new EventReporter().logTimedEvent("2", "10013", jsonString.toJson(eventInfoBean));
    }

    private void cleanData() {
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    public void loadFromCache() {
        Logger.debug("ZhipinJobResumeFragment","loadCache");
        try {
            // Skips the cache when home data is present and the list already has rows, so fresh
            // data is never replaced by older cached data.
            if (homeBvo != null && feedController.getCount() >  0) {
                Logger.debug("ZhipinJobResumeFragment","loadCache homeBvo not null  controller.getDataCount()>0  return");
                return;
            }
            HomeBvo homeCache = getHomeBvoCache();
            // Cached home data is used only when none is loaded yet. The tab listener is detached
            // while the header binds and re-registered afterwards.
            if (homeCache != null && homeBvo == null) {
                Logger.debug("ZhipinJobResumeFragment","loadCache getHomeBvoCache not null");
                homeBvo = homeCache;
                resumeController.setOnTabSelectListener( (ZhipinMainListHeaderBase.TabSelectListener) null);
                resumeController.bindHomeBvo( homeBvo);
                setupTagView();
                registerResumeListener();
            }
            MixFeedBvo feedCache = getMixFeedBvoCache();
            if (feedCache != null) {
                Logger.debug("ZhipinJobResumeFragment","loadCache getCardLinkCache not null");
                List<MixFeedItemBvo> feedItemBvoList = feedCache.getArticles();
                if (feedItemBvoList != null && feedItemBvoList.size() > 0) {
                    String cursor = feedCache.getNext();
                    feedController.setData(feedItemBvoList);
                    // A next cursor of "-1" marks the last page; any other value, including null,
                    // leaves load-more enabled.
                    feedController.setHasMore(!StringUtils.equals(cursor,"-1"));
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","loadCache error ", e);
        }
    }

    /**
     * Returns null on any read or cast failure, so callers treat a bad cache entry as no entry.
     */
    public synchronized HomeBvo getHomeBvoCache() {
        try {
            Logger.debug("ZhipinJobResumeFragment","getHomeBvoCache");
            return (HomeBvo) cacheManager.getObject(buildHomeCacheKey());
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","getHomeBvoCache error ", e);
            return null;
        }
    }

    /**
     * A null value is ignored, so the previous entry is kept.
     */
    public synchronized void putHomeBvoCache(HomeBvo homeBvo) {
        try {
            Logger.debug("ZhipinJobResumeFragment","putHomeBvoCache");
            if (homeBvo == null) {
                return;
            }
            cacheManager.putObject(buildHomeCacheKey(), homeBvo);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","putHomeBvoCache error ", e);
        }
    }

    public synchronized MixFeedBvo getMixFeedBvoCache() {
        try {
            Logger.debug("ZhipinJobResumeFragment","getMixFeedBvoCache");
            return (MixFeedBvo) cacheManager.getObject(buildMixFeedCacheKey());
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","getMixFeedBvoCache error ", e);
            return null;
        }
    }

    public synchronized void putMixFeedBvoCache(MixFeedBvo feedBvo) {
        try {
            Logger.debug("ZhipinJobResumeFragment","putMixFeedBvoCache");
            if (feedBvo == null) {
                return;
            }
            cacheManager.putObject(buildMixFeedCacheKey(), feedBvo);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","putMixFeedBvoCache error ", e);
        }
    }

    /**
     * Keyed by clipId, user id and app id; with no AppContext the user and app parts are empty
     * strings. Unlike the feed key, it does not depend on type, location or sort.
     */
    private String buildHomeCacheKey() {
        AppContext appContext = ZhiyueApplication.getInstance().getAppContext();
        String uid = null == appContext ? "" : appContext.getUserId();
        String appId = null == appContext ? "" : appContext.getAppId();
        String key = "ZhipinJobResumeFragment_HomeBvo_CacheKey_" + clipId
                + "_" + uid + "_" + appId;
        return key;
    }

    /**
     * Example: uid "u1", appId "a", clipId "12", type -1, lbs null and sort "0" give
     * "ZhipinJobResumeFragment_MixFeedBvo_CacheKey_u1_a_12_-1_null_0", so each filter combination
     * gets its own cache entry.
     */
    private String buildMixFeedCacheKey() {
        AppContext appContext = ZhiyueApplication.getInstance().getAppContext();
        String uid = null == appContext ? "" : appContext.getUserId();
        String appId = null == appContext ? "" : appContext.getAppId();
        String key = "ZhipinJobResumeFragment_MixFeedBvo_CacheKey_"
                + uid + "_" + appId + "_" + clipId + "_" + type  + "_" + lbs + "_" + sort;
        return key;
    }


    final void cacheArticleBodies(List<MixFeedItemBvo> feedItemBvos) {
        try {
            if (feedItemBvos == null || feedItemBvos.size() == 0) {
                return;
            }
            // Body parameters from every item are gathered into one list, so all bodies are
            // requested in a single fetch, and only when at least one item contributed a
            // parameter.
            List<BodyListRequestParam> paramList = new ArrayList<>();
            for (int i = 0; i < feedItemBvos.size(); i++) {
                ArticleBodyListManager.getInstance().collectBodyParams(feedItemBvos.get(i), paramList);
            }
            if (paramList.size() > 0) {
                ArticleBodyListManager.getInstance().fetchBodyList(paramList);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJobResumeFragment","setArticleBodeyListCach error ", e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment");

    }

    /**
     * Reports visibility changes to the instrumentation session before the framework handles them.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
