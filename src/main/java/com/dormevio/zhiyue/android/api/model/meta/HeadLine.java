package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class HeadLine implements Serializable {
    private boolean show;
    private LinkBvo link;
    private FeedInfoBvo feedInfo;
    private String itemId;
    private String linkId;

    public boolean getShow() {
        return show;
    }

    public LinkBvo getLink() {
        return link;
    }

    public FeedInfoBvo getFeedInfo() {
        return feedInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLinkId() {
        return linkId;
    }
}
