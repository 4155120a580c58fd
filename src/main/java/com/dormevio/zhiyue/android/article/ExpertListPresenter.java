/*
 * Drives a screen that lists experts for one skill. initialize reads the skill and the title from
 * the launching intent, wires the back and search buttons, sets up a load-more-only refresh layout
 * over a RecyclerView, and then requests the first page. Paging state lives in offset, which the
 * two callbacks in this package update from each response's next value; the refresh callback
 * replaces the adapter data and the load-more callback appends to it. Tapping an item opens that
 * expert's home page and logs a view event against the expert clip when one exists. The hooks for
 * user changes, activity results, destroy and state saving do nothing.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.adapter.ExpertAdapter;
import com.dormevio.zhiyue.android.view.task.EventReporter;

public class ExpertListPresenter extends ActivityController implements
        BGARefreshLayout.BGARefreshLayoutDelegate , BGAOnRVItemClickListener {

    private RecyclerView r_expert;
    private ZhiyueModel zhiyueModel;
    boolean initialized = false;
    /**
     * Package-visible so the response callbacks can stop its refresh and load-more indicators.
     */
    BGARefreshLayout l_expert;
    ExpertAdapter expertAdapter;
    private ImageView iv_news_search;
    private User user;
    /**
     * Paging cursor sent with every request: it starts at 0, then is set to the server's next
     * value after each successful response; -1 means no pages remain.
     */
    long offset = 0l;
    private String expertSkill;
    private String expertSkillName;
    private ClipMeta expertClipMeta;

    public ExpertListPresenter(Activity activity, View rootView) {
        super(activity, rootView);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return initialized;
    }

    @Override
    public boolean initialize(Bundle bundle, Object o) {
        super.initialize(bundle, o);
        // The skill filters the expert request, and the skill name becomes the title; both come
        // from the intent that opened this screen.
        expertSkill = activity.getIntent().getStringExtra("EXPERT_SKILL");
        expertSkillName = activity.getIntent().getStringExtra("EXPERT_SKILL_NAME");
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        user = zhiyueModel.getUser();
        findViewById(R.id.iv_lem_back).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.lem_title)).setText(expertSkillName);
        iv_news_search = (ImageView) findViewById(R.id.iv_lem_title_right);
        iv_news_search.setOnClickListener(new SearchClickListener(this));
        expertClipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        // The view event is logged once per screen open, and only when the app's clips include an
        // expert clip.
        if (expertClipMeta != null) {
            new EventReporter().logView(EventReporter.ActionPage.EXPERT, "", expertClipMeta.getId(), EventReporter.ActionSource.IN_SEARCH,"", "", "");
        }
        l_expert = (BGARefreshLayout) findViewById(R.id.bgarl_lem);
        l_expert.setRefreshViewHolder(new PullRefreshViewHolder(activity, true));
        l_expert.setDelegate(this);
        // With pull-down disabled, the only gesture that sends requests is load-more at the
        // bottom; the first page comes from loadExperts below.
        l_expert.setPullDownRefreshEnable(false);
        r_expert = (RecyclerView) findViewById(R.id.rv_lem);
        r_expert.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false));
        expertAdapter = new ExpertAdapter(r_expert, R.layout.item_layout_expert);
        expertAdapter.setOnRVItemClickListener(this);
        // The RecyclerView gets the header and footer wrapper, while expertAdapter itself is still
        // used for data access in the callbacks and in onRVItemClick.
        r_expert.setAdapter(expertAdapter.getHeaderAndFooterAdapter());
        // Set before the first request, so isSwipeBackEnabled already reports true while it is pending.
        initialized = true;
        loadExperts();
        return isSwipeBackEnabled();
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example: after a response with next 20, the next load-more requests offset 20; after
        // next -1, this branch is skipped.
        if (offset != -1) {
            loadMoreExperts();
            return true;
        } else {
            // Without this call the load-more footer would keep showing, because no request, and
            // so no callback, will end it.
            bgaRefreshLayout.endLoadingMore();
        }
        return false;
    }

    /**
     * Both loaders send the current offset; only the callback differs, choosing between replacing
     * and appending the list.
     */
    private void loadExperts() {
        zhiyueModel.experts(activity, offset, expertSkill, new RefreshExpertsCallback(this));
    }

    private void loadMoreExperts() {
        zhiyueModel.experts(activity, offset, expertSkill, new LoadMoreExpertsCallback(this));
    }

    @Override
    public void onUserChanged(Object data, boolean fromLocalCache) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // getExpert can return null for a position without an expert, so the tap is then ignored.
        ExpertsMetaMainImp expert = expertAdapter.getExpert(position);
        if (expert != null) {
            // The clip id is null here when the model has no expert clip.
            ArticleNavParams articleNavParams = new ArticleNavParams(expert.getUserId(), expertClipMeta == null ? null : expertClipMeta.getId());
            ExpertNavigator.openHomePage(activity, expert.getUserId(), false, articleNavParams);
            trackEvent(EventReporter.ActionSource.PROFILE, expert.getUserId());
        }
    }

    /**
     * @param actionSource 动作发生的位置
     * @param expertId     达人的用户ID
     */
    private void trackEvent(String actionSource, String expertId) {
        // This local variable shadows the field, so it reads the expert clip from the model again
        // at click time.
        ClipMeta expertClipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        if (expertClipMeta != null) {
           new EventReporter().logView(EventReporter.ActionPage.EXPERT, "", expertClipMeta.getId(), actionSource, "", expertId, "");
        }
    }
}
