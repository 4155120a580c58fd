/*
 * Holds a numeric source id, tab type and sort value plus clip and subject ids. Its getters
 * translate the source id and tab type into short string names. The three tab-name methods map
 * overlapping subsets of tab types, and any value a method does not list maps to "other".
 */
package com.dormevio.zhiyue.android.eventdata;

public class PostStickyEvent {
    int sourceId;
    int tabType;
    /**
     * The -1 default never survives, because the only constructor always assigns tabSort.
     */
    int tabSort = -1;
    String clipId;
    String subjectId;


    /**
     * sourceId &  sourceName   1：clip ， 2：subject ，3:jsapi ， 4:其他
     */
    public PostStickyEvent(int sourceId, int tabType, int sort, String clipId, String subjectId) {
        this.sourceId = sourceId;
        this.tabType = tabType;
        this.tabSort = sort;
        this.clipId = clipId;
        this.subjectId = subjectId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Clip and subject ids can be replaced after construction; no method changes the numeric
     * fields.
     */
    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSourceName() {
        String sourceName = "other";
        // Both 4 and any unlisted id, such as 0 or 9, give "other".
        switch (getSourceId()) {
            case 1:
                sourceName = "clip";
                break;
            case 2:
                sourceName = "subject";
                break;
            case 3:
                sourceName = "jsapi";
                break;
            case 4:
                sourceName = "other";
                break;
            default:
                sourceName = "other";
                break;
        }
        return sourceName;
    }

    public String getHotNewName() {
        String hotNewName = "other";
        // Only tab types 1 and 2 get names here. A tab type of 6, which getRankTabName calls
        // "rank", gives "other".
        switch (getTabType()) {
            case 1:
                hotNewName = "hot";
                break;
            case 2:
                hotNewName = "new";
                break;
            case 5:
                hotNewName = "other";
                break;
            default:
                hotNewName = "other";
                break;
        }
        return hotNewName;

    }

    public String getRankTabName() {
        String rankTabName = "other";
        // Extends getHotNewName's mapping with 6 and 7, while types 3 and 4 still give "other".
        switch (getTabType()) {
            case 1:
                rankTabName = "hot";
                break;
            case 2:
                rankTabName = "new";
                break;
            case 6:
                rankTabName = "rank";
                break;
            case 7:
                rankTabName = "myfollow";
                break;
            case 5:
                rankTabName = "other";
                break;
            default:
                rankTabName = "other";
                break;
        }
        return rankTabName;
    }

    public String getTabNameWithMore() {
        String tabName = "other";
        // Covers every tab type from 1 to 7. For example, 3 gives "hotmore" here but "other" from
        // the other two methods.
        switch (getTabType()) {
            case 1:
                tabName = "hot";
                break;
            case 2:
                tabName = "new";
                break;
            case 3:
                tabName = "hotmore";
                break;
            case 4:
                tabName = "newmore";
                break;
            case 5:
                tabName = "other";
                break;
            case 6:
                tabName = "rank";
                break;
            case 7:
                tabName = "myfollow";
                break;
            default:
                tabName = "other";
                break;
        }
        return tabName;
    }

}
