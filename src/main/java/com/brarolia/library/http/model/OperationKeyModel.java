/*
 * Holds the aeskey string that the card-reader public-key request returns.
 */
package com.brarolia.library.http.model;

public class OperationKeyModel {
    private String aeskey;

    public String getAeskey() {
        return aeskey;
    }
}
