/*
 * Article search screen. A search from the header button resets the keyword, paging cursor and
 * results, then runs a SearchResultTask. Each task fetches one page using the current next cursor
 * and appends it. searchGeneration links a task to the search that started it, so a late reply
 * from an older search is dropped. The footer row below the list shows loading, retry or end text,
 * and ResultAdapter renders resultItems as plain titles.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchItem;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchResult;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the app's articles by keyword (the menu's search entry opens it). Results come a page
 * at a time; the row after the results loads the next page, a tap on a result opens the article.
 */
public class SearchResultActivity extends ZhiyueSlideActivity {
    private static final String TAG = "SearchResultActivity";

    ZhiyueApplication zhiyueApplication;
    ZhiyueModel zhiyueModel;
    EditText searchInput;
    /**
     * Keyword of the current search, kept for loading further pages.
     */
    String q;
    /**
     * Paging cursor: null for the first page, then the server's next value; "-1" or blank means no
     * more pages.
     */
    String next;
    final List<VoSearchItem> resultItems = new ArrayList<>();
    LoadMoreFooter loadMoreFooter;
    private ResultAdapter adapter;
    private SearchResultTask task;
    /**
     * Bumped on each new search; a task keeps the value current when it was constructed.
     */
    int searchGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        zhiyueApplication = ZhiyueApplication.getInstance();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        new ActivityHelper(this).createDefaultMenu().setOnOpenedListener(new SearchResultMenuListener(this));
        searchInput = findViewById(R.id.edit_search_key_word);
        searchInput.setOnKeyListener(new SearchResultKeyListener(this));
        findViewById(R.id.btn_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.asr_iv_clear).setOnClickListener(new SearchResultClearListener(this));
        findViewById(R.id.btn_header_right_0).setOnClickListener(this::btnActionHeaderRight0);

        ListView list = findViewById(R.id.list);
        // The footer is a single TextView, which LoadMoreFooter uses both as the row and as its
        // text.
        TextView footer = new TextView(this);
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        loadMoreFooter = new LoadMoreFooter(footer);
        loadMoreFooter.textView.setOnClickListener(new SearchResultSearchListener(this));
        // The footer is added before setAdapter, which ListView on older platform versions
        // requires.
        list.addFooterView(footer);
        adapter = new ResultAdapter();
        list.setAdapter(adapter);
        // Built here with generation 0 and handed to the item click listener; it is not executed
        // in this method.
        task = new SearchResultTask();
        list.setOnItemClickListener(new SearchResultItemClickListener(task));
        // Stays hidden until the first search starts.
        loadMoreFooter.hide();
    }

    /** The search button: starts a new search for the typed keyword. */
    public void btnActionHeaderRight0(View view) {
        String keyword = searchInput.getText().toString().trim();
        // A blank keyword leaves the current results and footer as they are.
        if (StringUtils.isBlank(keyword)) {
            return;
        }
        ViewUtils.hideOrShowKeyboard(searchInput, this, true);
        q = keyword;
        // Bumped before clearing, so a task still running for the old keyword fails the generation
        // check and cannot append to the new list.
        searchGeneration++;
        // Reset so the new keyword starts from the first page rather than the old search's cursor.
        next = null;
        resultItems.clear();
        adapter.notifyDataSetChanged();
        loadMoreFooter.showLoading();
        new SearchResultTask().execute(q);
    }

    /** Loads the next page of results for its keyword and appends it to the list. */
    class SearchResultTask extends AsyncTask<String, Void, VoSearchResult> {
        final SearchResultActivity activity = SearchResultActivity.this;
        /**
         * Field initialisers run when the task is constructed on the UI thread. The tag is the
         * generation at that moment, not when the background work runs.
         */
        final int generation = searchGeneration;
        Exception error;

        @Override
        protected VoSearchResult doInBackground(String... keywords) {
            try {
                // next is read when the background work runs, so it is the cursor left by the
                // previous page.
                return zhiyueApplication.getZhiyueApiClient().searchContent(next, zhiyueModel.getUserId(), keywords[0]);
            } catch (Exception e) {
                Logger.errorWithThrowable(TAG, "search error", e);
                // The exception is stored but not used below; onPostExecute only sees the null
                // result.
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(VoSearchResult result) {
            // For example, search "a" gives generation 1. If search "b" starts before a's reply
            // arrives, searchGeneration is 2, so a's task (1) returns here and changes nothing.
            if (isFinishing() || generation != searchGeneration) {
                return;
            }
            if (result == null) {
                // On failure the cursor and results are kept, so the next load asks for the same
                // page again.
                loadMoreFooter.showMore(getString(R.string.load_fail));
                return;
            }
            if (result.getItems() != null) {
                resultItems.addAll(result.getItems());
            }
            // The new cursor is kept even when the items are null or empty; the check below then
            // ends paging.
            next = result.getNext();
            adapter.notifyDataSetChanged();
            // Paging ends on a blank or "-1" cursor, or on an empty page. Example: the first page
            // returns 0 items with next "5", which still ends, showing the no-articles text
            // because resultItems is empty.
            if (StringUtils.isBlank(next) || "-1".equals(next) || result.getItems() == null || result.getItems().isEmpty()) {
                loadMoreFooter.showMore(resultItems.isEmpty() ? getString(R.string.none_article_created) : getString(R.string.no_more));
                loadMoreFooter.textView.setEnabled(false);
            } else {
                loadMoreFooter.showMore("加载更多");
                loadMoreFooter.textView.setEnabled(true);
            }
        }
    }

    /** The row after the results: "loading", "more" or "no more". */
    static class LoadMoreFooter {
        /**
         * view and textView refer to the same TextView; both names are kept so callers can use
         * either.
         */
        final TextView view;
        final TextView textView;

        LoadMoreFooter(TextView view) {
            this.view = view;
            this.textView = view;
        }

        void showLoading() {
            view.setVisibility(View.VISIBLE);
            textView.setText("加载中...");
            textView.setEnabled(false);
        }

        /**
         * Changes only the text and visibility; callers set the enabled state themselves.
         */
        void showMore(String text) {
            view.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

        void hide() {
            view.setVisibility(View.GONE);
        }
    }

    class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return resultItems.size();
        }

        @Override
        public Object getItem(int position) {
            return resultItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so they are not stable across searches.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // simple_list_item_1's root is a TextView, which the cast below depends on.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            VoSearchItem item = resultItems.get(position);
            // A result without a feed item or article shows an empty row rather than failing.
            boolean hasArticle = item.getFeedItem() != null && item.getFeedItem().getArticle() != null;
            ((TextView) convertView).setText(hasArticle ? item.getFeedItem().getArticle().getTitle() : "");
            return convertView;
        }
    }
}
