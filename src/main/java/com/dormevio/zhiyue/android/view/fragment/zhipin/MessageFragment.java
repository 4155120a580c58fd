/*
 * Shows the zhipin message screen: a header with back, search and four menu tabs above an embedded
 * conversation list. After the view is created, it adds the list fragment once and then scans
 * every private conversation through ConversationPageCallback. The scan gathers target ids and
 * queries which of them are groups, and MpGroupsLoadCallback adds those of type "zhipin" to
 * zhipinGroupIds. ConversationFilterListener reads zhipinGroupIds, filteredTargetIds and menuType
 * for each row, and ConversationNotifyListener restarts the whole scan whenever the list size
 * changes. Tab clicks set menuType and start a list load through MpListLoader.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListFragment;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainController;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MessageFragment extends Fragment {

    private View rootView;

    /**
     * Clip id from the "zhipin_clipId" argument, sent with search click events. It stays empty
     * when the fragment has no arguments.
     */
    private String clipId = "";
    ZhiyueModel zhiyueModel;

    /**
     * statusBarHeight 全面屏适配使用主要表现在沉侵式背景头部高度需手动拉伸
     */
    private int statusBarHeight;

    View stateBarView;
    View backButton;

    ImageView menuAllView;
    ImageView menuGtzView;
    ImageView menuTgView;
    ImageView menuBhsView;

    ImageView searchView;

    /**
     * Created once in initConversationList and kept across view recreation; the null check there
     * relies on this.
     */
    CuttConversationListFragment conversationFragment;

    /**
     * Paging cursor. It is 0 at the start of a scan and then takes the sent time of the last
     * conversation on each page.
     */
    long timeStampConversationListByPage = 0;
    /**
     * Number of conversations requested per page.
     */
    private int countConversationListByPage = 10;

    /**
     * Ids of groups typed "zhipin". MpGroupsLoadCallback adds to it and skips ids already present.
     */
    List<String> zhipinGroupIds = new ArrayList<>();

    /**
     * Last list size the adapter reported; 0 means no report has arrived yet.
     */
    int conversationListSize = 0;

    /**
     * List uri built once and reused when the list is refreshed after new groups are found.
     */
    Uri uri;

    /**
     * Selected tab: "0" for all, or "2", "10" or "12" for the other tabs. The filter's
     * zhipin-group rule applies only while this is "0".
     */
    public String menuType = "0";

    /**
     * Target ids gathered during one scan. reloadConversations creates or clears it before paging
     * starts.
     */
    List<String> targetListCache;

    /**
     * Target ids the filter answers false for on every tab, unlike zhipinGroupIds, which count
     * only on tab "0".
     */
    List<String> filteredTargetIds = new ArrayList<>();

    /**
     * Reuses the already inflated view and detaches it from any old parent. A view can have only
     * one parent, and returning one still attached would fail when it is added again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment", container);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhipin_message, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The status bar height read here is applied to the header spacer in initView.
        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        if (getArguments() != null) {
            clipId = getArguments().getString("zhipin_clipId");
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment");
        return rootView;
    }

    /**
     * Order matters here. initView wires the header, initConversationList adds the list fragment
     * with its listeners, and only then does reloadConversations start the scan whose results
     * those listeners read.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initConversationList();
        reloadConversations();
    }

    private void initView(View view) {
        stateBarView = view.findViewById(R.id.v_state_bar);
        // Only a positive height stretches the spacer; otherwise the layout's own height is kept.
        if (statusBarHeight > 0) {
            ViewGroup.LayoutParams layoutParams = stateBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
        }

        backButton = view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MessageFragmentBackListener(this));

        searchView = view.findViewById(R.id.fzm_iv_search);

        // The search icon is shown only when home data exists and has a non-empty user search URL.
        HomeBvo homeBvo = getHomeBvo();
        if (homeBvo != null && StringUtils.hasContent(homeBvo.getUserSearchURL())) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnClickListener(new SearchBannerClickListener(this, homeBvo));
        } else {
            searchView.setVisibility(View.GONE);
        }

        // All four tabs use the same listener class, which branches on the clicked view id.
        menuAllView = view.findViewById(R.id.fzm_iv_top_menu_all);
        menuAllView.setOnClickListener(new MessageFragment.TopMenuClickListener());
        menuGtzView = view.findViewById(R.id.fzm_iv_top_menu_gtz);
        menuGtzView.setOnClickListener(new MessageFragment.TopMenuClickListener());
        menuTgView = view.findViewById(R.id.fzm_iv_top_menu_tg);
        menuTgView.setOnClickListener(new MessageFragment.TopMenuClickListener());
        menuBhsView = view.findViewById(R.id.fzm_iv_top_menu_bhs);
        menuBhsView.setOnClickListener(new MessageFragment.TopMenuClickListener());
    }

    /**
     * Returns null when there is no activity, when it is finishing or destroyed, or when it has no
     * presenter. The cast assumes the host is ZhipinMainActivity.
     */
    private HomeBvo getHomeBvo() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return null;
        }
        ZhipinMainController presenter = ((ZhipinMainActivity) getActivity()).getPresenter();
        return presenter != null ? presenter.getHomeBvo() : null;
    }


    private void initConversationList() {
        // Guards against adding a second list fragment when the view is recreated.
        if (conversationFragment != null) {
            return;
        }
        conversationFragment = new CuttConversationListFragment();
        // The uri uses the app's package name as its host and conversationlist as its path, and
        // sets the private, group, discussion and system types to "false".
        uri = Uri.parse("rong://" + ZhiyueApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();

        conversationFragment.setConversationListType(1);
        conversationFragment.setUri(uri);

        // Both listeners hold this fragment and read or write its fields directly.
        conversationFragment.setNotifyListener(new ConversationNotifyListener(this));

        conversationFragment.setFilterListener(new ConversationFilterListener(this));

        // Using the child fragment manager ties the list fragment to this fragment's lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.add(R.id.fzm_msg_container, conversationFragment);

        transaction.commit();
    }


    /**
     * Starts a full scan by creating or emptying the cache and resetting the cursor, so ids from
     * an earlier scan are not sent again.
     */
    final void reloadConversations() {
        Logger.debug("ZhipinMessageFragment", "getConversationListAll start timeStampConversationListByPage: " + timeStampConversationListByPage);
        if (targetListCache == null) {
            targetListCache = new ArrayList<>();
        } else {
            targetListCache.clear();
        }
        timeStampConversationListByPage = 0L;
        getConversationListByPage();
    }


    /**
     * 分页查询会话列表 循环查出所有的会话，将需要展示的去除，获取其他会话的targetId进行拉群判断 zhipinGroupIds中保存拉群
     */

    final void getConversationListByPage() {
        // Requests up to 10 private conversations at the current cursor. ConversationPageCallback
        // calls back into this method for each following page.
        Logger.debug("ZhipinMessageFragment", "getConversationListByPage start timeStampConversationListByPage： " + timeStampConversationListByPage);
        RongIMClient.getInstance().getConversationListByPage(new ConversationPageCallback(this), timeStampConversationListByPage, countConversationListByPage, Conversation.ConversationType.PRIVATE);
    }


    /**
     * 查询用户在某些拉群中是否有权限
     */

    final void loadZhipinMpGroups(String userIds) {
        // The joined id string goes to MpGroupsQueryTask, and MpGroupsLoadCallback applies the
        // result.
        Logger.debug("ZhipinMessageFragment", "loadZhipinMpGroups userIds : " + userIds);
        final MpGroupsQueryTask task = new MpGroupsQueryTask(this, userIds);
        task.setCallback(new MpGroupsLoadCallback(this)).execute();
    }


    /**
     * Called after each tab click; MpListLoader and MpListResultCallback do the loading and handle
     * the result.
     */
    private void loadZhipinMpList() {
        Logger.debug("ZhipinMessageFragment", "loadZhipinMpList");
        MpListLoader task = new MpListLoader(this);
        task.setCallback(new MpListResultCallback(this)).execute();
    }


    @NBSInstrumented
    public class TopMenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Each case shows the selected icon for the clicked tab and sets menuType. An
            // unmatched id changes neither, but the list load below still runs.
            switch (v.getId()) {
                case R.id.fzm_iv_top_menu_all:
                    menuAllView.setImageResource(R.drawable.icon_zhipin_mp_menu_all_select);
                    menuType = "0";
                    break;
                case R.id.fzm_iv_top_menu_gtz:
                    menuGtzView.setImageResource(R.drawable.icon_zhipin_mp_menu_gtz_select);
                    menuType = "2";
                    break;
                case R.id.fzm_iv_top_menu_tg:
                    menuTgView.setImageResource(R.drawable.icon_zhipin_mp_menu_tg_select);
                    menuType = "10";
                    break;
                case R.id.fzm_iv_top_menu_bhs:
                    menuBhsView.setImageResource(R.drawable.icon_zhipin_mp_menu_bhs_select);
                    menuType = "12";
                    break;
            }

            // The list load starts before the other icons are reset. Both steps run on every
            // click, including a click on the tab that is already selected.
            loadZhipinMpList();

            updateMenuIcons(v.getId());
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Resets every tab except currentId to its unselected icon, so after a known tab is
         * clicked only that tab shows the selected icon.
         */
        private void updateMenuIcons(int currentId) {
            if (currentId != R.id.fzm_iv_top_menu_all) {
                menuAllView.setImageResource(R.drawable.icon_zhipin_mp_menu_all);
            }
            if (currentId != R.id.fzm_iv_top_menu_gtz) {
                menuGtzView.setImageResource(R.drawable.icon_zhipin_mp_menu_gtz);
            }
            if (currentId != R.id.fzm_iv_top_menu_tg) {
                menuTgView.setImageResource(R.drawable.icon_zhipin_mp_menu_tg);
            }
            if (currentId != R.id.fzm_iv_top_menu_bhs) {
                menuBhsView.setImageResource(R.drawable.icon_zhipin_mp_menu_bhs);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends a click event tagged "c_j_search" with the clip id. SearchBannerClickListener calls
     * this before opening the search URL.
     */
    final void logSearchClick() {
        EventReporter reporter = new EventReporter();
        reporter.logClickEvent(EventReporter.EventSource.NEW_JOB, "", EventReporter.ActionPage.RESUME, EventReporter.ActionTarget.MSG, clipId, "c_j_search", "", "");
    }

    /**
     * NBS tracing starts before super.onCreate and ends after it; the other lifecycle overrides
     * below wrap their super calls the same way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.zhipin.ZhipinMessageFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
