package com.dormevio.zhiyue.android.view.fragment.dating;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.im.CuttConversationListFragment;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MessageTabFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Log tag also used by the package's tasks and listeners; its text is not the class name.
     */
    final static String TAG = "DatingMessageFragment";

    /**
     * Assigned in onCreateView; every load task reads it from here, so no task may start before
     * the view is created.
     */
    ZhiyueModel zhiyueModel;

    private View rootView;
    /**
     * Read in onCreateView and applied to the spacer height in initView only when it is positive.
     */
    private int statusBarHeight;

    View stateBarView;
    View backButton;
    NormalListTagView tagView;
    /**
     * Set by onTagSelected from tagIndex (tag 1 gives 1, tag 2 gives 0), sent to the server by
     * LoadDatingListTask, and checked again by MpViewListCallback.
     */
    int type;   //1:谁看过我  0:我看过谁

    // datingMp
    FrameLayout msgContainer;
    /**
     * Made once per fragment instance; a non-null value turns initConversationList into a no-op,
     * so the child is added to msgContainer only once.
     */
    CuttConversationListFragment conversationListFragment;
    /**
     * Set from the dating_clipId argument when arguments exist; Bundle.getString gives null if
     * that key is missing.
     */
    private String clipId = "";

    // MpView
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View noDataView;        //没有数据显示
    /**
     * A new adapter is created on every initView, so list data from an earlier view is not carried
     * over.
     */
    DatingMessageAdapter adapter;

    // offline reminder
    ViewGroup reminderLayout;
    /**
     * Shared by the reminder listeners and callbacks, which test its visibility before showing it
     * so that one reminder does not overwrite another.
     */
    TextView reminderText;
    ImageView reminderClose;
    /**
     * Created in the constructor, so it exists before any view; message 1 hides the reminder, and
     * message 2 is queued five minutes ahead by OfflineInterestedCallback.
     */
    Handler handler;

    //会话列表 -------------------
    long timeStampConversationListByPage = 0;//用于分页标识
    /**
     * Page size for each conversation request to the IM client: 10 conversations.
     */
    private int countConversationListByPage = 10;
    List<String> pendingUserIds = new ArrayList<>();
    /**
     * Created on the first full reload and cleared on each later one by refreshConversationList.
     */
    List<String> targetListCache;
    int conversationListSize = 0;//记录会话列表的size，用于判断是否需要全量刷新
    /**
     * Built once in initConversationList and handed to the child fragment.
     */
    Uri uri;

    /**
     * 0, 1 or 2, in the order of tagItems; TagChangeListener writes it before calling
     * onTagSelected, and the callbacks read it to decide what to show.
     */
    public int tagIndex = 0;
    public ArrayList<NormalListTagView.TagItem> tagItems = new ArrayList<>();

    /**
     * Paging cursor for the view-record list: 0 for a fresh load, then the server's next value
     * stored by MpViewListCallback; loadDatingList skips load-more when it is -1.
     */
    int offset = 0;
    private final int size = 20;

    /**
     * Binds view records to item_dating_message_list rows: avatar, name, optional age, city and
     * first-view time, an action button, and a row click that opens the record's detail link. The
     * button either sends interest through AttentionUpdateTask or opens a private chat, depending
     * on the record's interested flag.
     */
    public static class DatingMessageAdapter extends BGARecyclerViewAdapter<RomeoUserInfoBvo> {

        Activity activity;
        /**
         * Taken from the application when the adapter is made.
         */
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        /**
         * Receives interest-send results; it may be null, and the result handler checks for that
         * before calling it.
         */
        InterestCallback listener;

        public void setListener(InterestCallback listener) {
            this.listener = listener;
        }

        public DatingMessageAdapter(Activity activity, RecyclerView recyclerView, int layoutId) {
            super(recyclerView, layoutId);
            this.activity = activity;
        }

        @Override
        protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int viewType, RomeoUserInfoBvo item) {
            if (item == null) {
                return;
            }

            ImageView ivAvatar = helper.getImageView(R.id.idml_riv_avatar);
            ImageLoader.getInstance().displayImageUrlLarge(item.getHeadImg(), ivAvatar, ImageLoader.getAvatarV1Options());
            helper.setText(R.id.idml_tv_name, item.getNickname());

            TextView tvAge = helper.getTextView(R.id.idml_tv_age);

            // Each optional field is either filled and shown or set to GONE, so a recycled row
            // never keeps a value from an earlier item; an age of 0 or less counts as unknown.
            if (item.getAge() > 0) {
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(String.format("年龄: %d岁", item.getAge()));
            } else {
                tvAge.setVisibility(View.GONE);
            }

            TextView tvAddress = helper.getTextView(R.id.idml_tv_address);

            if (StringUtils.hasContent(item.getCity())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(String.format("所在地: %s", item.getCity()));
            } else {
                tvAddress.setVisibility(View.GONE);
            }

            TextView tvTime = helper.getTextView(R.id.idml_tv_time);
            // A first-view time of 0 or less hides the label; larger values go to
            // DateUtils.formatTime as given.
            if (item.getFirstViewTime() > 0) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtils.formatTime(item.getFirstViewTime()));
            } else {
                tvTime.setVisibility(View.GONE);
            }

            TextView tvInterested = helper.getTextView(R.id.idml_tv_btn);
            bindInterestButton(tvInterested, item);

            // The click listener is cleared when there is no link, so a recycled row cannot open
            // the previous item's page.
            if (StringUtils.hasContent(item.getSelfDetailPage())) {
                helper.getView(R.id.idml_rl_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.debug(TAG, "openCutt page : " + item.getSelfDetailPage());
                        LinkRouter.open(activity, LinkRouter.TYPE_URL, item.getSelfDetailPage());
                    }
                });
            } else {
                helper.getView(R.id.idml_rl_root).setOnClickListener(null);
            }
        }

        /**
         * An interested value of 0 shows a filled "interested" button that sends interest; any
         * other value shows an outlined "send message" button that opens a private chat with the
         * record's uid. Rebinding with the server's updated record after a send switches the
         * button in place.
         */
        void bindInterestButton(TextView tvInterested, RomeoUserInfoBvo item) {
            if (item.getInterested() == 0) {
                tvInterested.setVisibility(View.VISIBLE);
                tvInterested.setText("感兴趣");
                tvInterested.setTextColor(Color.parseColor("#FFFFFF"));
                tvInterested.setBackgroundResource(R.drawable.shape_gradient_button_blue_180);
                tvInterested.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendInterest(tvInterested, 0, item);
                    }
                });
                // Text and background both change, so the button is measured again for its new
                // width.
                tvInterested.requestLayout();

            } else {
                tvInterested.setVisibility(View.VISIBLE);
                tvInterested.setText("发消息");
                tvInterested.setTextColor(Color.parseColor("#1585FF"));
                tvInterested.setBackgroundResource(R.drawable.shape_stroke_1585ff_r180);
                tvInterested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChattingLauncher.startPrivateChatting(activity, item.getNickname(), item.getUid());
                    }
                });
                tvInterested.requestLayout();

            }
        }

        /**
         * The fully qualified name selects the package-level AttentionCallback class, not the
         * nested class of the same name below.
         */
        void sendInterest(final TextView tv, final int viewId, final RomeoUserInfoBvo item) {
            new AttentionUpdateTask(this, item, viewId)
                    .setCallback(new com.dormevio.zhiyue.android.view.fragment.dating.AttentionCallback(this, item, tv))
                    .execute();
        }

        /**
         * Handles an attention result. Code 0 with data rebinds the button to the returned record
         * and passes the server message to listener.onInterestSent. Any other code, or missing
         * data, calls onFailed. An exception or a null result reports nothing.
         */
        class AttentionCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<RomeoUserInfoBvo>> {

            RomeoUserInfoBvo item;
            TextView tv;

            public AttentionCallback(RomeoUserInfoBvo view, TextView textView) {
                item = view;
                tv = textView;
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void handle(Exception e, CommonResponseWrapper<RomeoUserInfoBvo> result, int status) {
                if (e == null && result != null) {

                    if (result.getCode() == 0 && result.getData() != null) {
                        RomeoUserInfoBvo user = result.getData();
                        update(user);
                        if (listener != null) {
                            listener.onInterestSent(result.getMsg());
                        }
                        Logger.debug(TAG, "attention userId success : " + user.getUid());
                        return;
                    }

                    if (listener != null) {
                        listener.onFailed(result.getMsg());
                    }
                }
            }

            private void update(RomeoUserInfoBvo user) {
                // Without a view, only the listener is told; the row is rebound on its next bind.
                if (tv != null) {
                    bindInterestButton(tv, user);
                }
            }
        }

        /**
         * Implemented by InterestReminderCallback, which turns a successful send into a
         * reminder-bar message.
         */
        public interface InterestCallback {
            /**
             * 对方收到了兴趣的通知
             */
            void onInterestSent(String msg);

            void onFailed(String msg);
        }

    }

    /**
     * The handler is made with the fragment, so it is non-null for every callback that posts to
     * it, even before a view exists.
     */
    public MessageTabFragment() {
        handler = new HideReminderHandler(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Begin and end instrumentation calls bracket the body and use the same name string each
        // time.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment", container);

        // The inflated root is kept across view re-creation; it is detached from any old parent
        // first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dating_message, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());

        // The model and clipId are set before the view is returned, so onViewCreated and the loads
        // it starts can use them.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        if (getArguments() != null) {
            clipId = getArguments().getString("dating_clipId");
        }

        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment");
        return view;
    }

    /**
     * The order matters. initView finds every view the later steps use. The conversation list is
     * attached and its first page requested. initTagView runs last, once the layout it toggles
     * exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initConversationList();
        refreshConversationList();
        initTagView();
    }

    /**
     * Binds the views and wires the listeners, then starts in the all-messages layout:
     * conversation container visible, refresh list hidden.
     */
    private void initView(View view) {

        stateBarView = view.findViewById(R.id.v_state_bar);
        if (statusBarHeight > 0) {
            stateBarView.getLayoutParams().height = statusBarHeight;
        }
        backButton = view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));

        tagView = view.findViewById(R.id.fdm_nltv_tag);
        tagView.setBorderBackground(R.drawable.shape_hsnti_tab_border_bg);

        // Because rootView is reused, refreshLayout and msgContainer survive view re-creation, so
        // the delegate and refresh header are set only the first time.
        if (refreshLayout == null) {
            msgContainer = view.findViewById(R.id.fdm_msg_container);
            refreshLayout = view.findViewById(R.id.fdm_bga_refresh);
            refreshLayout.setDelegate(this);
            PullRefreshViewHolder refreshViewHolder = new PullRefreshViewHolder(getActivity(), false);
            refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
        recyclerView = view.findViewById(R.id.fdm_recycler_list);
        noDataView = view.findViewById(R.id.fdm_ll_nodata);
        reminderLayout = view.findViewById(R.id.fdm_ll_reminder);
        reminderText = view.findViewById(R.id.fdm_lm_reminder_text);
        reminderClose = view.findViewById(R.id.fdm_lm_reminder_close);
        reminderClose.setOnClickListener(new CloseReminderListener(this));

        msgContainer.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        adapter = new DatingMessageAdapter(getActivity(), recyclerView, R.layout.item_dating_message_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        // Interest results from the adapter go to InterestReminderCallback, which shows them in
        // the reminder bar.
        adapter.setListener(new InterestReminderCallback(this));

    }

    private void initTagView() {
        tagItems.clear();
        tagItems.add(new NormalListTagView.TagItem(0, "全部消息", "0"));
        tagItems.add(new NormalListTagView.TagItem(1, "谁看过我", "10"));
        tagItems.add(new NormalListTagView.TagItem(2, "我看过谁", "11"));

        tagIndex = 0;
        tagView.setVisibility(View.VISIBLE);
        tagView.setTextSize(15);
        tagView.setHeight(DisplayUtils.dp2px(getActivity(), 40));
        // The callback is cleared before setTags and set again after it, so selecting the initial
        // tag cannot reach onTagSelected and repeat the load.
        tagView.setCallback(null);
        tagView.setTags(tagItems, tagIndex);
        tagView.setCallback(new TagChangeListener(this));
    }

    /**
     * 根据选中的标签切换会话列表或浏览记录列表
     */
    final void onTagSelected() {
        if (tagIndex == 0) {
            msgContainer.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            // initConversationList does nothing after its first call, so switching back to tag 0
            // only reloads the data.
            initConversationList();
            refreshConversationList();
        } else {
            msgContainer.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            // Any running refresh or load-more ends before type changes; beginRefreshing then
            // calls onBGARefreshLayoutBeginRefreshing, which loads from offset 0 with the new
            // type.
            stopRefreshing();
            if (tagIndex == 1) {
                type = 1;
            } else {
                type = 0;
            }

            startRefreshing();
        }
    }

    /**
     * Ends both the pull-refresh and load-more states; used before each tag switch, on resume, and
     * by MpViewListCallback on every outcome.
     */
    final void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void startRefreshing() {
        refreshLayout.beginRefreshing();

    }

    //聊天记录 *******************************************
    private void initConversationList() {

        // Guard so the child fragment is created and added only once per instance; later tag
        // switches reuse it.
        if (conversationListFragment != null) {
            return;
        }

        // 会话列表
        conversationListFragment = new CuttConversationListFragment();
        uri = Uri.parse("rong://" + ZhiyueApplication.getInstance().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                .build();
        conversationListFragment.setConversationListType(2);
        conversationListFragment.setUri(uri);

        // Size reports from the list drive the empty view and full reloads through
        // ConversationNotifyListener.
        conversationListFragment.setNotifyListener(new ConversationNotifyListener(this));

        conversationListFragment.setFilterListener(new ConversationFilter(this));

        // commit is asynchronous, so the child appears in msgContainer once the transaction runs,
        // not at this line.
        final FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fdm_msg_container, conversationListFragment);
        transaction.commit();

    }

    /**
     * Restarts paging from the beginning: the cached target list is emptied and the page timestamp
     * reset to 0, then the first page is requested. ConversationNotifyListener also calls this
     * when the list size changes.
     */
    final void refreshConversationList() {

        Logger.debug(TAG, "getConversationListAll start" + " timeStampConversationListByPage: " + timeStampConversationListByPage);
        if (targetListCache == null) {
            targetListCache = new ArrayList<>();
        } else {
            targetListCache.clear();
        }
        timeStampConversationListByPage = 0;
        getConversationListByPage();
    }

    /**
     * Requests up to 10 private conversations at timeStampConversationListByPage, which is 0 for
     * the first page; ConversationListCallback receives the page.
     */
    final void getConversationListByPage() {
        Logger.debug(TAG, "getConversationListByPage start timeStampConversationListByPage： " + timeStampConversationListByPage);
        RongIMClient.getInstance().getConversationListByPage(new ConversationListCallback(this), timeStampConversationListByPage, countConversationListByPage, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Fetches group info for the given user ids; MpGroupsCallback handles the result.
     */
    final void loadMpGroups(String userIds) {
        Logger.debug(TAG, "loadZhipinMpGroups userIds : " + userIds);
        new LoadMpGroupsTask(this, userIds)
                .setCallback(new MpGroupsCallback(this))
                .execute();

    }

    //约会推荐 *********************************

    private void loadDatingList(boolean isNew) {
        // A fresh load always runs; a load-more returns early once offset is -1. For example,
        // offset 40 loads the page at 40, while offset -1 sends no request.
        Logger.debug(TAG, "loadDatingMpViewList isNew : " + isNew + "    offset: " + offset);

        if (!isNew) {
            if (offset == -1) {
                return;
            }
        }

        new LoadDatingListTask(this, isNew)
                .setCallback(new MpViewListCallback(this, isNew))
                .execute();
    }

    /**
     * Called from every resume and every pull-down refresh; OfflineInterestedCallback shows any
     * text and queues message 2.
     */
    private void loadOfflineInterested() {
        Logger.debug(TAG, "loadOfflineInterested");

        new LoadOfflineInterestedTask(this)
                .setCallback(new OfflineInterestedCallback(this))
                .execute();
    }

    // lifecycle***********************************************************

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // mp list view

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads the first page and also checks again for an offline-interest
        // reminder.
        loadDatingList(true);
        loadOfflineInterested();

    }

    /**
     * Load-more continues from the stored offset; loadDatingList skips the request when offset is
     * -1.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadDatingList(false);
        return false;
    }

    /**
     * While a view-record tag is selected, any refresh state left over is ended; the
     * offline-interest check runs on every resume.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment");
        super.onResume();

        if (tagIndex == 1 || tagIndex == 2) {
            stopRefreshing();
        }

        loadOfflineInterested();

        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
        // Removes the pending five-minute message 2, so OfflineInterestedCallback can queue a
        // fresh one after the next resume; a queued message 1 is left in place.
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());

    }

    @Override
    public void onStart() {

        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dormevio.zhiyue.android.view.fragment.dating.DatingMessageFragment");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
