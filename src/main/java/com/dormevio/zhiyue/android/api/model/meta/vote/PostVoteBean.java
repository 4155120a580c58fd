/*
 * Read-only serializable pair of issuerId and name, both strings that are null when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.vote;

import java.io.Serializable;

public class PostVoteBean implements Serializable {
    private String issuerId;
    private String name;

    public String getIssuerId() {
        return issuerId;
    }

    public String getName() {
        return name;
    }
}
