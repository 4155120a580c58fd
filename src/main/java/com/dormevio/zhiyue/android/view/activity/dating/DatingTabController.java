/*
 * Drives a dating screen built on a FragmentTabHost with a bottom tab bar. initialize sets up the
 * tab host and starts an async menu request; its callback calls createTabs with the server list,
 * or addDefaultTabs on failure. createTabs adds one fragment tab per menu entry and records each
 * indicator view, menu entry and position under the tab's tag, and onTabClicked and the icon
 * refresh later read these. Each tap passes through onTabClicked, which may send an anonymous user
 * to login, report a click event, or open another screen instead of switching tabs. The menu is
 * reloaded after a successful login result or when a user who was anonymous signs in.
 */
package com.dormevio.zhiyue.android.view.activity.dating;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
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
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.PostaJobActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.fragment.WebFragment;
import com.dormevio.zhiyue.android.view.fragment.clip.ClipFragmentRegistry;
import com.dormevio.zhiyue.android.view.fragment.dating.MessageTabFragment;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class DatingTabController extends ActivityController {

    FragmentTabHost tabHost;
    /**
     * Home clip id, put into every tab's bundle, used as the clip of the "dating_home" tab and
     * sent with click events.
     */
    private String clipId = "";
    private String pendingClipId = "";
    /**
     * Assigned in initialize, so every method that reads it expects initialize to have run first.
     */
    ZhiyueModel zhiyueModel;
    private List<View> tabViews = new ArrayList<>();
    /**
     * Keyed by tab tag such as "clip0", "url1", "message" or "my", all filled by
     * createTabIndicator; tabViews and tabMenus are cleared on each rebuild while tabPositions
     * entries are overwritten tag by tag.
     */
    private HashMap<String, InitMenuBvo> tabMenus = new HashMap<>();
    private HashMap<String, Integer> tabPositions = new HashMap<>();

    /**
     * Captured in onPause so onUserChanged can tell that a sign-in happened while the screen was
     * away.
     */
    private boolean wasAnonymous = false;
    /**
     * Rebuilt by cleanData before each click report.
     */
    private EventInfoBean eventInfoBean;
    private EiSourceBean eiSourceBean;
    private EiDataBean eiDataBean;

    public DatingTabController(Activity activity, View rootView, String clipId) {
        super(activity, rootView);
        this.clipId = clipId;
    }


    public void setPendingClipId(String pendingClipId) {
        this.pendingClipId = pendingClipId;
    }


    @Override
    public boolean initialize(Bundle savedInstanceState, Object data) {
        super.initialize(savedInstanceState, data);

        // Must be set before loadMenu, because the query task reads this field from the
        // controller.
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Must run before loadMenu, since the callback's createTabs and addDefaultTabs add tabs to
        // the tab host set up here.
        initView();
        loadMenu();
        // Paired with the reset to false in onDestroy.
        zhiyueModel.setDatingOpnet(true);
        return true;
    }

    private void initView() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // FragmentTabHost needs setup with a fragment manager and content container before any tab
        // is added.
        tabHost.setup(activity, fragmentActivity.getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        tabHost.getTabWidget().setBackgroundResource(R.color.bg_white);
        tabHost.setOnTabChangedListener(new DatingTabChangeListener(this));
    }

    /**
     * All three entries carry local drawable ids, so their indicators never load remote icons;
     * none sets an id, so the "dating_my" tab gets no explicit URL from here.
     */
    public void addDefaultTabs() {
        List<InitMenuBvo> list = new ArrayList<>();

        InitMenuBvo menuBvo = new InitMenuBvo();
        menuBvo.setType("dating_home");
        menuBvo.setDrawableId(R.drawable.zhipin_tab_job_resume);
        menuBvo.setLabel("征婚");
        list.add(menuBvo);
        InitMenuBvo menuBvo2 = new InitMenuBvo();
        menuBvo2.setType("dating_mp");
        menuBvo2.setDrawableId(R.drawable.zhipin_tab_msg);
        menuBvo2.setLabel("消息");
        list.add(menuBvo2);
        InitMenuBvo menuBvo3 = new InitMenuBvo();
        menuBvo3.setType("dating_my");
        menuBvo3.setDrawableId(R.drawable.zhipin_tab_me);
        menuBvo3.setLabel("我的");
        list.add(menuBvo3);
        createTabs(list);
    }

    /**
     * Replaces all tabs with one per entry; a null list leaves current tabs untouched. Tags come
     * from the type and loop index: a list of clip, url, dating_mp yields "clip0", "url1" and
     * "message". Unknown types add no tab but still advance the index, so with an unknown entry at
     * index 1, a following clip tab gets tag "clip2" and position 2 although it is the second tab
     * shown.
     */
    public void createTabs(List<InitMenuBvo> tabList) {
        if (tabList == null) {
            return;
        }
        try {
            // Clearing first lets a reload after login replace the tabs instead of appending to
            // them.
            tabHost.clearAllTabs();
            tabViews.clear();
            tabMenus.clear();
            int index = 0;
            for (InitMenuBvo tab : tabList) {

                Bundle bundle = new Bundle();

                bundle.putString("dating_clipId", clipId);

                // A null type throws here; the catch below logs it, and the tabs added so far
                // stay.
                switch (tab.getType()) {
                    case "clip":
                        addClipTab(tab.getId(), "clip" + index, tab, index, bundle);
                        break;
                    case "url":
                        bundle.putString("show_url", tab.getId());
                        TabHost.TabSpec tabSpecUrl = tabHost.newTabSpec("url" + index).setIndicator(createTabIndicator("url" + index, tab, index));
                        tabHost.addTab(tabSpecUrl, WebFragment.class, bundle);
                        break;
                    case "dating_home":
                        // Uses the controller's home clip id, not the entry's own id.
                        addClipTab(clipId, "clip" + index, tab, index, bundle);
                        break;
                    case "dating_mp":
                        // Fixed tags mean two entries of this type share a tag, and the maps keep
                        // only the later entry.
                        TabHost.TabSpec tabSpecMsg = tabHost.newTabSpec("message").setIndicator(createTabIndicator("message", tab, index));
                        tabHost.addTab(tabSpecMsg, MessageTabFragment.class, bundle);
                        break;
                    case "dating_my":
                        bundle.putString("show_url", tab.getId());
                        TabHost.TabSpec tabSpecMy = tabHost.newTabSpec("my").setIndicator(createTabIndicator("my", tab, index));
                        tabHost.addTab(tabSpecMy, WebFragment.class, bundle);
                        break;
                    default:
                        break;
                }
                index++;
            }
            // Adding the first tab already makes tab 0 current, and TabHost ignores a switch to
            // the current index, so stepping to 1 and back makes the switch to tab 0 actually run
            // the change listener; with a single tab the step to 1 is out of range and ignored.
            if (tabHost.getCurrentTab() == 0) {
                tabHost.setCurrentTab(1);
            }
            tabHost.setCurrentTab(0);
            updateTabColors(tabHost);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMainController", "createTab error ", e);
        }
    }

    /**
     * Picks the registered native fragment for the clip, or WebFragment otherwise, and records
     * which on the entry, because onTabClicked opens a clip with no native fragment through
     * ClipNavigator instead of switching. The clipId parameter hides the field of the same name.
     */
    private void addClipTab(String clipId, String tag, InitMenuBvo tab, int index, Bundle bundle) {

        bundle.putString("fragment_clipid", clipId);
        // 由ClipFragmentRegistry获得可以处理clip的Fragment，如果找不到，转为在WebFragment中打开
        Class<?> cls = ClipFragmentRegistry.getFragmentClass(clipId);
        Class<?> clazz;
        if (cls != null) {
            clazz = cls;
            tab.setSupportFragment(true);
        } else {
            clazz = WebFragment.class;
            tab.setSupportFragment(false);
        }
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(createTabIndicator(tag, tab, index));
        tabHost.addTab(tabSpec, clazz, bundle);
    }

    /**
     * Inflates one tab indicator. A local drawable id above zero wins; otherwise the remote icon
     * is loaded, the active one only for position 0, the tab made current after createTabs. With
     * no label the image grows to 34dp square and the label is hidden. The view, menu entry and
     * position are registered under the tag for later lookups by tag.
     */
    private View createTabIndicator(String tag, InitMenuBvo tab, int pos) {
        View indicatorView = activity.getLayoutInflater().inflate(R.layout.layout_zhipin_main_tab, null);
        ImageView tabImage = (ImageView) indicatorView.findViewById(R.id.lzmt_tab_iv_image);

        ImageView lzmt_cue_round = (ImageView) indicatorView.findViewById(R.id.lzmt_cue_round);
        TextView tabName = (TextView) indicatorView.findViewById(R.id.lzmt_tab_tv_name);
        if (tab.getDrawableId() > 0) {
            tabImage.setImageResource(tab.getDrawableId());
        } else {
            if (pos == 0) {
                ImageLoader.getInstance().displayImage(tab.getActiveIcon(), tabImage);
            } else {
                ImageLoader.getInstance().displayImage(tab.getIcon(), tabImage);
            }
        }
        if (StringUtils.hasContent(tab.getLabel())) {
            tabName.setText(tab.getLabel());
            tabName.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = tabImage.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(getActivity(), 34.0F);
            layoutParams.width = DisplayUtils.dp2px(getActivity(), 34.0F);
            tabName.setVisibility(View.GONE);
        }
        indicatorView.setTag(tag);
        // Taps go to onTabClicked through this listener, which can consume the touch before the
        // tab host switches.
        indicatorView.setOnTouchListener(new DatingTabTouchListener(this));
        tabViews.add(indicatorView);
        tabMenus.put(tag, tab);
        tabPositions.put(tag, pos);

        return indicatorView;
    }

    /**
     * Returns true to consume the touch and keep the current tab, false to let the tab host
     * switch. The tag must have been registered by createTabIndicator, since the position is
     * unboxed from tabPositions.
     */
    final boolean onTabClicked(String tag) {
        InitMenuBvo action = tabMenus.get(tag);
        int pos = tabPositions.get(tag);
        // Any tab but home needs a signed-in user; an anonymous user is sent to login with request
        // code 10091 and the tab does not change.
        if (!"dating_home".equals(action.getType())) {
            if (zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.startForResult(activity, 10091);
                return true;
            }
        }
        // Reported before routing, so taps that open another screen are counted too.
        trackClick(pos, action.getLabel(), action.getType(), action.getId());
        // A clip tab with no native fragment opens the clip through ClipNavigator and consumes the
        // tap; an empty clip id is also consumed without navigation.
        if ("clip".equals(action.getType()) && !action.isSupportFragment()) {
            InitMenuBvo bvo = action;
            if (bvo != null) {
                String clipId = bvo.getId();
                if (StringUtils.hasContent(clipId)) {
                    ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getClip(clipId);
                    int columnId = ClipNavigator.ALT_CODE;
                    int columnType = ClipNavigator.ALT_CODE;
                    ClipNavigator clipNavigator = new ClipNavigator(activity, new ClipNavigationCallback(activity), ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE, columnId, ClipNavigator.DEFAULT_CODE, columnType, ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE, ClipNavigator.ALT_CODE);
                    // An unknown clip, or column type 49, returns false so the tab switches to its
                    // WebFragment.
                    if (clipMeta != null && clipMeta.getColumnType() != 49) {
                        clipNavigator.setSortCount(ClipNavigator.ALT_CODE);
                        clipNavigator.setSortIndex(ClipNavigator.ALT_CODE);
                        clipNavigator.onClipSelected(clipMeta, true);
                    } else {
                        return false;
                    }
                }
            }
            return true;
        } else {
            if ("postResume".equals(tag)) {
                CreationResumeActivity.start(activity, 10096);
                return true;
            } else if ("postJob".equals(tag)) {
                PostaJobActivity.startForResult(activity, 10088, 1);
                return true;
            }

            // A URL tab whose http link has a path beginning with "/jsapi/" is opened through
            // LinkRouter instead of switching; a path such as "/page" falls through to a normal
            // switch.
            if ("url".equals(action.getType())) {
                String tabUrl = action.getId();
                if (!TextUtils.isEmpty(tabUrl) && tabUrl.startsWith("http")) {
                    Uri jumpUri = Uri.parse(tabUrl);
                    String path = jumpUri.getPath();
                    if (!TextUtils.isEmpty(path) && path.startsWith("/jsapi/")) {
                        LinkBvo linkBvo = new LinkBvo("url", tabUrl);
                        LinkRouter.open(activity, linkBvo);
                        return true;
                    }
                }

            }

            // Only remote icons are refreshed: the tapped tab shows its active icon and the others
            // their normal one, while local drawables stay as they are.
            if (tabViews != null) {
                for (View view : tabViews) {
                    ImageView tabImage = (ImageView) view.findViewById(R.id.lzmt_tab_iv_image);
                    InitMenuBvo tab = tabMenus.get(view.getTag());
                    if (tab.getDrawableId() <= 0) {
                        if (tag.equals(view.getTag())) {
                            ImageLoader.getInstance().displayImage(tab.getActiveIcon(), tabImage);
                        } else {
                            ImageLoader.getInstance().displayImage(tab.getIcon(), tabImage);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置label颜色
     */
    final void updateTabColors(FragmentTabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildAt(i);
            TextView tabLabel = (TextView) view.findViewById(R.id.lzmt_tab_tv_name);
            if (tabHost.getCurrentTab() == i) {
                tabLabel.setTextColor(Color.parseColor("#1283FF"));
            } else {
                tabLabel.setTextColor(Color.parseColor("#444444"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Logger.debug("ZhipinMainController", "onActivityResult requestCode :" + requestCode + "    resultCode:" + resultCode);

            // 10091 is the login request from onTabClicked; result code 1 reloads the menu so the
            // tabs match the signed-in user.
            if (requestCode == 10091 && resultCode == 1) {
                loadMenu();
            }

            // FragmentTabHost adds each fragment under its tab tag, so the current tag finds the
            // visible fragment to pass the result on to.
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinMainController", "onActivityResult error ", e);
        }
    }

    /**
     * Each call starts a new task; its callback rebuilds the tabs through createTabs or
     * addDefaultTabs.
     */
    private void loadMenu() {
        new DatingMenuQueryTask(this).setCallback(new DatingMenuCallback(this)).execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (zhiyueModel.isUserAnonymous()) {
            wasAnonymous = true;
        } else {
            wasAnonymous = false;
        }
    }

    @Override
    public void onUserChanged(Object oldUser, boolean isInited) {
        //不是匿名用户，并且以前是匿名用户
        if (!zhiyueModel.isUserAnonymous() && wasAnonymous) {
            loadMenu();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the flag set in initialize.
        zhiyueModel.setDatingOpnet(false);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void finish() {
    }

    /**
     * Builds fresh event beans with the event type, the position as text, the label, the tab type
     * as the page, the home clip id and the tab id as the URL, then reports them serialized to
     * JSON with Gson.
     */
    private void trackClick(int pos, String tagName, String tagType, String tagId) {
        cleanData();
        eventInfoBean.setT("900013");
        eiSourceBean.setPos(pos + "");
        eiSourceBean.setPosName(tagName);
        eiSourceBean.setPage(tagType);
        eventInfoBean.setS(eiSourceBean);
        eiDataBean.setClipId(clipId);
        eiDataBean.setUrl(tagId);
        eventInfoBean.setD(eiDataBean);
        new EventReporter().logTimedEvent("1", "10013", NBSGsonInstrumentation.toJson(new Gson(), eventInfoBean));
    }

    private void cleanData() {
        // Fresh instances each call keep fields from a previous click out of this report.
        eiDataBean = null;
        eiDataBean = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
    }
}
