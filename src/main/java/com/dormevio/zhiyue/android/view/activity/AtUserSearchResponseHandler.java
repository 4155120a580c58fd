/*
 * Handles the at-user search response for AtUserSearchActivity. It ends any running
 * pull-to-refresh, stores the next-page cursor, and flattens each group's items into the
 * activity's shared users list, tagging each item with its group's sort key. It then toggles the
 * list and empty layouts and hands the list to the adapter. clearBeforeAdd decides whether the
 * response replaces or extends the existing users.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.userfollow.AtUserBean;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class AtUserSearchResponseHandler extends CallbackOk {

    /**
     * When true, the users list is emptied before this response's items are added, so the result
     * replaces earlier results instead of appending to them.
     */
    final boolean clearBeforeAdd;
    final AtUserSearchActivity activity;

    AtUserSearchResponseHandler(AtUserSearchActivity activity, boolean clearBeforeAdd) {
        this.activity = activity;
        this.clearBeforeAdd = clearBeforeAdd;
    }

    @Override
    public void onResponse(HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        // Refreshing ends before the success check, so the spinner also stops on failures.
        if (activity.refreshLayout.isRefreshing()) {
            activity.refreshLayout.endRefreshing();
        }
        if (httpRequestBuilder.isSuccessful()) {
            AtUserBean atUserBean = (AtUserBean) httpRequestBuilder.getData();
            if (atUserBean != null) {
                // The cursor is stored even when the page holds no groups.
                activity.next = atUserBean.getNext();
                List<NewFriendsMeta> list = atUserBean.getData();
                // A null or empty group list leaves users, visibility and the adapter untouched,
                // so a new search that returns nothing keeps the old rows on screen.
                if (list != null && list.size() > 0) {
                    if (clearBeforeAdd) {
                        activity.users.clear();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        NewFriendsMeta meta = list.get(i);
                        if (meta != null) {
                            List<NewFriendsMeta.ItemsBean> itemsBeen = meta.getItems();
                            if (itemsBeen != null && itemsBeen.size() > 0) {
                                for (int j = 0; j < itemsBeen.size(); j++) {
                                    NewFriendsMeta.ItemsBean itemBean = itemsBeen.get(j);
                                    // Each item takes the sort key of its group, so all items in
                                    // group "A" are keyed "A".
                                    itemBean.setSortKey(meta.getSortkey());
                                    activity.users.add(itemBean);
                                }
                            }
                        }

                    }
                    // The empty layout shows only when nothing remains after adding, for example
                    // when a cleared search gets groups whose item lists are all empty.
                    if (activity.users.size() == 0) {
                        activity.refreshLayout.setVisibility(View.GONE);
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.refreshLayout.setVisibility(View.VISIBLE);
                        activity.emptyLayout.setVisibility(View.GONE);
                    }
                    // The adapter is given the activity's own list object after each update.
                    activity.userAdapter.setData(activity.users);
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return AtUserBean.class;
    }

}
