/*
 * Equality and hashing use only id, title and url, each compared null-safely, so a subclass's
 * extra fields never make two cards differ.
 */
package com.wellatro.adsdk.data.card.base;

import java.io.Serializable;

/**
 * Base of the cards parsed from the ad server's answer.
 */
public abstract class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means cards of different subclasses are never equal, even with the
        // same three fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Card card = (Card) o;
        return (id != null ? id.equals(card.id) : card.id == null)
                && (title != null ? title.equals(card.title) : card.title == null)
                && (url != null ? url.equals(card.url) : card.url == null);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0: with id and url null and title "a" (hash 97), the result goes
        // 0, then 31*0+97=97, then 31*97+0=3007.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Card{id='" + id + "', title='" + title + "', url='" + url + "'}";
    }
}
