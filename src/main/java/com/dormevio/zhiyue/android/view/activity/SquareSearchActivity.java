/*
 * A clip-scoped search screen. Hot keywords come from SquareHotKeywordsQuery into KeywordAdapter.
 * History comes from SearchHistoryDao into a deletable WordAdapter. Typing feeds a delayed
 * suggestion query into a second WordAdapter. Every search path ends in doSearch, which stores the
 * word, refreshes the history and opens the result screen. The handler and runnable fields hold
 * the one pending suggestion delay, and onDestroy cancels it along with location updates.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.dao.SearchHistoryDao;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.store.SearchHistory;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search in a clip: hot keywords and the search history while the box is empty, the server's
 * suggestions while the user types; a search opens SquareSearchResultActivity.
 */
public class SquareSearchActivity extends ZhiyueSlideActivity {

    static final String EXTRA_CLIP_ID = "clipId";
    static final String EXTRA_CLIP_NAME = "clipName";

    ZhiyueModel zhiyueModel;
    String clipId;
    SearchHistoryDao searchHistoryStore;
    InputMethodManager inputMethodManager;
    CityPicker cityPicker;

    EditText searchEditText;
    View clearButton;
    View searchButton;
    View hotKeywordsLayout;
    View keywordsContainer;
    View suggestLayout;

    KeywordAdapter keywordAdapter;
    WordAdapter historyAdapter;
    WordAdapter suggestAdapter;
    /**
     * The text of an earlier suggestion request; a query for the same text is skipped.
     */
    String lastSuggestText;

    Handler handler;
    Runnable runnable;

