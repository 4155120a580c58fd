package com.dormevio.zhiyue.android.dao;

import static org.junit.Assert.assertEquals;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.store.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The search screens keep each searched word once in zhiYue.db and list the latest first. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    @Test
    public void aWordSearchedAgainMovesToTheTopWithoutADuplicate() {
        SearchHistoryDao store = new SearchHistoryDao(ZhiyueApplication.getInstance());
        store.saveSearch(new SearchHistory("bus", "1700000000001"));
        store.saveSearch(new SearchHistory("park", "1700000000002"));
        store.saveSearch(new SearchHistory("bus", "1700000000003"));

        assertEquals(List.of("bus", "park"), words(new SearchHistoryDao(ZhiyueApplication.getInstance()).getAll()));
        store.deleteWord(new SearchHistory("bus"));
        assertEquals(List.of("park"), words(store.getAll()));
    }

    static List<String> words(List<SearchHistory> history) {
        List<String> words = new ArrayList<>();
        for (SearchHistory h : history) {
            words.add(h.getWord());
        }
        return words;
    }
}
