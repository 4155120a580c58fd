/*
 * Serializable payload of the master home response: the talent user with its list of talent
 * entries, a rule URL string and the share details. Every field is exposed only through a getter,
 * and nothing in this class sets them.
 */
package com.dormevio.zhiyue.android.model.meta.user.master;

import java.io.Serializable;
import java.util.List;

public class MasterHomeData implements Serializable {
    private TalentUser talentUser;
    private String ruleUrl;
    private MasterHomeShare talentShare;

    public TalentUser getTalentUser() {
        return talentUser;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public MasterHomeShare getTalentShare() {
        return talentShare;
    }

    /**
     * Nested holder whose only content is the talents list; getTalents returns the held list
     * reference as it is.
     */
    public static class TalentUser implements Serializable {
        private List<MasterHomeTalentsBean> talents;

        public List<MasterHomeTalentsBean> getTalents() {
            return talents;
        }
    }
}
