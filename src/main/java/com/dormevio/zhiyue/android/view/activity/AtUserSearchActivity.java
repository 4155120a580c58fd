/*
 * Searches users by the text in a search box and lists them in a RecyclerView, fetching more
 * results when the list asks to load more. onCreateContent finds the views and attaches listeners
 * for typing, the keyboard action, clearing and closing. It then installs a refresh layout with
 * pull-down disabled and attaches the adapter. searchUsers sends the current text together with
 * the offset held in next, resetting that offset first for a new search. The inner adapter renders
 * each user with an avatar, a name and a group header that appears only where the sort key
 * changes.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class AtUserSearchActivity extends ZhiyueSlideActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    EditText searchEdit;
    private ZhiyueApplication app;
    private ZhiyueModel zhiyueModel;
    ImageView deleteButton;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    AtUserSearchItemView userAdapter;
    RelativeLayout emptyLayout;
    private TextView cancelView;
    /**
     * Backing list that fillData reads to find the previous row's sort key.
     */
    ArrayList<NewFriendsMeta.ItemsBean> users = new ArrayList<>();

    /**
     * Paging offset, sent as a string with each search and reset to 0 when searchUsers is called
     * with true.
     */
    int next;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.dialog_at_user_search);
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        initView();
        initListener();
        // Only load-more stays active, so onBGARefreshLayoutBeginLoadingMore is the sole path from
        // the refresh layout into searchUsers.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder(this, true));
        userAdapter = new AtUserSearchItemView(recyclerView, R.layout.item_atuser_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached through its header-and-footer wrapper rather than directly.
        recyclerView.setAdapter(userAdapter.getHeaderAndFooterAdapter());

    }

    private void initListener() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new AtUserSearchEditorActionListener(this));
        deleteButton.setOnClickListener(new AtUserSearchClearClickListener(this));
        cancelView.setOnClickListener(new AtUserSearchCloseClickListener(this));
    }

    /**
     * With isRest true the offset starts again at 0; with false the request continues from the
     * current value of next. The response handler is told which case applies.
     */
    public void searchUsers(boolean isRest) {
        if (isRest) {
            next = 0;
        }
        zhiyueModel.searchAtUsers(this, searchEdit.getText().toString(), String.valueOf(next),
                new AtUserSearchResponseHandler(this, isRest));

    }

    private void initView() {
        searchEdit = (EditText) findViewById(R.id.et_aus_search_in);
        deleteButton = (ImageView) findViewById(R.id.iv_aus_delete);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_aus);
        recyclerView = (RecyclerView) findViewById(R.id.rv_aus);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
    }

    @Override
    public void initStatusBar() {
        if (!(ImmersionBar.isSupportStatusBarDarkFont())) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Left empty because pull-down refresh is turned off in onCreateContent.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading more always continues the current query without resetting the offset.
        searchUsers(false);
        return false;
    }

    public class AtUserSearchItemView extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<NewFriendsMeta.ItemsBean> {
        final AtUserSearchActivity activity = AtUserSearchActivity.this;

        public AtUserSearchItemView(RecyclerView recyclerView, int layoutResId) {
            super(recyclerView, layoutResId);
        }

        @Override
        protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
                int layoutResId) {
            return null;
        }

        @Override
        protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, NewFriendsMeta.ItemsBean itemsBean) {
            String icon = itemsBean.getIcon();
            ImageView riv_icon = helper.getImageView(R.id.riv_icon);
            // The icon value is turned into a full image URL before it is loaded into the row's
            // avatar.
            ImageLoader.getInstance().displayImage(ApiUrls.originalImageUrl(icon), riv_icon);

            String userName = itemsBean.getHead();
            TextView tvName = helper.getTextView(R.id.riv_tv_name);
            // A null or empty name is shown as an empty string.
            tvName.setText(TextUtils.isEmpty(userName) ? "" : userName);

            TextView tv_sortkey = helper.getTextView(R.id.tv_sortkey);
            String sortKey = itemsBean.getSortKey();
            tv_sortkey.setText(sortKey);
            // 分组标题只在首项或首字母变化时显示
            if (position == 0) {
                tv_sortkey.setVisibility(View.VISIBLE);
            } else {
                // The previous key is read from the activity's users list, not from the adapter's
                // own data, so that list must hold the same items in the same order. Example: keys
                // A, A, B show the header at positions 0 and 2 and hide it at 1. After the first
                // row, an empty key always hides it.
                String sortKeyBefore = users.get(position - 1).getSortKey();
                if (TextUtils.isEmpty(sortKey) || sortKey.equals(sortKeyBefore)) {
                    tv_sortkey.setVisibility(View.GONE);
                } else {
                    tv_sortkey.setVisibility(View.VISIBLE);
                }
            }
            // Each row gets its own listener bound to its item, and binding the row again replaces
            // it.
            helper.getView(R.id.ial_root).setOnClickListener(new AtUserItemClickListener(this, itemsBean));

        }
    }
}
