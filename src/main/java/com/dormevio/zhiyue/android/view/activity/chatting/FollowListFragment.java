/*
 * The list state is shared by the UI thread and PageTask: the users list, the next-page token, and
 * the loading and hasMore flags. The newInstance arguments are read in onCreateView. load() starts
 * a PageTask for the current token only when none is running and more pages remain. onPostExecute
 * appends the page, moves the token on, and decides whether another page exists. reload() clears
 * everything and starts over from the first page.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's follow list (type "0") or fan list (type "1"), a page at a time as the list scrolls
 * to its end. A tap opens the user's home page; coming back from it reloads the list (a follow may
 * have changed).
 */
public class FollowListFragment extends Fragment {
    private static final String TAG = "FollowListFragment";

    /** One page of the list as the server sends it. */
    public static class FollowUsers {
        public String next;
        public List<UserInfo> items;
    }

    private String userId;
    private String type;
    /**
     * Paging token from the last page; null asks the server for the first page.
     */
    private String next;
    /**
     * True while a PageTask runs. load() checks it, so scroll events that fire during a request
     * start no second one.
     */
    private boolean loading;
    /**
     * False once a page comes back empty, fails, or ends the list. From then on, scrolling loads
     * nothing until reload() resets it.
     */
    private boolean hasMore = true;
    private final List<UserInfo> users = new ArrayList<>();
    private UserAdapter adapter;
    private TextView emptyView;

    public static FollowListFragment newInstance(String userId, String type) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userId = getArguments().getString("userId");
        type = getArguments().getString("type");
        View root = inflater.inflate(R.layout.fragment_follow_list, container, false);
        ListView list = root.findViewById(R.id.list);
        emptyView = root.findViewById(R.id.ffl_tv_empty);
        emptyView.setText("1".equals(type) ? "还没有粉丝" : "还没有关注");
        adapter = new UserAdapter();
        list.setAdapter(adapter);
        // The position indexes users directly, because the adapter shows that list in the same
        // order and the list view has no header rows.
        list.setOnItemClickListener((parent, view, position, id) -> {
            UserInfo user = users.get(position);
            ExpertNavigator.openHomePage(getActivity(), user.getUserId(), false, null);
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This fires when the last row is on screen. The totalItemCount > 0 check keeps an
                // empty list from calling load() on every scroll callback; the first page comes
                // from reload().
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        // The adapter must exist before reload(), because reload() notifies it before the first
        // load.
        reload();
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result clears the list and loads it again; other results leave the current
        // pages as they are.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    private void reload() {
        // The token is reset and hasMore is set true again so that load() starts from the first
        // page. Without the reset, a list that had reached its end would never load again.
        next = null;
        hasMore = true;
        users.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        // Both guards matter. Without loading, several tasks could fetch the same token and append
        // the same users twice. Without hasMore, the list would keep asking past its end.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        new PageTask(next).execute();
    }

    class PageTask extends AsyncTask<Void, Void, FollowUsers> {
        final String token;

        PageTask(String token) {
            this.token = token;
        }

        @Override
        protected FollowUsers doInBackground(Void... voids) {
            try {
                // Requests 20 users per page for this user and list type, with the token from the
                // last page.
                String content = ZhiyueApplication.getInstance().getZhiyueApiClient().fetchFollowJson(userId, type, token, 20);
                // Both a missing body and a parse or network error give null, which onPostExecute
                // treats as the end of the list.
                return content == null ? null : new JsonParser().readObject(content, FollowUsers.class);
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "load follow list error", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(FollowUsers page) {
            // The flag is cleared before the isAdded check, so it never stays set after the
            // fragment leaves.
            loading = false;
            // If the fragment is no longer attached when the page arrives, the result is dropped
            // and the views are not touched.
            if (!isAdded()) {
                return;
            }
            if (page == null) {
                // A failed page stops further paging, so scrolling does not send the same failing
                // request again and again.
                hasMore = false;
            } else {
                if (page.items != null) {
                    users.addAll(page.items);
                }
                next = page.next;
                // More pages exist only if this page had users and its token is non-empty and not
                // "-1". For example, 20 users with next "abc" give true; next "-1", an empty
                // token, or an empty items list give false.
                hasMore = page.items != null && !page.items.isEmpty() && StringUtils.hasContent(next) && !"-1".equals(next);
            }
            adapter.notifyDataSetChanged();
            // The empty text shows only when no users have loaded at all, and so also after a
            // failed first page.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and reused through convertView. Every field is set again
                // below, so a reused row keeps nothing from its old user.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);
            }
            UserInfo user = users.get(position);
            ((TextView) convertView.findViewById(R.id.ifu_tv_name)).setText(user.getName());
            ImageView avatar = convertView.findViewById(R.id.ifu_iv_avatar);
            // Without an avatar url the default image is set explicitly, so a reused row never
            // keeps another user's picture.
            if (StringUtils.hasContent(user.getAvatar())) {
                Glide.with(FollowListFragment.this).load(user.getAvatar()).into(avatar);
            } else {
                avatar.setImageResource(R.drawable.default_avatar);
            }
            return convertView;
        }
    }
}
