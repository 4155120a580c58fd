/*
 * Holds the card id that the key server's card-init request returns.
 */
package com.brarolia.library.http.model;

public class CardIdModel {
    private String cardId;

    public String getCardId() {
        return cardId;
    }
}