    /**
     * clipName is shown as the hint of the search box.
     */
    public static void start(Activity activity, String clipId, String clipName) {
        Intent intent = new Intent(activity, SquareSearchActivity.class);
        intent.putExtra(EXTRA_CLIP_ID, clipId);
        intent.putExtra(EXTRA_CLIP_NAME, clipName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_square_search);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        clipId = getIntent().getStringExtra(EXTRA_CLIP_ID);
        searchHistoryStore = new SearchHistoryDao(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchEditText = (EditText) findViewById(R.id.assq_et_search);
        String clipName = getIntent().getStringExtra(EXTRA_CLIP_NAME);
        if (StringUtils.hasContent(clipName)) {
            searchEditText.setHint(clipName);
        }
        clearButton = findViewById(R.id.assq_tv_clear);
        searchButton = findViewById(R.id.assq_tv_search);
        hotKeywordsLayout = findViewById(R.id.assq_ll_hot);
        keywordsContainer = findViewById(R.id.assq_ll_keywords);
        ListView suggestList = (ListView) findViewById(R.id.assq_lv_suggest);
        // The suggestion area is the list itself, so showing or hiding the layout shows or hides
        // the list.
        suggestLayout = suggestList;

        findViewById(R.id.assq_root).setOnTouchListener(new SquareSearchTouchListener(this));
        searchEditText.addTextChangedListener(new SquareSearchTextWatcher(this));
        searchEditText.setOnKeyListener(new SquareSearchKeyListener(this));
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" also goes through the text watcher, as typed changes do.
                searchEditText.setText("");
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is trimmed before the search; doSearch then drops it if it is blank.
                doSearch(searchEditText.getText().toString().trim());
            }
        });

        keywordAdapter = new KeywordAdapter();
        GridView keywordGrid = (GridView) findViewById(R.id.assq_gv_keywords);
        keywordGrid.setAdapter(keywordAdapter);
        keywordGrid.setOnItemClickListener(new SquareSearchItemClickListener(this));

        historyAdapter = new WordAdapter(true);
        ((ListView) findViewById(R.id.assq_lv_history)).setAdapter(historyAdapter);
        suggestAdapter = new WordAdapter(false);
        suggestList.setAdapter(suggestAdapter);

        // The history is shown from the local store straight away; the hot keywords arrive later
        // from the server.
        refreshHistory();
        new SquareHotKeywordsQuery(this).setCallback(new SquareSearchResultCallback(this)).execute();
        // Location starts only if permission is already granted; no permission is asked for here.
        if (CityPicker.hasLocationPermission(this)) {
            cityPicker = new CityPicker(this);
            cityPicker.setListener(new SquareSearchLocationListener(this));
            cityPicker.startLocation();
        }
    }

    final void refreshHistory() {
        historyAdapter.setData(searchHistoryStore.getAll());
    }

    /**
     * Keeps the word in the history and opens its results. A blank word does nothing.
     */
    final void doSearch(String word) {
        if (StringUtils.isBlank(word)) {
            return;
        }
        // The keyboard is hidden first, so it does not stay over the result screen.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchHistoryStore.saveSearch(new SearchHistory(word, System.currentTimeMillis() + ""));
        // The new word is shown in the history when the user comes back from the results.
        refreshHistory();
        SquareSearchResultActivity.start(this, word, clipId);
    }

    /**
     * One suggestion query at most every 300 ms while the user types.
     */
    final void startSuggestSearch() {
        // A delay is posted only while both fields are null; later keystrokes do not post a second
        // one or restart the delay.
        if (handler == null && runnable == null) {
            handler = new Handler();
            runnable = new SquareSearchClearRunnable(this);
            handler.postDelayed(runnable, 300);
        }
    }

    final void onSuggestDelayElapsed() {
        String text = searchEditText.getText().toString();
        // Whitespace-only text and text equal to lastSuggestText send no request; the callback
        // receives the text it was asked for.
        if (StringUtils.hasContent(text.trim()) && !StringUtils.equals(text, lastSuggestText)) {
            zhiyueModel.searchTipsKey(this, text, clipId, new SquareSearchSuggestCallback(this, text));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending suggestion delay is removed so it cannot run after the screen is gone.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (cityPicker != null) {
            cityPicker.destroyLocation();
        }
    }

    class KeywordViewHolder {
        /**
         * Lets the click listeners built with a holder reach the activity.
         */
        final SquareSearchActivity activity = SquareSearchActivity.this;
        TextView keywordText;
    }

    /**
     * The hot keywords, two a row (the list is padded with "" to an even count).
     */
    class KeywordAdapter extends BaseAdapter {
        final List<String> keywords = new ArrayList<>();

        void setData(List<String> list) {
            keywords.clear();
            // The list replaces the old keywords.
            keywords.addAll(list);
            notifyDataSetChanged();
        }

        String getKeyword(int position) {
            return keywords.get(position);
        }

        @Override
        public int getCount() {
            return keywords.size();
        }

        @Override
        public Object getItem(int position) {
            return keywords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeywordViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SquareSearchActivity.this).inflate(R.layout.item_square_search_word, parent, false);
                holder = new KeywordViewHolder();
                holder.keywordText = (TextView) convertView.findViewById(R.id.issw_tv_word);
                // Keywords reuse the word row layout, so its delete button is hidden once when the
                // row is inflated.
                convertView.findViewById(R.id.issw_tv_delete).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (KeywordViewHolder) convertView.getTag();
            }
            String keyword = keywords.get(position);
            holder.keywordText.setText(keyword);
            // Blank cells, such as the padding, get a null listener, so a recycled row drops its
            // old listener and a tap does nothing.
            holder.keywordText.setOnClickListener(StringUtils.isBlank(keyword) ? null : new SquareSearchKeywordClickListener(holder, keyword));
            return convertView;
        }
    }

    class WordViewHolder {
        final SquareSearchActivity activity = SquareSearchActivity.this;
        TextView wordText;
        TextView deleteButton;
    }

    /**
     * The history (each word with its delete button) or the suggestions.
     */
    class WordAdapter extends BaseAdapter {
        /**
         * True for the history list, false for the suggestions.
         */
        final boolean deletable;
        final List<String> words = new ArrayList<>();

        WordAdapter(boolean deletable) {
            this.deletable = deletable;
        }

        void setData(List<?> list) {
            words.clear();
            for (Object item : list) {
                // SearchHistory items give their word, and anything else gives String.valueOf. For
                // example, a null item becomes the text "null".
                words.add(item instanceof SearchHistory ? ((SearchHistory) item).getWord() : String.valueOf(item));
            }
            notifyDataSetChanged();
        }

        void clear() {
            words.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int position) {
            return words.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WordViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SquareSearchActivity.this).inflate(R.layout.item_square_search_word, parent, false);
                holder = new WordViewHolder();
                holder.wordText = (TextView) convertView.findViewById(R.id.issw_tv_word);
                holder.deleteButton = (TextView) convertView.findViewById(R.id.issw_tv_delete);
                convertView.setTag(holder);
            } else {
                holder = (WordViewHolder) convertView.getTag();
            }
            String word = words.get(position);
            holder.wordText.setText(word);
            // Listeners are rebuilt on each bind because rows are recycled and must act on the
            // word they now show.
            holder.wordText.setOnClickListener(new SquareSearchWordClickListener(holder, word));
            holder.deleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
            // The suggestion rows get a null listener, so a row recycled from history cannot
            // delete a word.
            holder.deleteButton.setOnClickListener(deletable ? new SquareSearchHistoryClickListener(holder, word) : null);
            return convertView;
        }
    }
}
