/*
 * Builds a paged list of users from the follow-list API. newInstance stores userId and direction
 * in the arguments, and onCreateView reads them back, connects a ListView to UserAdapter and asks
 * load for the first page. load starts a PageTask only when no request is running and more pages
 * remain. The task fetches off the main thread from the last cursor; its onPostExecute appends
 * rows, keeps the next cursor and recomputes hasMore. The users list is shared by the adapter, the
 * click handler and the empty view.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the like lists: direction "0" lists who liked the user, "1" whom the user liked, a
 * page of 20 at a time as the list scrolls to its end. A tap opens that user's home page.
 */
public class ProfileUserAgreeFragment extends Fragment {

    private static final String TAG = "ProfileUserAgreeFragment";
    private static final int PAGE_SIZE = 20;

    private String userId;
    private String direction;
    /**
     * Cursor from the last page received; it is null before the first load, and PageTask sends
     * that as "0".
     */
    private String next;
    /**
     * True while a PageTask runs, so the many onScroll calls near the end start only one request.
     */
    private boolean loading;
    /**
     * Starts true so the first load can run. It turns false after a failed request, an empty page,
     * or a blank or "-1" cursor, and from then on load returns at once.
     */
    private boolean hasMore = true;
    /**
     * Rows in arrival order and only ever appended to, so a ListView position indexes straight
     * into this list for both drawing and clicks.
     */
    private final List<UserInfo> users = new ArrayList<UserInfo>();
    private UserAdapter adapter;
    private TextView emptyView;

    public static ProfileUserAgreeFragment newInstance(String userId, String direction) {
        ProfileUserAgreeFragment fragment = new ProfileUserAgreeFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("direction", direction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the two values newInstance put into the arguments, so the fragment relies on being
        // created through it.
        userId = getArguments().getString("userId");
        direction = getArguments().getString("direction");
        View root = inflater.inflate(R.layout.fragment_follow_list, container, false);
        ListView list = (ListView) root.findViewById(R.id.list);
        emptyView = (TextView) root.findViewById(R.id.ffl_tv_empty);
        // Direction "1" gets the text that the user has liked no one yet. Any other value, null
        // included, gets the text that no one has liked the user.
        emptyView.setText("1".equals(direction) ? "还没有赞过别人" : "还没有人赞过");
        adapter = new UserAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExpertNavigator.openHomePage(getActivity(), users.get(position).getUserId(), false, null);
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is on screen. For example, 20 rows with first 14 and 6
                // visible gives 14 + 6 >= 20. The totalItemCount check keeps an empty list out,
                // and load's guards absorb repeated calls.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        // The first page is asked for here because an empty list never meets the onScroll
        // condition.
        load();
        return root;
    }

    private void load() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The current cursor is handed to the task, so the task keeps the value it started with.
        new PageTask(next).execute();
    }

    class PageTask extends AsyncTask<Void, Void, UserFollowMetaList> {
        final String offset;

        PageTask(String offset) {
            this.offset = offset;
        }

        @Override
        protected UserFollowMetaList doInBackground(Void... voids) {
            try {
                // Any exception is logged and turned into null, which onPostExecute treats as the
                // end of the list.
                return ZhiyueApplication.getInstance().getZhiyueApiClient()
                        .getUserFollowList(userId, direction, offset == null ? "0" : offset, PAGE_SIZE);
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "load agree users error", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(UserFollowMetaList page) {
            // Cleared before the isAdded check, so a task that finishes after the fragment has
            // gone still releases the guard.
            loading = false;
            // A detached fragment drops the page without storing its rows or its cursor.
            if (!isAdded()) {
                return;
            }
            if (page == null) {
                hasMore = false;
            } else {
                if (page.getItems() != null) {
                    users.addAll(page.getItems());
                }
                next = page.getNext();
                // Loading goes on only when this page had rows and the server gave a usable
                // cursor. For example, 20 rows with next "40" continues; no rows, next "" or next
                // "-1" stops.
                hasMore = page.getItems() != null && !page.getItems().isEmpty()
                        && StringUtils.hasContent(next) && !"-1".equals(next);
            }
            adapter.notifyDataSetChanged();
            // The empty text shows only while nothing has loaded, which includes a failed first
            // page.
            emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    class UserAdapter extends BaseAdapter {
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
            // The position serves as the id, since rows are only ever appended.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; the name and the avatar are both set again below, so
            // nothing of the earlier user remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);
            }
            UserInfo user = users.get(position);
            ((TextView) convertView.findViewById(R.id.ifu_tv_name)).setText(user.getName());
            ImageView avatar = (ImageView) convertView.findViewById(R.id.ifu_iv_avatar);
            if (StringUtils.hasContent(user.getAvatar())) {
                ImageLoader.getInstance().displayImageUrlRound(user.getAvatar(), avatar);
            } else {
                // Without an avatar URL the default image is set, so a recycled row does not keep
                // another user's picture.
                avatar.setImageResource(R.drawable.default_avatar);
            }
            return convertView;
        }
    }
}
