/*
 * Holds the given list of video rule beans by reference, and getRules returns that same list, not
 * a copy.
 */
package com.dormevio.zhiyue.android.eventdata;

import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;

import java.util.List;

public class VideoRuleHolder {
    private List<VideoRuleDefineBean> rules;

    public VideoRuleHolder(List<VideoRuleDefineBean> rules) {
        this.rules = rules;
    }

    public List<VideoRuleDefineBean> getRules() {
        return rules;
    }
}
