package com.dormevio.zhiyue.android.eventdata;

public class ArticleFlags {

    /**
     * has_ext_hot is stored as hasNextPage and count as total. None of the values can change
     * afterwards.
     */
    public ArticleFlags(boolean s, boolean has_ext_hot, int count) {
        loading = s;
        hasNextPage = has_ext_hot;
        total = count;
    }

    boolean loading;

    public boolean isLoading() {
        return loading;
    }

    boolean hasNextPage;
    int total;

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public int getTotal() {
        return total;
    }
}
