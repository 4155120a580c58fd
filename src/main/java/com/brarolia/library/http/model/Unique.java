/*
 * Holds one uniqueId from the list the add-cards request returns.
 */
package com.brarolia.library.http.model;

public class Unique {
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }
}
