/*
 * Parses one ad JSON object into a Card. It returns null for null input and fills an empty id so
 * that any non-null card it returns has an id.
 */
package com.wellatro.adsdk.core.feedad.helper;

import android.text.TextUtils;

import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.card.base.Card;

import org.json.JSONObject;

public class AdCardHelper {
    public static String TAG = "AdCardHelper";

    public static Card parseCard(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        Card rawCard = AdvertisementCard.fromJSON(jsonObject);
        // Cards without an id get one derived from title and url
        if (rawCard != null && TextUtils.isEmpty(rawCard.id)) {
            // A null title or url joins in as the text "null", and the hash can be negative, so
            // the id may begin with a minus sign.
            rawCard.id = String.valueOf((rawCard.title + rawCard.url).hashCode());
        }
        return rawCard;
    }
}
