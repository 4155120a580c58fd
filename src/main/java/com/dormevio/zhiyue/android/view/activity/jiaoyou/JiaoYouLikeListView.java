/*
 * Shows a paged list of profile entries for the list type read from the launching intent. The
 * first page loads on initialize, and LikeListCallback passes each response to applyLikeList.
 * applyLikeList replaces the list when offset is 0, appends otherwise, and stores the server's
 * next offset. Pull-down reloads from offset 0, load-more stops once offset is -1, and a row tap
 * opens a user detail screen.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGADrawableDivider;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouLikeListBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouLikeListDataBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.adapter.JiaoyouItemAdapter;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.widget.UserDetailLauncher;

import java.util.List;

public class JiaoYouLikeListView extends ActivityController implements
        cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These fields are package-visible, like emptyView and refreshLayout, because LikeListCallback
     * reads the adapter's data and drives the empty view and both refresh indicators.
     */
    JiaoyouItemAdapter adapter;
    View emptyView;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Sent as the list type. An Intent without a "type" extra gives 1, and a non-Intent context
     * leaves 0, which matches no case in onRVItemClick.
     */
    private int type;//爱谁，谁爱……
    private int size = 20;
    /**
     * At 0 it requests the first page and makes the next response replace the list; after each
     * non-empty response it holds the server's next value.
     */
    private int offset = 0;

    public JiaoYouLikeListView(Activity activity) {
        super(activity, null);
    }

    @Override
    public boolean initialize(Bundle savedInstanceState, Object context) {
        if (context instanceof Intent) {
            type = ((Intent) context).getIntExtra("type", 1);
        }
        // initView must run first because the response callback uses the refresh layout, adapter
        // and empty view that it creates.
        initView();
        loadData();
        return true;
    }

    private void loadData() {
        // All numbers travel as strings; for example, type 2, offset 0 and size 20 send "2", "0"
        // and "20".
        zhiyueApp.getZhiyueModel().likeList(this, type + "", offset + "", size + "", new LikeListCallback(this));
    }

    final void applyLikeList(JiaoYouLikeListBean jiaoYouLikeListBean) {
        if (jiaoYouLikeListBean == null) {
            return;
        }
        JiaoYouLikeListDataBean likeListDataBean = jiaoYouLikeListBean.getData();
        if (likeListDataBean == null) {
            return;
        }
        List<JiaoyouItemsBean> items = likeListDataBean.getItems();
        // A null or empty item list returns without touching offset, so the next load-more repeats
        // the same request.
        if (items != null && items.size() != 0) {
            if (items != null && items.size() > 0) {
                // offset is still the value this request used, so 0 means a first load or a
                // pull-down, and the list is replaced rather than extended.
                if (offset == 0) {
                    adapter.setData(items);
                } else {
                    adapter.addMoreData(items);
                }
            }
            offset = likeListDataBean.getNext();
        } else {
            return;
        }
    }

    private void initView() {
        emptyView = activity.findViewById(R.id.ajyll_empty);
        refreshLayout = activity.findViewById(R.id.bgarl_ajyll);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(activity, true));
        recyclerView = activity.findViewById(R.id.rv_ajyll);
        recyclerView.addItemDecoration(new BGADrawableDivider(activity, R.drawable.shape_line_main));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new JiaoyouItemAdapter(recyclerView, R.layout.item_jiaoyou_like_list_item);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting offset makes applyLikeList replace the list instead of appending to it.
        offset = 0;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Both paths return false. At the last page the indicator is ended here; otherwise
        // LikeListCallback ends it when the response arrives.
        if (offset == -1) {//-1意味着已经是最后一页。
            refreshLayout.endLoadingMore();
            return false;
        }
        loadData();
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        JiaoyouItemsBean itemsBean = adapter.getData().get(position);
        if (itemsBean != null) {
            // Types 1, 3 and 4 pass true and types 2 and 5 pass false to UserDetailLauncher; any
            // other type opens nothing.
            switch (type) {
                case 1://我喜欢
                    new UserDetailLauncher(activity, itemsBean, true);
                    break;
                case 2:
                    //喜欢我
                    new UserDetailLauncher(activity, itemsBean, false);
                    break;
                case 3:
                    //我很喜欢
                    new UserDetailLauncher(activity, itemsBean, true);
                    break;
                case 4:
                    //互相喜欢
                    new UserDetailLauncher(activity, itemsBean, true);
                    break;
                case 5:
                    new UserDetailLauncher(activity, itemsBean, false);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * These overrides do nothing in this controller.
     */
    @Override
    public void finish() {

    }

    @Override
    public void onUserChanged(Object user, boolean firstTime) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

    }
}
