/*
 * Shows a pageable list of recommended topics for one clip. onCreateView builds a
 * RecommendTopicListAdapter that uses RecommendTopicItemBinder to fill rows and LoadMoreCallback
 * to ask for pages. Each page request goes through loadData, which runs a TopicListQueryTask with
 * a TopicLoadCallback. The fragment's package-private fields are the shared state: the task reads
 * offset, size, clipId and zhiyueModel, and the callback advances offset and updates listAdapter,
 * listView and the host's error view. onCreateView must run before loadData, since it sets every
 * field the task and callback use.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Describe：推荐
 */
@NBSInstrumented
public class RecommendTopicFragment extends Fragment {

    /**
     * Checked for null or finishing by TopicLoadCallback before it touches any view.
     */
    Activity activity;
    /**
     * Stays null when the host is not a FrameActivityBase; TopicLoadCallback takes the error
     * footer from it.
     */
    FrameActivityBase frameActivity;
    ZhiyueModel zhiyueModel;
    LoadMoreListView listView;
    BaseListAdapter<TopicListBean> listAdapter;
    /**
     * Starts at 0 and is replaced by each successful response's next value; a next of -1 also
     * turns paging off.
     */
    int offset;
    /**
     * Page size sent with every request.
     */
    int size = 20;
    /**
     * Read from the 'clip_id' argument and sent with every request.
     */
    String clipId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment", container);
        activity = getActivity();
        if (activity instanceof FrameActivityBase) {
            frameActivity = (FrameActivityBase) activity;
        }
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        View rootView = inflater.inflate(R.layout.fragment_attention, null);
        listView = (LoadMoreListView) rootView.findViewById(R.id.lmlv_fa);
        ((TextView)rootView.findViewById(R.id.header_title)).setText(R.string.topic_title_recommend);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        clipId = getArguments().getString("clip_id");
        listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        // No header view is passed; the adapter gets the binder that fills rows and the callback
        // that asks for pages.
        listAdapter = new RecommendTopicListAdapter(this, getActivity(), R.layout.item_fragment_attention, listView, null, new RecommendTopicItemBinder(this), new LoadMoreCallback(this));
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment");
        return rootView;
    }

    /**
     * Builds a new task and callback on every call, so each page load is independent; the request
     * uses whatever offset the previous response left.
     */
    final void loadData() {
        new TopicListQueryTask(this).setCallback(new TopicLoadCallback(this)).execute();
    }

    /**
     * Inner, not static, so each instance needs an enclosing fragment, as in fragment.new
     * TopicViewHolder(); RecommendTopicListAdapter fills its views and RecommendTopicItemBinder
     * reads them.
     */
    class TopicViewHolder extends ListItemSupport.BaseViewHolder {
        public TextView title;
        public TextView desc;
        public TextView joinCount;
        public TextView dynamicCount;
        public RoundImageView portrait;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the super call with the instrumentation session hooks,
        // with the begin call before it and the end call after.
        NBSTraceEngine.startTracingInFragment( this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause( this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin( this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd( this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted( this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd( this.getClass().getName(),"com.dormevio.zhiyue.android.view.activity.article.topic.fragment.RecommendTopicFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
