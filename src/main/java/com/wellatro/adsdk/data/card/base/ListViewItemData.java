package com.wellatro.adsdk.data.card.base;

/**
 * Display kinds of list items.
 */
public class ListViewItemData {

    /**
     * Ad card templates, each with the template id the ad server sends.
     */
    public enum DISPLAY_CARD {
        AD_TP_10(10);

        public final int adTemplateId;

        DISPLAY_CARD(int adTemplateId) {
            this.adTemplateId = adTemplateId;
        }
    }
}
