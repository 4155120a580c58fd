package com.dormevio.zhiyue.android.model.meta.user.master;

import java.io.Serializable;

public class MasterRankData implements Serializable {
    private MasterRankUserBean self;
    private String desc;
    private int lastWeekTalentCount;
    private String talentIcon;

    public MasterRankUserBean getSelf() {
        return self;
    }

    public String getDesc() {
        return desc;
    }

    public int getLastWeekTalentCount() {
        return lastWeekTalentCount;
    }

    public String getTalentIcon() {
        return talentIcon;
    }
}
