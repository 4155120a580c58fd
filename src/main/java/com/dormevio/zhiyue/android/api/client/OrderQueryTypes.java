package com.dormevio.zhiyue.android.api.client;

/**
 * The kinds of order queries: the street list and the typed lists of OrderTasks.
 */
public class OrderQueryTypes {

    public enum StreetType {
    }

    public enum ListType {
    }
}
