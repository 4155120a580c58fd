/*
 * Namespace for FeedType, which CardHolder stores and ListFeed hands to CardDataLoader.
 */
package com.dormevio.zhiyue.android.view.activity.main;

/**
 * 首页信息流
 */
public class MainFeed {

    /**
     * 信息流来源：栏目、用户发布、我赞过的、用户数据中的赞
     */
    public enum FeedType {
        CLIP_FEED, USER_FEED, MYLIKE_FEED, CUTT_USER_DATA_LIKE
    }
}
