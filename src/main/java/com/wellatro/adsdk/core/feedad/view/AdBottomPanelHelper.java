package com.wellatro.adsdk.core.feedad.view;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.core.feedad.view.base.AdBasePanelView;
import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * The bottom panel of a feed ad card: the video panel for a video ad, else the normal one.
 */
public class AdBottomPanelHelper {
    /**
     * No panel built yet.
     */
    public static final int PANEL_DEFAULT = -1;
    public static final int PANEL_NORMAL = 0;
    public static final int PANEL_VIDEO = 1;

    public static int getPanelType(AdvertisementCard card) {
        return card != null && !TextUtils.isEmpty(card.videoUrl) ? PANEL_VIDEO : PANEL_NORMAL;
    }

    public static AdBasePanelView getPanel(Context context, AdvertisementCard card) {
        if (getPanelType(card) == PANEL_VIDEO) {
            return new AdVideoPanel(context);
        }
        return new AdNormalPanel(context);
    }
}
