/*
 * Lists the names of users who agreed with the item whose id comes in the intent, loaded through
 * the application's AgreeUsersManager 20 at a time. onCreateContent clears the manager's state for
 * that id and runs the first load; each later page is requested by the LoadMoreListView's
 * callback. After every load the shown list is replaced, not extended, by the items of the meta
 * the manager returns. The list footer is then set to no data, more, or no more.
 */
package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.model.manager.AgreeUsersManager;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Who agreed with (liked) an article or a comment: their names, a page at a time.
 */
public class ArticleAgreeUsersActivity extends FrameActivity {

    static final String EXTRA_ID = "id";
    static final String EXTRA_TYPE = "type";
    /**
     * A string, because the manager's load methods take the page size as a string.
     */
    static final String PAGE_SIZE = "20";

    String id;
    AgreeUsersManager agreeUsersManager;
    LoadMoreListView listView;
    /**
     * Final and shared with the adapter, which reads it directly; it is only changed on the UI
     * thread in onPostExecute.
     */
    final List<AgreeUser> users = new ArrayList<>();
    UsersAdapter adapter;

    /**
     * id is the article's (or the comment's) id; type is kept for the opener, 0 for both now.
     */
    public static void start(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, ArticleAgreeUsersActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreeusers);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        setHeaderTitle("赞过的人");
        id = getIntent().getStringExtra(EXTRA_ID);
        agreeUsersManager = ZhiyueApplication.getInstance().getZhiyueModel().getAgreeUsersManager();
        // Cleared before the first load, so the manager's state for this id starts over each time
        // the screen is created.
        agreeUsersManager.clear(id);
        listView = (LoadMoreListView) findViewById(R.id.list_agreeusers);
        adapter = new UsersAdapter();
        listView.setAdapter(adapter);
        load(true);
    }

    void load(final boolean first) {
        new AsyncTask<Void, Void, AgreeUsersMeta>() {
            // Set per task on the background thread and read in onPostExecute.
            boolean failed;
            int added;

            @Override
            protected AgreeUsersMeta doInBackground(Void... params) {
                try {
                    if (first) {
                        return agreeUsersManager.loadAgreeUsersNew(id, PAGE_SIZE);
                    }
                    // The count from loading more; 0 ends paging even when the meta still has a
                    // next value.
                    added = agreeUsersManager.loadAgreeUsersMore(id, PAGE_SIZE);
                    return agreeUsersManager.getAgreeUsersMeta(id);
                } catch (Exception e) {
                    failed = true;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AgreeUsersMeta meta) {
                // Results that arrive after the screen started finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                // A failure shows a notice and sets the no-more footer, so the list offers no way
                // to retry.
                if (failed || meta == null || meta.getItems() == null) {
                    notice("加载失败");
                    listView.setNoMoreData();
                    return;
                }
                users.clear();
                // Each item is cast to AgreeUser, so an item of another type would throw here.
                for (Object item : meta.getItems()) {
                    users.add((AgreeUser) item);
                }
                adapter.notifyDataSetChanged();
                // For example, a first load whose next is "-1" gives no more, and a later load
                // that added 0 gives no more even with a next value set.
                boolean hasMore = (first || added > 0) && meta.getNext() != null && !"-1".equals(meta.getNext());
                if (users.isEmpty()) {
                    listView.setNoData();
                } else if (hasMore) {
                    listView.setMore(new LoadMoreListView.LoadMoreCallback() {
                        @Override
                        public boolean onLoadMore() {
                            // Each request for more starts a new task with first set to false.
                            load(false);
                            return true;
                        }
                    });
                } else {
                    listView.setNoMoreData();
                }
            }
        }.execute();
    }

    class UsersAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView is reused only when it is a TextView. The minimum height is 48 dp
            // converted to pixels, for example 96 px at density 2.0.
            TextView nameView = convertView instanceof TextView ? (TextView) convertView : new TextView(ArticleAgreeUsersActivity.this);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            nameView.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            nameView.setText(users.get(position).getName());
            return nameView;
        }
    }
}
