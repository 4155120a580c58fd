/*
 * Read-only serializable bundle that a recommendation screen reads in one piece: tabs, headlines,
 * ticket list, a clip and a location. Each list or object is null when the payload omits it, so
 * each getter result needs its own check. No field links tabs to tickets, so the caller does any
 * filtering by tab.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.HeadLine;

import java.io.Serializable;
import java.util.List;

public class TicketRecommend implements Serializable {
    private List<TicketRecommendTab> tabs;
    private List<HeadLine> headlines;
    private List<VoTicket> tickets;
    private ClipInfo clip;
    private DynamicLocation dynamicLocation;

    public List<TicketRecommendTab> getTabs() {
        return tabs;
    }

    public List<HeadLine> getHeadlines() {
        return headlines;
    }

    public List<VoTicket> getTickets() {
        return tickets;
    }

    public ClipInfo getClip() {
        return clip;
    }

    public DynamicLocation getDynamicLocation() {
        return dynamicLocation;
    }
}
