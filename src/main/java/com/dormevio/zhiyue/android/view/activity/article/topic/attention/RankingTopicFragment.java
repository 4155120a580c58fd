/*
 * Shows the topic ranking list with a header row that leads to the user's followed topics.
 * onCreateView wires the layout, header, adapter, item binder and paging listener. Loading starts
 * from the adapter: RankingListListener calls loadData, which runs a RankingQueryTask whose
 * RankingLoadCallback writes back offset, adapter contents and followedTitle. These
 * package-private fields are that shared state, read and written by the helper classes. The
 * remaining overrides only bracket the lifecycle with NBS session calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

/**
 * 排行榜 
 * 
 */
@NBSInstrumented
public class RankingTopicFragment extends Fragment {
    /**
     * Paging cursor: reset to 0 by loadData(true) and then replaced by each successful response's
     * next value.
     */
    int offset;
    /**
     * Number of topics requested per page.
     */
    int size = 20;
    /**
     * Read from the "clip_id" argument; sent with every ranking query, the header's sticky event
     * and the click log key.
     */
    String clipId;
    /**
     * Set in onCreateView; the load callbacks check it for null or finishing before touching
     * views.
     */
    Activity activity;
    ZhiyueModel zhiyueModel;
    View headView;
    LoadMoreListView listView;
    BaseListAdapter<TopicListBean> adapter;
    TextView followedTitle;//我关注的话题
    /**
     * Stays null when the host activity is not a FrameActivityBase; the callbacks take the error
     * view from it.
     */
    FrameActivityBase hostActivity;

    public static RankingTopicFragment newInstance(String clipId) {
        RankingTopicFragment fragment = new RankingTopicFragment();
        Bundle args = new Bundle();
        // onCreateView reads this value back under the same "clip_id" key; a fragment built
        // without newInstance has no arguments bundle.
        args.putString("clip_id", clipId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment", container);
        activity = getActivity();
        if (activity instanceof FrameActivityBase) {
            hostActivity = (FrameActivityBase) activity;
        }
        clipId = getArguments().getString("clip_id");
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // The layout is inflated with no parent, and the fragment container attaches the returned
        // view.
        View v = inflater.inflate(R.layout.fragment_attention, null);
        headView = View.inflate(activity, R.layout.rank_head_attention, null);
        // The header is its own inflated layout, and its clickable row opens the followed-topics
        // screen.
        headView.findViewById(R.id.ll_rha_).setOnClickListener(new AttentionHeaderClickListener(this));
        followedTitle = (TextView) headView.findViewById(R.id.tv_fa_attention);
        // The list view is handed to RankingTopicAdapter below, with headView, the binder and the
        // paging listener; this method makes no direct loadData call.
        listView = (LoadMoreListView) v.findViewById(R.id.lmlv_fa);
        /**
         * 设置标题
         */
        ((TextView)v.findViewById(R.id.header_title)).setText("话题排行榜");
        /**
         * 设置列表
         */
        adapter = new RankingTopicAdapter(this,getActivity(), R.layout.item_fragment_attention, listView, headView, new RankingTopicItemBinder(this),
                new RankingListListener(this));
        // Closes the NBS timing opened at the start of the method, so it must stay just before the
        // return.
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment");
        return v;
    }

    /**
     * Logs a list-item click keyed as clipId_tab_subjectId_position; e.g. clipId "c1", no sticky
     * event, subject "s9", position 3 gives "c1_other_s9_3".
     */
    final void trackItemClick(String clipId,String subjectId,int clickPosition) {
        PostStickyEvent postStickyEvent = EventBus.getDefault().getStickyEvent(PostStickyEvent.class);
        // The tab name comes from the current sticky PostStickyEvent, such as one posted by the
        // header click, and falls back to "other".
        String tabNameWithMore = postStickyEvent != null ? postStickyEvent.getTabNameWithMore() : "other";
        String logKey = clipId + "_" + tabNameWithMore + "_" + subjectId + "_" + clickPosition;
        EventReporter reporter = new EventReporter();
        reporter.logView(EventReporter.ActionPage.SUBJECT,tabNameWithMore, logKey,EventReporter.ActionSource.SUBJECT,EventReporter.ActionExtra.CLICK,"","");
    }

    /**
     * 设置数据
     * @param clear
     */
    final void loadData(boolean clear) {
        // A clearing load restarts from offset 0, and the callback is told to replace rather than
        // append.
        if (clear)
            offset = 0;
        // Each call builds a new task and callback, so each load's refresh flag is fixed when it
        // starts.
        RankingQueryTask task = new RankingQueryTask(this);
        task.setCallback(new RankingLoadCallback(this, clear));
        task.execute();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        /**Fragment的可见性*/
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        // The visibility hint is reported to NBS before the framework handles it.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * onPause 给NBS传递操作层次 params 当前fragment是否在Activity中显示
     */
    @Override
    public void onPause() {
        // Reports whether the fragment is visible at the moment it pauses.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String fragmentTag = getClass().getName();
        // Tracing starts before super.onCreate, and fragmentOnCreateEnd is called after it, so the
        // pair measures the framework's creation work.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracingInFragment(fragmentTag);
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment");
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment");
    }

    @Override
    public void onStart() {
        // The session start and fragmentStartEnd calls bracket super.onStart.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment");
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RankingTopicFragment");
    }

    /**
     * Filled by RankingTopicAdapter.createViewHolder and read back from the row tag by
     * RankingTopicItemBinder. Being an inner class, it is created with fragment.new.
     */
    class ItemHolder extends ListItemSupport.BaseViewHolder {
        /**
         * One view per topic field; each is set once per row view in createViewHolder.
         */
        public RoundImageView avatarView;
        public TextView title;
        public TextView desc;
        public TextView joinCountView;
        public TextView dynamicCountView;
        public LinearLayout titleContainer;
        public ImageView typeIconView;
    }
}
