/*
 * Groups a list of contributions with a MyFeedback counts object. counts can be replaced through
 * its setter, while contribs is only read.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class ContribWithUserBvo implements Serializable {
    private MyFeedback counts;
    private List<ContribBvo> contribs;

    public MyFeedback getCounts() {
        return counts;
    }

    public void setCounts(MyFeedback counts) {
        this.counts = counts;
    }

    public List<ContribBvo> getContribs() {
        return contribs;
    }
}
