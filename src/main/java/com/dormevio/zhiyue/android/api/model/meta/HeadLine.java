/*
 * One headline entry: a ShowBvo, a LinkBvo target, feed info, and string ids and a type. itemId
 * and linkId are plain strings held apart from the nested link and feedInfo objects, and the class
 * does not keep them in step.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class HeadLine implements Serializable {
    private ShowBvo show;
    private LinkBvo link;
    private FeedInfoBvo feedInfo;
    private String itemId;
    private String linkId;
    private String type;

    public ShowBvo getShow() {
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

    public String getType() {
        return type;
    }
}
