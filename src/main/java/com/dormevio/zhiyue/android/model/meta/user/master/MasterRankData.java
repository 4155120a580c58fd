/*
 * Serializable payload of the master ranking. It holds the current user's own row (self), the
 * ranked talents list, last week's talent count, a description, an icon and share details, plus
 * agreeKey and the next page cursor. Nothing here can be reassigned, but the rows are
 * MasterRankUserBean objects, whose agreed and agreedCnt fields have setters.
 */
package com.dormevio.zhiyue.android.model.meta.user.master;

import java.io.Serializable;
import java.util.List;

public class MasterRankData implements Serializable {
    private MasterRankUserBean self;
    private String desc;
    private int lastWeekTalentCount;
    private String talentIcon;
    private MasterRankDataShare talentShare;
    private List<MasterRankUserBean> talents;
    /** The period key talentAgree sends. */
    private String agreeKey;
    /** The page cursor ("-1" at the end). */
    private String next;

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

    public MasterRankDataShare getTalentShare() {
        return talentShare;
    }

    public List<MasterRankUserBean> getTalents() {
        return talents;
    }

    public String getAgreeKey() {
        return agreeKey;
    }

    public String getNext() {
        return next;
    }
}
