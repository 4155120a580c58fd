/*
 * Holds two int counters, a memo, a position, a tag name and a list of HelpUserTag entries; only
 * memo and tags are writable.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import java.io.Serializable;
import java.util.List;

public class HelpUser implements Serializable {
    private int helpCnt;
    private String memo;
    private int agreedCnt;
    private String position;
    private List<HelpUserTag> tags;
    private String tagName;

    public int getHelpCnt() {
        return helpCnt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getAgreedCnt() {
        return agreedCnt;
    }

    public String getPosition() {
        return position;
    }

    public List<HelpUserTag> getTags() {
        return tags;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show through
     * getTags.
     */
    public void setTags(List<HelpUserTag> tags) {
        this.tags = tags;
    }

    public String getTagName() {
        return tagName;
    }
}
