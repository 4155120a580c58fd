/*
 * A Serializable result holding three separate MixFeedBvo feeds: localService, sellItem and
 * ticket. Each feed is read and replaced on its own and is null until set.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ProfileShopTabResult   implements Serializable{
    MixFeedBvo localService;
    MixFeedBvo sellItem;
    MixFeedBvo ticket;

    public MixFeedBvo getLocalService() {
        return localService;
    }

    public void setLocalService(MixFeedBvo localService) {
        this.localService = localService;
    }

    public MixFeedBvo getSellItem() {
        return sellItem;
    }

    public void setSellItem(MixFeedBvo sellItem) {
        this.sellItem = sellItem;
    }

    public MixFeedBvo getTicket() {
        return ticket;
    }

    public void setTicket(MixFeedBvo ticket) {
        this.ticket = ticket;
    }
}
