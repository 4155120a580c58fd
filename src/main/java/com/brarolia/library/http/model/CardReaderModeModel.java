/*
 * Holds the resKey string the key server returns for a card-reader mode request.
 */
package com.brarolia.library.http.model;

public class CardReaderModeModel {
    private String resKey;

    public String getResKey() {
        return resKey;
    }
}
