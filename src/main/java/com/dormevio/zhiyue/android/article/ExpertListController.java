/*
 * Drives a screen listing experts. initialize wires the title bar, a load-more-only refresh
 * layout, and a RecyclerView whose header holds a search entry and a grid of expert fields, then
 * requests the first page. Paging state lives in offset, which FirstLoadCallback and
 * LoadMoreCallback overwrite with each response's next value; -1 stops further requests. The
 * top-right skill button starts login (request 801) or the skill editor (request 802), and
 * onActivityResult and onUserChanged hide or show it from the user's skill description. Tapping an
 * expert row opens that user's home page and logs a view event.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.adapter.ExpertAdapter;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;

import java.util.ArrayList;
import java.util.List;

public class ExpertListController extends ActivityController implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    private TextView rightTitleView;

    ExpertAdapter expertAdapter;
    
    /**
     * Stays false until initialize has built all views, so swipe-back is refused before then.
     */
    boolean initialized = false;
    
    GridViewForEmbed fieldGrid;
    ExpertNameAdapter fieldAdapter;
    
    private ClipMeta expertClipMeta;

    /**
     * Starts at 0 for the first request; each successful response replaces it with its next value,
     * and -1 means no further pages.
     */
    long offset = 0L;
    private ZhiyueModel zhiyueModel;
    private String keyword;

    /**
     * Read by SkillEditClickListener and refreshed from the model on user changes and login
     * results.
     */
    User user;
    /**
     * 为 true 时显示返回按钮；为 false 时隐藏返回按钮，并调整标题的位置和字体
     */
    private boolean showBackButton;

    /**
     * @param showBackButton 是否显示返回按钮
     */
    public ExpertListController(Activity activity, View rootView, boolean showBackButton) {
        super(activity, rootView);
        this.showBackButton = showBackButton;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return initialized;
    }

    @Override
    public boolean initialize(Bundle savedInstanceState, Object lastNonConfigurationInstance) {
        super.initialize(savedInstanceState, lastNonConfigurationInstance);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        user = zhiyueModel.getUser();
        expertClipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();

        TextView title = (TextView) findViewById(R.id.lem_title);
        if (showBackButton) {
            findViewById(R.id.iv_lem_back).setOnClickListener(new ExpertBackClickListener(ExpertListController.this));
        } else {
            findViewById(R.id.iv_lem_back).setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Without a back button the title is moved to the left edge with a 16dp margin and
            // vertically centered.
            lp.leftMargin = DisplayUtils.dp2px(activity, 16);
            lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            title.setLayoutParams(lp);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_title_23));
        }
        if (expertClipMeta != null) {
            title.setText(expertClipMeta.getName());
        }
        rightTitleView = (TextView) findViewById(R.id.tv_lem_title_right);
        rightTitleView.setOnClickListener(new SkillEditClickListener(ExpertListController.this));

        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_lem);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(activity,true));
        refreshLayout.setDelegate(this);
        // Pull-down refresh is off, so only the load-more delegate callback drives requests after
        // the first page.
        refreshLayout.setPullDownRefreshEnable(false);

        recyclerView = (RecyclerView) findViewById(R.id.rv_lem);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        expertAdapter = new ExpertAdapter(recyclerView,R.layout.item_layout_expert);
        // The header must be added before the RecyclerView gets the wrapping header-and-footer
        // adapter.
        expertAdapter.addHeaderView(getHeaderView());
        expertAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(expertAdapter.getHeaderAndFooterAdapter());

        // Set before the first request so the controller reports itself ready even while that
        // request is pending.
        initialized = true;

        loadFirstPage();

        return initialized;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == 801) {
            // The login request (801) treats result code 1 as success, not Activity.RESULT_OK.
            if (resultCode == 1) {
				user = zhiyueModel.getUser();
				if (StringUtils.hasContent(user.getSkillDesc())) {
					rightTitleView.setVisibility(View.GONE);
				} else {
					// A freshly logged-in user with no skill description is sent straight on to
					// the skill editor, whose result returns as 802.
					WhatICanDoActivity.launch(activity,802,"");
				}
            }
        } else if (requestCode == 802) {
            if (Activity.RESULT_OK == resultCode) {
                // The skill editor counts as done only when it returns a non-empty "job" extra;
                // otherwise the button stays.
                if (data != null && StringUtils.hasContent(data.getStringExtra("job"))) {
                	rightTitleView.setVisibility(View.GONE);
                } 
            }
        }
    }

    @Override
    public void onUserChanged(Object data, boolean onBackground) {
        user = zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
        	rightTitleView.setVisibility(View.VISIBLE);
        } else {
        	// A logged-in user without a skill description leaves the button's visibility as it
        	// was.
        	if (StringUtils.hasContent(user.getSkillDesc())) {
        		rightTitleView.setVisibility(View.GONE);
        	}
        }
    }

    @Override
    public void finish() {
        activity.finish();
    }

    /**
     * When offset is -1 (taken from the last response's next value), no request is sent and
     * false is returned.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (offset != -1L) {
            loadNextPage();
            // Returning true tells the refresh layout a load is running; LoadMoreCallback calls
            // endLoadingMore when the response arrives.
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }
    
    private void loadFirstPage() {
        // Uses the same request as loadNextPage with the current offset (0 on first use); only the
        // callback differs, replacing rather than appending data.
        zhiyueModel.experts(activity, offset, keyword, new FirstLoadCallback(ExpertListController.this));
    }

    private void loadNextPage() {
        zhiyueModel.experts(activity, offset, keyword, new LoadMoreCallback(ExpertListController.this));
    }

    private View getHeaderView() {
        View headerView = View.inflate(activity, R.layout.header_expert_layout,null);
        headerView.findViewById(R.id.ll_lem_search).setOnClickListener(new ExpertSearchClickListener(this));
        fieldGrid = (GridViewForEmbed) headerView.findViewById(R.id.gfe_hel);
        fieldAdapter = new ExpertNameAdapter();
        fieldGrid.setAdapter(fieldAdapter);
        fieldGrid.setVisibility(View.VISIBLE);
        return headerView;
    }

    class ExpertNameAdapter extends BaseAdapter {
        /**
         * Exposed so ExpertItemClickListener can reach the controller's activity.
         */
        final ExpertListController owner = ExpertListController.this;
        List<ExpertsMetaMainImp> mList = new ArrayList<>();

        public void setData(List<ExpertsMetaMainImp> data) {
            // Keeps the given list itself; a null list is allowed and counts as empty.
            mList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new TextView is inflated on each call and convertView is ignored; the listener
            // captures this cell's position.
            TextView textView = (TextView) View.inflate(activity,R.layout.textview_item_expert,null);
            textView.setText(mList.get(position).getName());
            textView.setOnClickListener(new ExpertItemClickListener(this,position));
            return textView;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        final ExpertsMetaMainImp expert = expertAdapter.getExpert(position);
        if (expert != null) {
        	// Passes the expert clip id when the clip meta exists, otherwise null.
        	ArticleNavParams params = new ArticleNavParams(expert.getUserId(), expertClipMeta == null ? null : expertClipMeta.getId());
            ExpertNavigator.openHomePage(activity, expert.getUserId(), false, params);
            trackExpertClick(EventReporter.ActionSource.PROFILE, expert.getUserId());
        }
    }

    // 统计logView
    private void trackExpertClick(String actionSource, String uid) {
        // Reads the expert clip meta again from the model; no event is logged when it is absent.
        ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        if (clipMeta != null) {
            new EventReporter().logView(EventReporter.ActionPage.EXPERT, "", clipMeta.getId(), actionSource, "", uid, "");
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // empty
    }

    @Override
    public void onDestroy() {
        // empty
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // empty
    }
}
