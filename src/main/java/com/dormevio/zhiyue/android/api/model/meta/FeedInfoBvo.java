/*
 * Names a feed by its id and a position, both strings and read-only here.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class FeedInfoBvo implements Serializable {
    private String feedId;
    private String position;

    public String getFeedId() {
        return feedId;
    }

    public String getPosition() {
        return position;
    }
}
