/*
 * Builds and runs a bottom-tab home screen: menus from InitMenuQuery, or the three fixed defaults,
 * are turned by createTabs into FragmentTabHost tabs whose indicator views carry their tab key as
 * a tag. createTabView records each tab in tabViews, tabMenus and tabPositions. TabTouchListener
 * sends touch-downs to onTabSelected, which reads those maps to decide whether to allow the
 * switch, start a login or another screen, or refresh a page. ZhipinTabChangeListener recolors
 * titles and reports each completed switch. The paused, needsReload and anonymousOnPause flags
 * defer menu reloads until the screen is active again, and pendingTab defers a tab selection until
 * setHomeBvo runs.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.fragment.WebFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.ClipFragmentRegistry;
import com.dormevio.zhiyue.android.view.fragment.zhipin.JobListFragment;
import com.dormevio.zhiyue.android.view.fragment.zhipin.MessageFragment;
import com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinJobResumeFragment;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class ZhipinMainController extends ActivityController {

    /**
     * Set up in initView, and most tab methods use it directly; selectTab returns early while it
     * is null.
     */
    FragmentTabHost tabHost;
    /**
     * Application model fetched in initialize; onPause, onUserChanged and onTabSelected read its
     * anonymous-user flag.
     */
    ZhiyueModel zhiyueModel;
    RelativeLayout popLayout;
    RelativeLayout postPopLayout;
    ImageView postPopCloseIcon;
    LinearLayout postPopJobLayout;
    LinearLayout postPopResumeLayout;
    ImageView postPopJobIcon;
    ImageView postPopResumeIcon;
    TextView postPopJobText;
    TextView postPopResumeText;
    /**
     * Event beans for reportTabEvent, which cleanData replaces with fresh instances before each
     * report.
     */
    private EventInfoBean eventInfoBean;
    private EiSourceBean eiSourceBean;
    private EiDataBean eiData;
    /**
     * Home data supplied through setHomeBvo; showPostJobSuccessDialog reads its corp post count.
     */
    private HomeBvo homeBvo;
    /**
     * Clip id from the constructor, put into every tab's fragment bundle and into both kinds of
     * report.
     */
    private String clipId = "";
    /**
     * Tab name held back until setHomeBvo runs; it is then passed to selectTab and reset to empty.
     */
    private String pendingTab = "";
    /**
     * Indicator views, menus and list indexes of the current tabs, filled by createTabView and
     * emptied at the start of createTabs. tabMenus and tabPositions use the same key that each
     * view carries as its tag.
     */
    private List<View> tabViews = new ArrayList<>();
    private HashMap<String, InitMenuBvo> tabMenus = new HashMap<>();
    private HashMap<String, Integer> tabPositions = new HashMap<>();
    /**
     * True when the user was anonymous at the last onPause; onUserChanged reloads the menus if the
     * user has signed in since.
     */
    private boolean anonymousOnPause = false;
    /**
     * needsReload marks a reload requested while paused; paused is set in onPause and cleared in
     * onUserChanged.
     */
    private boolean needsReload = false;
    private boolean paused = false;

    public HomeBvo getHomeBvo() {
        return homeBvo;
    }

    public void setHomeBvo(HomeBvo homeBvo) {
        Logger.debug("ZhipinMainController", "setHomeBvo");
        this.homeBvo = homeBvo;
        // A tab requested through setPendingTab is applied once the home data arrives, then
        // cleared so it is selected only once.
        if (StringUtils.hasContent(pendingTab)) {
            selectTab(pendingTab);
            pendingTab = "";
        }
    }

    /**
     * Empty override, so calling finish on this controller does nothing.
     */
    @Override
    public void finish() {
    }

    /**
     * Swipe-back is always reported as disabled for this screen.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public ZhipinMainController(Activity activity, View rootView, String clipId) {
        super(activity, rootView);
        this.clipId = clipId;
    }

    public void refreshIfVisible() {
        Logger.debug("ZhipinMainController", "setHomeBvo");
        // While paused the reload is only flagged, and onUserChanged runs it once the screen is
        // active again.
        if (paused) {
            needsReload = true;
        } else {
            loadMenus();
        }
    }

    public void setPendingTab(String pendingTab) {
        this.pendingTab = pendingTab;
    }

    @Override
    public boolean initialize(Bundle instance, Object data) {
        // The model is fetched and the tab host is set up before loadMenus starts the query,
        // because tab building and selection use both.
        super.initialize(instance, data);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
        loadMenus();
        return true;
    }

    private void initView() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Binds the tab host to the fragment manager and to the android tabcontent container,
        // where each tab's fragment is shown.
        tabHost.setup(activity, fragmentActivity.getSupportFragmentManager(),
                android.R.id.tabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.getTabWidget().setBackgroundResource(R.color.bg_white);
        // Fires on every completed switch, including the forced switches at the end of createTabs.
        tabHost.setOnTabChangedListener(new ZhipinTabChangeListener(this));
        popLayout = (RelativeLayout) findViewById(R.id.azm_rl_pop);
        postPopLayout = (RelativeLayout) findViewById(R.id.azm_rl_post_pop);
        postPopCloseIcon = (ImageView) findViewById(R.id.azm_iv_post_pop_close);
        postPopJobLayout = (LinearLayout) findViewById(R.id.azm_ll_post_pop_job);
        postPopResumeLayout = (LinearLayout) findViewById(R.id.azm_ll_post_pop_resume);
        postPopJobIcon = (ImageView) findViewById(R.id.azm_iv_post_pop_job);
        postPopResumeIcon = (ImageView) findViewById(R.id.azm_iv_post_pop_resume);
        postPopJobText = (TextView) findViewById(R.id.azm_tv_post_pop_job);
        postPopResumeText = (TextView) findViewById(R.id.azm_tv_post_pop_resume);
    }

    /**
     * Builds three fixed menus with local drawables, so createTabView uses those resources rather
     * than remote icons. Their types map to the tab keys jobResume, message and my.
     */
    public void loadDefaultTabs() {
        List<InitMenuBvo> menus = new ArrayList<>();
        InitMenuBvo menu = new InitMenuBvo();
        menu.setType("zhipin-home");
        menu.setDrawableId(R.drawable.zhipin_tab_job_resume);
        menu.setLabel("职位");
        menus.add(menu);
        InitMenuBvo message = new InitMenuBvo();
        message.setType("zhipin_mp");
        message.setDrawableId(R.drawable.zhipin_tab_msg);
        message.setLabel("消息");
        menus.add(message);
        InitMenuBvo my = new InitMenuBvo();
        my.setType("zhipin_my");
        my.setDrawableId(R.drawable.zhipin_tab_me);
        my.setLabel("我的");
        menus.add(my);
        createTabs(menus);
    }

    public void createTabs(List<InitMenuBvo> menus) {
        // A null list leaves the current tabs untouched.
        if (menus == null) {
            return;
        }
        try {
            tabHost.clearAllTabs(); // 先清除所有Tab

            // The lookup collections are emptied along with the tabs, so keys from an earlier menu
            // list can no longer be matched in onTabSelected.
            tabViews.clear();
            tabMenus.clear();
            tabPositions.clear();
            // i is the menu's index in the list and advances for every entry, including types that
            // add no tab. Stored positions and the url and clip keys therefore follow list order:
            // menus [url, unknown, url] give the keys url0 and url2.
            int i = 0;

            for (InitMenuBvo m : menus) {
                Bundle bundle = new Bundle();
                // Every tab's fragment receives the clip id, and the cases below add their own
                // keys.
                bundle.putString("zhipin_clipId", clipId);

                // Both underscore and hyphen spellings are accepted for home and talents; each
                // recognised type picks the tab key and the fragment class, and unknown types add
                // nothing.
                switch (m.getType()) {
                    case "zhipin_home":
                    case "zhipin-home":
                        // 简历职位
                        tabHost.addTab(
                                tabHost.newTabSpec("jobResume").setIndicator(
                                        createTabView("jobResume", m, i)),
                                ZhipinJobResumeFragment.class, bundle);
                        break;
                    case "zhipin_mp":
                        // 消息
                        tabHost.addTab(tabHost.newTabSpec("message").setIndicator(
                                createTabView("message", m, i)),
                                MessageFragment.class, bundle);
                        break;
                    case "zhipin_my":
                        // 我的
                        bundle.putString("show_url", m.getId());
                        tabHost.addTab(tabHost.newTabSpec("my").setIndicator(
                                createTabView("my", m, i)), WebFragment.class, bundle);
                        break;
                    case "zhipin_talents":
                    case "zhipin-talents":
                        // 人才
                        bundle.putString("show_url", m.getId());
                        tabHost.addTab(
                                tabHost.newTabSpec("talents")
                                        .setIndicator(createTabView("talents", m, i)),
                                WebFragment.class, bundle);
                        break;

                    case "url":
                        bundle.putString("show_url", m.getId());
                        // url and clip tabs can appear more than once, so their keys append the
                        // list index to stay unique.
                        tabHost.addTab(
                                tabHost.newTabSpec("url" + i).setIndicator(
                                        createTabView("url" + i, m, i)),
                                WebFragment.class, bundle);
                        break;
                    case "clip":
                        bundle.putString("fragment_clipid", m.getId());
                        Class clazz = null;
                        // A clip with a registered fragment class is shown in it. Otherwise it
                        // falls back to WebFragment and is marked unsupported, which makes
                        // onTabSelected try ClipNavigator before switching.
                        clazz = ClipFragmentRegistry.getFragmentClass(m.getId());
                        if (clazz != null) {
                            m.setSupportFragment(true);
                        } else {
                            m.setSupportFragment(false);
                            clazz = WebFragment.class;
                        }
                        tabHost.addTab(
                                tabHost.newTabSpec("clip" + i).setIndicator(
                                        createTabView("clip" + i, m, i)),
                                clazz, bundle);
                        break;

                    case "postResume":
                        // 发布简历
                        tabHost.addTab(
                                tabHost.newTabSpec("postResume").setIndicator(
                                        createTabView("postResume", m, i)),
                                WebFragment.class, bundle);
                        break;
                    case "postJob":
                        // 发布职位
                        tabHost.addTab(
                                tabHost.newTabSpec("postJob").setIndicator(
                                        createTabView("postJob", m, i)),
                                WebFragment.class, bundle);
                        break;
                    case "zhipin_jobs":
                        // 职位列表
                        bundle.putInt("page_type", 1);
                        bundle.putString("type", m.getId());
                        tabHost.addTab(
                                tabHost.newTabSpec("zhipin_jobs").setIndicator(
                                        createTabView("zhipin_jobs", m, i)),
                                JobListFragment.class, bundle);
                        break;
                    case "zhipin_resumes":
                        // 简历列表
                        bundle.putInt("page_type", 2);
                        bundle.putString("type", m.getId());
                        tabHost.addTab(
                                tabHost.newTabSpec("zhipin_resumes").setIndicator(
                                        createTabView("zhipin_resumes", m, i)),
                                JobListFragment.class, bundle);
                        break;
                    default:
                        break;

                }
                i++;

            }
            // TabHost ignores setCurrentTab for the index already current, so when tab 0 is
            // current the host first moves to 1 and then back to 0; this makes the change listener
            // fire and tab 0 show. With a single tab, index 1 is out of range and the move is
            // ignored.
            if (tabHost.getCurrentTab() == 0) {
                tabHost.setCurrentTab(1);
            }
            tabHost.setCurrentTab(0);
            updateTabColors(tabHost);
            // The startup report always names jobResume and the first menu. An empty menu list
            // makes menus.get(0) throw, and the catch below logs it.
            reportTabClick("auto", "jobResume"); // 主Tab页显示时报上送
            reportTabEvent(0, menus.get(0).getLabel(), menus.get(0).getId());
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMainController", "createTab error ", e);

        }
    }

    /**
     * 主Tab切换时报数<br>
     */
    final void reportTabClick(String ch, String tabKey) {
        // The comment is the tab key, an underscore and the tab's label, for example message_消息; a
        // key with no menu leaves the label empty, giving message_.
        String label = "";
        if (tabMenus != null) {
            InitMenuBvo menu = tabMenus.get(tabKey);
            if (menu != null) {
                label = menu.getLabel();
            }
        }
        String comment = tabKey + '_' + label;
        EventReporter reporter = new EventReporter();
        reporter.logClickEvent(EventReporter.EventSource.NEW_JOB, EventReporter.NetworkType.UNKNOWN, "", "",
                clipId, "c_j_clip", ch, comment);
    }

    /**
     * 创建Tab页按钮，包括按钮样式、数字气泡、按钮关联文本和相关数据<br>
     */
    private View createTabView(String tabKey, InitMenuBvo t, int index) {
        // Inflated without a parent, because the tab host attaches it as the indicator.
        View view = activity.getLayoutInflater().inflate(
                R.layout.layout_zhipin_main_tab, null);
        ImageView tab_icon = (ImageView) view
                .findViewById(R.id.lzmt_tab_iv_image);
        ImageView lzmt_cue_round = (ImageView) view
                .findViewById(R.id.lzmt_cue_round);
        TextView tab_title = (TextView) view.findViewById(R.id.lzmt_tab_tv_name);
        // A local drawable wins. Otherwise the first tab, which is the one selected after
        // building, loads its active icon URL and the others load their normal icon; onTabSelected
        // later swaps these.
        if (t.getDrawableId() > 0)
            tab_icon.setImageResource(t.getDrawableId());
        else if (index == 0)
            ImageLoader.getInstance().displayImageUrlAvatarSmall(
                    t.getActiveIcon(), tab_icon);
        else
            ImageLoader.getInstance().displayImageUrlAvatarSmall(t.getIcon(),
                    tab_icon);
        if (StringUtils.hasContent(t.getLabel())) {
            tab_title.setText(t.getLabel());
            tab_title.setVisibility(View.VISIBLE);
        } else {
            // With no label, the title is hidden and the icon is enlarged to 34dp square.
            ViewGroup.LayoutParams layoutParams = tab_icon.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getActivity(), 34.0F);
            layoutParams.width = DisplayUtils.dp2px(getActivity(), 34.0F);
            tab_title.setVisibility(View.GONE);
        }
        // This tag is the key TabTouchListener passes to onTabSelected and the key for tabMenus
        // and tabPositions.
        view.setTag(tabKey);
        // 点击事件
        view.setOnTouchListener(new TabTouchListener(this));

        // Only the jobResume and talents tabs get a count badge, looked up by the ids zhipin-home
        // and zhipin-talents; onTabSelected clears the same ids.
        if ("jobResume".equals(tabKey) || "talents".equals(tabKey)) {
            String id = "";
            if ("jobResume".equals(tabKey)) {
                id = "zhipin-home";
            } else if ("talents".equals(tabKey)) {
                id = "zhipin-talents";
            }
            //获取红点,并显示
            TabBadgeHelper.loadNamedCountImage(getActivity(), lzmt_cue_round, id);
        }

        // Registers the tab so touch handling, icon swapping and reports can find its menu and
        // list index.
        tabViews.add(view);
        tabMenus.put(tabKey, t);
        tabPositions.put(tabKey, index);
        return view;
    }

    /**
     * Returns true to consume the touch so the tab host does not switch, and false to let the
     * switch go ahead; selectTab switches by itself when this returns false.
     */
    final boolean onTabSelected(String tabTag) {
        InitMenuBvo content = tabMenus.get(tabTag);
        // A tag with no built tab is consumed without switching.
        Integer position = tabPositions.get(tabTag);
        if (content == null || position == null) {
            return true;
        }

        // Anonymous users may only open jobResume. Any other tab starts login with request 10091
        // before any report is sent, and a result of 1 makes onActivityResult reload the menus.
        if (!"jobResume".equals(tabTag) && zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(activity, 10091);
            return true;
        }

        // Only url-type tabs report a URL, and the event is sent even when a later step keeps the
        // current tab.
        String url = "";
        if ("url".equals(content.getType())) {
            url = content.getId();
        }
        reportTabEvent(position, content.getLabel(), url);

        // Touching my while it is already shown refreshes its page through a broadcast instead of
        // switching.
        if ("my".equals(tabTag)
                && "my".equals(tabHost.getCurrentTabTag())) {
            // 点击我的tab，发送广播 刷新h5页面
            Intent intent = new Intent();
            intent.setAction("Zhipin_Refresh_Status_Url");
            getActivity().sendBroadcast(intent);
            return true;
        }

        if ("jobResume".equals(tabTag) || "talents".equals(tabTag)) {
            // 点击职位或者人才，清除红点
            String id = "";
            if ("jobResume".equals(tabTag)) {
                id = "zhipin-home";
            } else if ("talents".equals(tabTag)) {
                id = "zhipin-talents";
            }
            // Opening either badge tab clears its red dot through ClearMsgTask and its new tag
            // through ClipStateHelper.
            clearRedPoints(id);
            ClipStateHelper.clearNewTag(getActivity(),id);
        }

        // An unsupported clip found in the app's clips with a column type other than 49 is opened
        // through ClipNavigator and the touch is consumed. If the clip is missing or has type 49,
        // false lets its WebFragment tab show, and an empty id consumes the touch with no action.
        if ("clip".equals(content.getType()) && !content.isSupportFragment()) {
            if (content != null
                    && StringUtils.hasContent(content.getId())) {
                ClipMeta clip = ZhiyueApplication
                        .getInstance().getZhiyueModel().getAppClips()
                        .getClip(content.getId());
                ClipNavigator navigator = new ClipNavigator(
                        activity, new ClipNavigationCallback(activity),
                        ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE,
                        ClipNavigator.DEFAULT_CODE, ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE,
                        ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE);
                if (clip != null
                        && clip.getColumnType() != 49) {
                    navigator.setSortCount(ClipNavigator.ALT_CODE);
                    navigator.setSortIndex(ClipNavigator.ALT_CODE);
                    navigator.onClipSelected(clip, true);
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        } else if ("postResume".equals(tabTag)) {
            // 发布简历
            CreationResumeActivity.start(activity,
                    10096);
            // Posting a resume opens its own screen with request 10096 and keeps the current tab.
            return true;
        } else if ("postJob".equals(tabTag)) {
            // 发布职位
            PostaJobActivity.startForResult(activity,
                    10088, 1);
            // Posting a job opens its screen with request 10088; a RESULT_OK reply later shows the
            // post-success dialog.
            return true;
        } else if ("url".equals(content.getType())) {
            // 增加判断url是否为本地h5
            String url2 = content.getId();
            if (!TextUtils.isEmpty(url2) && url2.startsWith("http")) {
                // 用于跳转本地h5
                Uri uri = Uri.parse(url2);
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)
                        && path.startsWith("/jsapi/")) {
                    LinkRouter.open(activity, new LinkBvo("url", url2));
                    return true;
                }
            }
        }

        // 图标切换
        if (tabViews != null) {
            // Before the switch goes ahead, tabs with remote icons are redrawn: the chosen tab
            // shows its active icon and the rest show their normal icon, while tabs with local
            // drawables are skipped.
            for (View v : tabViews) {
                ImageView tab_icon = (ImageView) v
                        .findViewById(R.id.lzmt_tab_iv_image);
                InitMenuBvo t1 = tabMenus.get(v.getTag());
                if (t1.getDrawableId() <= 0) {
                    if (tabTag.equals(v.getTag())) {
                        ImageLoader.getInstance().displayImageUrlSquare(
                                t1.getActiveIcon(), tab_icon);
                    } else {
                        ImageLoader.getInstance().displayImageUrlSquare(
                                t1.getIcon(), tab_icon);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Colors each indicator's title by comparing its child index with the current tab: the current
     * tab gets the highlight color and the others gray.
     */
    final void updateTabColors(FragmentTabHost tabHost) {
        // 修改Tab页选中的颜色
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(
                    i).findViewById(R.id.lzmt_tab_tv_name);
            if (tabHost.getCurrentTab() == i) {// 选中
                tv.setTextColor(Color.parseColor("#1283FF"));
            } else {
                tv.setTextColor(Color.parseColor("#444444"));
            }
        }
    }

    public void selectTab(String tabName) {
        // Only my and mp are handled, with mp mapping to the message tab key; any other name does
        // nothing. Going through onTabSelected applies the login and refresh rules.
        if (tabHost == null || StringUtils.isBlank(tabName)) {
            return;
        } else if ("my".equals(tabName)) {
            if (!onTabSelected("my")) {
                tabHost.setCurrentTabByTag("my");
            }
        } else if ("mp".equals(tabName)) {
            if (!onTabSelected("message")) {
                tabHost.setCurrentTabByTag("message");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Logger.debug("ZhipinMainController", "onActivityResult requestCode :" + requestCode + "    resultCode:" + resultCode);
            // 10088 is the post-job request started from onTabSelected.
            if (requestCode == 10088 && resultCode == Activity.RESULT_OK) {
                showPostJobSuccessDialog();
            }
            // FragmentTabHost tags each fragment with its tab key, so the current tab's fragment
            // is found by that tag and receives the result as well.
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            // 10091 is the login request started for anonymous users; result 1 rebuilds the menus
            // for the signed-in user.
            if (requestCode == 10091 && resultCode == 1) {
                loadMenus();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMainController", "onActivityResult error ", e);

        }
    }

    /**
     * Empty override, so nothing is saved for this controller.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private void showPostJobSuccessDialog() {
        // The dialog appears when there is no home data or the corp has no posts yet; for example,
        // 0 posts shows it and 3 posts only logs.
        if (!((homeBvo != null) && (homeBvo.getCorpStat() != null) && (homeBvo.getCorpStat().getPosts() > 0))) {
            Logger.debug("ZhipinMainController", "jobSaveAlert  createAlertDialog");
            AlertDialogBuilder.showAlertDialog(getActivity(), LayoutInflater
                            .from(getActivity()),
                    "提示",
                    "职位发布成功，可在右下角“我的”，查看或编辑已发布职位",
                    "我知道了",
                    false,
                    false, new PostSuccessDialogListener(this));
        } else {
            Logger.debug("ZhipinMainController", "jobSaveAlert  Posts > 0");
        }
    }

    private void loadMenus() {
        // Cleared before the query starts, so a deferred reload is not run a second time.
        needsReload = false;
        new InitMenuQuery(this).setCallback(new InitMenuCallback(this)).execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Records whether the user was anonymous when leaving, for onUserChanged to compare.
        if (zhiyueModel.isUserAnonymous()) {
            anonymousOnPause = true;
        } else {
            anonymousOnPause = false;
        }
    }

    @Override
    public void onUserChanged(Object data, boolean loginSuccess) {
        // Marks the screen active, reloads if the user signed in since the pause, and runs any
        // reload that refreshIfVisible deferred.
        paused = false;
        if (!zhiyueModel.isUserAnonymous() && anonymousOnPause) {
            loadMenus();
        }
        if (needsReload) {
            loadMenus();
        }
    }

    private void clearRedPoints(String type) {
        Logger.debug("ZhipinMainController", "clearRps  type: " + type);
        // A blank type sends no request.
        if (StringUtils.isBlank(type)) {
            return ;
        }
        new ClearMsgTask(this, type).setCallback(new ClearMsgCallback(this)).execute();
    }

    /**
     * 底部Tab按钮点击时报数<br>
     * 900017 点击底部Tab按钮
     */
    private void reportTabEvent(int position, String tabName, String url) {
        // Fresh beans each time, so no field from the previous report carries over.
        cleanData();
        // The position is sent as a string, with fixed page and element names.
        eventInfoBean.setT("900017");
        eiSourceBean.setPos(position + "");
        eiSourceBean.setPosName(tabName);
        eiSourceBean.setPage("bossHome");
        eiSourceBean.setCe("botTab");
        eventInfoBean.setS(eiSourceBean);
        eiData.setClipId(clipId);
        eiData.setUrl(url);
        eventInfoBean.setD(eiData);
        EventReporter reporter = new EventReporter();
        // The event bean is serialized to JSON with Gson and logged as a timed event.
        String json = NBSGsonInstrumentation.toJson(new Gson(), eventInfoBean);
        reporter.logTimedEvent("2", "10013", json);
    }

    private void cleanData() {

        eiData = null;
        eiData = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }

    /**
     * Empty override, so nothing is released here.
     */
    @Override
    public void onDestroy() {
    }
}
