/*
 * Wraps a mutable list of AtUser entries; the setter stores the given list reference without
 * copying it.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.io.Serializable;
import java.util.List;

public class AtUsersBean implements Serializable {
    private List<AtUser> atUsers;

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.atUsers = atUsers;
    }
}
