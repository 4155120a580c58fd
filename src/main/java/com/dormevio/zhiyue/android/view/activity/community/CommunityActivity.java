/*
 * The screen state comes from CommunityJumper in onCreateContent and goes back through it in
 * onSaveInstanceState. LoadTask runs once per creation: it reads the parameters and the model's
 * contribution managers off the UI thread. It then refills the contribs list that ContribAdapter
 * shows. The empty text tells a failed load apart from a list that is simply empty.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.ContribProvider.ContribFilter;
import com.dormevio.zhiyue.android.api.model.meta.ContribBvo;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.jump.CommunityJumper;

import java.util.ArrayList;
import java.util.List;

/**
 * The contributions (reader posts) of a user, or of everyone, with the filter CommunityJumper
 * gives; the parameters survive a restart of the screen.
 */
public class CommunityActivity extends FrameActivity {
    private static final String TAG = "CommunityActivity";

    /** What the screen shows (kept in the saved state as JSON). */
    public static class CommunityParams {
        public String title;
        public boolean needPost;
        public boolean isRemote;
        public boolean forbidFilter;
        public String userId;
        public ContribFilter contribFilter;
        public boolean gotoSystemMsg;

        public CommunityParams() {
        }

        public CommunityParams(String title, boolean needPost, boolean isRemote, boolean forbidFilter, String userId,
                               ContribFilter contribFilter, boolean gotoSystemMsg) {
            this.title = title;
            this.needPost = needPost;
            this.isRemote = isRemote;
            this.forbidFilter = forbidFilter;
            this.userId = userId;
            this.contribFilter = contribFilter;
            this.gotoSystemMsg = gotoSystemMsg;
        }
    }

    /**
     * Never null after onCreateContent: restoreState supplies it from the intent or the saved
     * state.
     */
    CommunityParams params;
    ZhiyueModel zhiyueModel;
    final List<ContribBvo> contribs = new ArrayList<>();
    private ContribAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_community);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // The parameters must be restored before the title and the load, because both read them.
        params = CommunityJumper.restoreState(this, savedInstanceState);
        initHeader(true);
        setHeaderTitle(StringUtils.hasContent(params.title) ? params.title : "");
        emptyView = findViewById(R.id.ac_tv_empty);
        adapter = new ContribAdapter();
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        // Started after the adapter and empty view exist, since onPostExecute uses both.
        new LoadTask().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CommunityJumper.saveState(params, outState);
    }

    /** Loads the first page: from the network when the jumper asked for fresh data, else the device first. */
    class LoadTask extends AsyncTask<Void, Void, ContribWithUserBvo> {
        @Override
        protected ContribWithUserBvo doInBackground(Void... voids) {
            try {
                // isRemote makes the load skip the device cache; otherwise cached data is tried
                // first.
                CachedLoader.LoadPolicy policy = params.isRemote ? CachedLoader.LoadPolicy.REMOTE_ONLY : CachedLoader.LoadPolicy.LOCAL_FIRST;
                // A missing filter means all contributions.
                ContribFilter filter = params.contribFilter != null ? params.contribFilter : ContribFilter.ALL;
                // The user whose posts to list comes from the parameters, together with the
                // signed-in user's id from the model. The "0" argument and the two nulls are
                // passed unchanged for every load.
                return zhiyueModel.getContribManagers().getContribWithUser(params.userId, policy, "0", zhiyueModel.getUserId(),
                        filter, null, null);
            } catch (Exception e) {
                // Any error becomes a null result, which onPostExecute shows as a load failure.
                Logger.errorWithThrowable(TAG, "load contributions error", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ContribWithUserBvo result) {
            // Once the activity is finishing, a late result is dropped and no views are touched.
            if (isFinishing()) {
                return;
            }
            // The list is cleared first, so a result with no contributions shows an empty list.
            contribs.clear();
            if (result != null && result.getContribs() != null) {
                contribs.addAll(result.getContribs());
            }
            adapter.notifyDataSetChanged();
            // A null result means the load failed and gets the failure text. A result with no
            // contributions gets the "nothing created" text instead.
            emptyView.setText(result == null ? getString(R.string.load_data_failed) : getString(R.string.none_article_created));
            // The empty text shows only when the list ended up empty, so the failure text stays
            // hidden as long as a list is shown.
            emptyView.setVisibility(contribs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    class ContribAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contribs.size();
        }

        @Override
        public Object getItem(int position) {
            return contribs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows use the platform's two-line layout: the title goes in text1 and the body
                // text in text2.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            ContribBvo contrib = contribs.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(contrib.getTitle());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(contrib.getText());
            return convertView;
        }
    }
}
